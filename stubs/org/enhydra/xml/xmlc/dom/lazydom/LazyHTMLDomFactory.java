package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.w3c.dom.DocumentType;

/**
 * Stand-in for the XMLC runtime's lazy HTML DOM factory: as LazyDomFactory, with HTML documents.
 */
public class LazyHTMLDomFactory extends LazyDomFactory {
    protected LazyDocument newDocument(DocumentType doctype) {
        return new LazyHTMLDocument(doctype);
    }
}
