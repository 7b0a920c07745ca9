package org.enhydra.xml.xmlc;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.SerializerFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Stand-in for the XMLC runtime's base of generated page classes: holds the document, binds the
 * access methods to it, and writes it with Xerces' serializer. As a node it is its document.
 */
public abstract class XMLObjectImpl implements XMLObject {
    private Document document;
    private String mimeType;
    private String encoding;

    public abstract void buildDocument();

    protected abstract XMLCDomFactory getDomFactory();

    /** Binds the access methods to the elements of the document under node. */
    protected abstract void syncWithDocument(Node node);

    protected void setDocument(Document document, String mimeType, String encoding) {
        this.document = document;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    public Document getDocument() {
        return document;
    }

    public String getMIMEType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    protected void syncAccessMethods() {
        syncWithDocument(document);
    }

    protected void cloneDeepCheck(boolean deep) {
        if (!deep) {
            throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "A page object can only be cloned deep");
        }
    }

    protected void doSetText(Element element, String text) {
        element.setTextContent(text);
    }

    protected String getOutputMethod() {
        return "xml";
    }

    public String toDocument() {
        OutputFormat format = new OutputFormat(document, encoding, false);
        format.setMethod(getOutputMethod());
        format.setPreserveSpace(true);
        format.setOmitDocumentType(document.getDoctype() == null);
        StringWriter markup = new StringWriter();
        try {
            // Writes the page with Xerces' org.apache.xml.serialize serializer. The XMLC runtime
            // formats pages with its own DOMFormatter, which uses the lazy DOM's preformatted
            // template text, so spacing and character forms in this output can differ from what
            // that runtime writes.
            SerializerFactory.getSerializerFactory(format.getMethod()).makeSerializer(markup, format).asDOMSerializer().serialize(document);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return markup.toString();
    }

    // The node methods act on the document; cloneNode is each generated class's own.
    public String getNodeName() { return document.getNodeName(); }
    public String getNodeValue() { return document.getNodeValue(); }
    public void setNodeValue(String value) { document.setNodeValue(value); }
    public short getNodeType() { return document.getNodeType(); }
    public Node getParentNode() { return document.getParentNode(); }
    public NodeList getChildNodes() { return document.getChildNodes(); }
    public Node getFirstChild() { return document.getFirstChild(); }
    public Node getLastChild() { return document.getLastChild(); }
    public Node getPreviousSibling() { return document.getPreviousSibling(); }
    public Node getNextSibling() { return document.getNextSibling(); }
    public NamedNodeMap getAttributes() { return document.getAttributes(); }
    public Document getOwnerDocument() { return document.getOwnerDocument(); }
    public Node insertBefore(Node child, Node ref) { return document.insertBefore(child, ref); }
    public Node replaceChild(Node child, Node old) { return document.replaceChild(child, old); }
    public Node removeChild(Node old) { return document.removeChild(old); }
    public Node appendChild(Node child) { return document.appendChild(child); }
    public boolean hasChildNodes() { return document.hasChildNodes(); }
    public void normalize() { document.normalize(); }
    public boolean isSupported(String feature, String version) { return document.isSupported(feature, version); }
    public String getNamespaceURI() { return document.getNamespaceURI(); }
    public String getPrefix() { return document.getPrefix(); }
    public void setPrefix(String prefix) { document.setPrefix(prefix); }
    public String getLocalName() { return document.getLocalName(); }
    public boolean hasAttributes() { return document.hasAttributes(); }
    public String getBaseURI() { return document.getBaseURI(); }
    public short compareDocumentPosition(Node other) { return document.compareDocumentPosition(other); }
    public String getTextContent() { return document.getTextContent(); }
    public void setTextContent(String text) { document.setTextContent(text); }
    public boolean isSameNode(Node other) { return document.isSameNode(other); }
    public String lookupPrefix(String namespaceURI) { return document.lookupPrefix(namespaceURI); }
    public boolean isDefaultNamespace(String namespaceURI) { return document.isDefaultNamespace(namespaceURI); }
    public String lookupNamespaceURI(String prefix) { return document.lookupNamespaceURI(prefix); }
    public boolean isEqualNode(Node other) { return document.isEqualNode(other); }
    public Object getFeature(String feature, String version) { return document.getFeature(feature, version); }
    public Object setUserData(String key, Object data, UserDataHandler handler) { return document.setUserData(key, data, handler); }
    public Object getUserData(String key) { return document.getUserData(key); }
}
