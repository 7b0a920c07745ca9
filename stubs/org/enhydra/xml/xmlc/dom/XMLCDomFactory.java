package org.enhydra.xml.xmlc.dom;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

/**
 * Stand-in for the XMLC runtime's DOM factory: makes the documents that page classes are built on.
 */
public interface XMLCDomFactory {
    DocumentType createDocumentType(String qualifiedName, String publicId, String systemId, String internalSubset);

    Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype);
}
