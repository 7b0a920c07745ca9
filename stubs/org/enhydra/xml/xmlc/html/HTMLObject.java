package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObject;

/**
 * Stand-in for the XMLC runtime's HTML page object.
 */
public interface HTMLObject extends XMLObject {
}
