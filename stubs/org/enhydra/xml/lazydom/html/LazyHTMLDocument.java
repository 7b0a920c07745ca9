package org.enhydra.xml.lazydom.html;

import org.enhydra.xml.lazydom.LazyDocument;
import org.w3c.dom.DocumentType;

/**
 * Stand-in for the XMLC runtime's lazy HTML document: a lazy document whose copies stay HTML.
 */
public class LazyHTMLDocument extends LazyDocument {
    public LazyHTMLDocument(DocumentType doctype) {
        super(doctype);
    }

    protected LazyDocument newDocument() {
        return new LazyHTMLDocument(null);
    }
}
