package org.enhydra.xml.lazydom;

import org.apache.xerces.dom.CoreDocumentImpl;

/**
 * Stand-in for the XMLC runtime's namespace-aware lazy element.
 */
public class LazyElementNS extends LazyElement {
    private final String namespaceURI;

    /**
     * Unlike a Xerces namespace-aware element, this stub does not check the qualified name against
     * the namespace, so a prefix with no namespace raises no NAMESPACE_ERR.
     */
    public LazyElementNS(CoreDocumentImpl ownerDocument, String namespaceURI, String qualifiedName) {
        super(ownerDocument, qualifiedName);
        this.namespaceURI = (namespaceURI == null || namespaceURI.isEmpty()) ? null : namespaceURI;
    }

    public String getNamespaceURI() {
        return namespaceURI;
    }

    public String getLocalName() {
        return getNodeName().substring(getNodeName().indexOf(':') + 1);
    }
}
