package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyDocumentType;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * Stand-in for the XMLC runtime's lazy DOM factory: makes XML template documents, and from a
 * template a new document of its own for each page object.
 */
public class LazyDomFactory implements XMLCDomFactory {
    public DocumentType createDocumentType(String qualifiedName, String publicId, String systemId, String internalSubset) {
        LazyDocumentType doctype = new LazyDocumentType(null, qualifiedName, publicId, systemId);
        doctype.setInternalSubset(internalSubset);
        return doctype;
    }

    public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype) {
        LazyDocument document = newDocument(doctype);
        document.appendChild(document.createElementNS(namespaceURI, qualifiedName));
        return document;
    }

    protected LazyDocument newDocument(DocumentType doctype) {
        return new LazyDocument(doctype);
    }

    public Document createDocument(TemplateDOM template) {
        return (Document)template.getDocument().cloneNode(true);
    }
}
