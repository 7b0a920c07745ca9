package org.enhydra.xml.lazydom;

import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.enhydra.xml.io.OutputOptions;
import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

/**
 * Stand-in for the XMLC runtime's lazy document, on Xerces' DOM: each template node keeps its id,
 * and a copy of the document (cloneNode, or a new document from a TemplateDOM) finds its own
 * nodes by those ids.
 */
public class LazyDocument extends CoreDocumentImpl {
    private static final String TEMPLATE_ID = "templateId";

    /** Carries a node's template id to its copy in another lazy document. */
    private static final UserDataHandler KEEP_TEMPLATE_ID = (operation, key, id, node, copy) -> {
        Node owner = copy instanceof Document ? copy : (copy == null ? null : copy.getOwnerDocument());
        if (owner instanceof LazyDocument) {
            ((LazyDocument)owner).makeTemplate(copy, (Integer)id);
        }
    };

    private final Map<Integer, Node> nodesById = new HashMap<>();

    private OutputOptions preFormatOutputOptions;

    public LazyDocument(DocumentType doctype) {
        super(doctype);
        if (doctype instanceof LazyDocumentType && ((LazyDocumentType)doctype).templateId >= 0) {
            makeTemplate(doctype, ((LazyDocumentType)doctype).templateId);
        }
    }

    void makeTemplate(Node node, int id) {
        node.setUserData(TEMPLATE_ID, id, KEEP_TEMPLATE_ID);
        nodesById.put(id, node);
    }

    public void makeTemplateNode(int id) {
        makeTemplate(this, id);
    }

    public Node getNodeById(int id) {
        return nodesById.get(id);
    }

    public void setPreFormatOutputOptions(OutputOptions options) {
        preFormatOutputOptions = options;
    }

    public Element createTemplateElement(String tagName, int id, String preFormattedText) {
        LazyElement element = (LazyElement)createElement(tagName);
        makeTemplate(element, id);
        element.setPreFormattedText(preFormattedText);
        return element;
    }

    public Attr createTemplateAttribute(String name, int id) {
        Attr attr = createAttribute(name);
        makeTemplate(attr, id);
        return attr;
    }

    public Attr createTemplateAttributeNS(String namespaceURI, String qualifiedName, int id) {
        Attr attr = createAttributeNS(namespaceURI, qualifiedName);
        makeTemplate(attr, id);
        return attr;
    }

    /** The text's markup form (preFormattedText) is left to the serializer, which escapes the data itself. */
    public Text createTemplateTextNode(String data, int id, String preFormattedText) {
        Text text = createTextNode(data);
        makeTemplate(text, id);
        return text;
    }

    public Comment createTemplateComment(String data, int id) {
        Comment comment = createComment(data);
        makeTemplate(comment, id);
        return comment;
    }

    public Element createElement(String tagName) {
        return new LazyElement(this, tagName);
    }

    public Element createElementNS(String namespaceURI, String qualifiedName) {
        return new LazyElementNS(this, namespaceURI, qualifiedName);
    }

    public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId) {
        return new LazyDocumentType(this, qualifiedName, publicId, systemId);
    }

    /** A new empty document of this kind. */
    protected LazyDocument newDocument() {
        return new LazyDocument(null);
    }

    /** Copies this document into a new one of the same kind, its nodes keeping their template ids. */
    public Node cloneNode(boolean deep) {
        LazyDocument copy = newDocument();
        copy.preFormatOutputOptions = preFormatOutputOptions;
        callUserDataHandlers(this, copy, UserDataHandler.NODE_CLONED);
        cloneNode(copy, deep);
        return copy;
    }
}
