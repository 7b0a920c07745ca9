/*
 * Serves the page that shows the visitor's name. A request with a "flash" parameter gets a small
 * XML document holding the name that Welcome.handleSubmit stored in the session under "NAME", or
 * the short current time if none is stored. Any other request gets the static ShowNamePageHTML
 * page.
 */
package belteNix.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import java.text.DateFormat;
import java.util.Date;

/**
 * Presentation object ShowName.
 **/
public class ShowName implements HttpPresentation {


    // Send data back to requestor.
    public void run(HttpPresentationComms comms) throws HttpPresentationException {

	// Only the presence of "flash" is tested and its value is never read, so even an empty value
	// takes the XML branch.
	try {

	    // Check if there is a "flash" parameter.
	    if (comms.request.getParameter("flash") != null){
		this.handleFlash(comms);
	    }
	    else{

		ShowNamePageHTML webpage = (ShowNamePageHTML)comms.xmlcFactory.create(ShowNamePageHTML.class);

		comms.response.writeDOM(webpage);

	    } 

	} catch (HttpPresentationException e) {
	    // Rethrown as is so it is not wrapped a second time by the generic handler below.
	    throw e;
	} catch (Exception e) {
	    System.out.println("EXCEPTION in ShowPage" + e);
	    throw new HttpPresentationException("EXCEPTION in ShowPage", e);
	}		

    }

    public void handleFlash(HttpPresentationComms comms) throws HttpPresentationException{
	try{

	    // Null when this session never submitted a name through Welcome.
	    String name = comms.session.getSessionData().getString("NAME");

	    if (name == null) { 
		// No name in the session: show the current time instead.
		name = DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date());
	    }

	    ShowNameXML flashPage = (ShowNameXML)comms.xmlcFactory.create(ShowNameXML.class);

	    flashPage.setTextName(name);

	    // Set before writeDOM so the document is written in that character set.
	    comms.response.setEncoding("ISO8859_1");
	    comms.response.writeDOM(flashPage);

	}   catch (Exception e) {
	    System.out.println("EXCEPTION in ShowPage" + e);
	    throw new HttpPresentationException("EXCEPTION in ShowPage", e);
	}
    }

}
