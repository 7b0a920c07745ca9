package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Stand-in for the XMLC runtime's page object: a node standing for its document, with the
 * document's MIME type and encoding.
 */
public interface XMLObject extends Node {
    Document getDocument();

    String getMIMEType();

    String getEncoding();

    /** The document as markup, declared in its encoding. */
    String toDocument();
}
