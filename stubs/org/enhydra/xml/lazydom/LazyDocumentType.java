package org.enhydra.xml.lazydom;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;

/**
 * Stand-in for the XMLC runtime's lazy document type, on Xerces' DOM.
 */
public class LazyDocumentType extends DocumentTypeImpl {
    /** Made before its document; the document takes this id when it takes the doctype. */
    int templateId = -1;

    public LazyDocumentType(CoreDocumentImpl ownerDocument, String qualifiedName, String publicId, String systemId) {
        super(ownerDocument, qualifiedName, publicId, systemId);
    }

    public void makeTemplateNode(int id) {
        templateId = id;
    }
}
