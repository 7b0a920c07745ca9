package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObjectImpl;

/**
 * Stand-in for the XMLC runtime's base of generated HTML page classes: written as HTML.
 */
public abstract class HTMLObjectImpl extends XMLObjectImpl implements HTMLObject {
    protected String getOutputMethod() {
        return "html";
    }
}
