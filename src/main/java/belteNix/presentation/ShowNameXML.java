package belteNix.presentation;

import org.enhydra.xml.xmlc.XMLObject;
import org.w3c.dom.Element;

public interface ShowNameXML extends XMLObject {


    /**
     * Replaces the text of the element with id "name" in the XML document that is sent back.
     */
    public void setTextName(String textname);

    /** return the interface to an element in the document
     * @return the Element
     */
    public Element getElementName();
}
