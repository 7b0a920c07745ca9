package org.enhydra.xml.lazydom;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

/**
 * Stand-in for the XMLC runtime's lazy element, on Xerces' DOM.
 */
public class LazyElement extends ElementImpl {
    /** The start tag as written in the template; Xerces' serializer writes from the nodes instead. */
    private String preFormattedText;

    public LazyElement(CoreDocumentImpl ownerDocument, String name) {
        super(ownerDocument, name);
    }

    public void makeTemplateNode(int id) {
        ((LazyDocument)getOwnerDocument()).makeTemplate(this, id);
    }

    public void setPreFormattedText(String text) {
        preFormattedText = text;
    }
}
