package org.enhydra.xml.lazydom;

/**
 * Stand-in for the XMLC runtime's template holder: the shared template document of a page class.
 */
public class TemplateDOM {
    private final LazyDocument document;

    public TemplateDOM(LazyDocument document) {
        this.document = document;
    }

    public LazyDocument getDocument() {
        return document;
    }
}
