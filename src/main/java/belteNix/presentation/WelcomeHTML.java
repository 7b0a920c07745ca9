/*
 * Typed view of the welcome HTML form; NAME_name matches the parameter Welcome reads.
 */
package belteNix.presentation;

import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.html.HTMLObject;

public interface WelcomeHTML extends XMLObject, HTMLObject {

    /** "name". */
    public static final String NAME_name = "name";

}
