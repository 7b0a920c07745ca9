/*
 * Typed view of the ShowName HTML page; its constants give the element names movie, quality and
 * bgcolor.
 */
package belteNix.presentation;

import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.html.HTMLObject;

public interface ShowNamePageHTML extends XMLObject, HTMLObject {

    /** "movie". */
    public static final String NAME_movie = "movie";

    /** "quality". */
    public static final String NAME_quality = "quality";

    /** "bgcolor". */
    public static final String NAME_bgcolor = "bgcolor";

}
