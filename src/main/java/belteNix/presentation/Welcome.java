/*
 * Takes the visitor's name. Without a "name" parameter it writes the welcome HTML form. With one,
 * it stores the value in the session under "NAME" and redirects the browser to ShowName.po, which
 * reads that key back.
 */
package belteNix.presentation;

import com.lutris.appserver.server.httpPresentation.ClientPageRedirectException;
import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

/**
 * Presentation object Welcome.
 */
public class Welcome implements HttpPresentation {

    public void run(HttpPresentationComms comms)
	throws HttpPresentationException {

	// ClientPageRedirectException is let through unchanged so the redirect reaches the server
	// instead of becoming an error.
	try{

	    String fdata = null;

	    // An empty string is not null, so a blank submitted field still counts as a name and is
	    // stored.
	    if ((fdata = comms.request.getParameter("name")) != null){
		this.handleSubmit(comms, fdata);
	    }
	    else{

		WelcomeHTML page = (WelcomeHTML)comms.xmlcFactory.create(WelcomeHTML.class);

		comms.response.writeDOM(page);
	    }

	}
	catch(ClientPageRedirectException e){ throw e; }
	catch(Exception e){
	    System.out.println("EXCEPTION in Welcome" + e );
	    throw new HttpPresentationException("EXCEPTION in Welcome", e);
	}

    }

    public
    void handleSubmit(HttpPresentationComms comms, String fdata) throws ClientPageRedirectException{
	try{

	    comms.session.getSessionData().set("NAME", fdata);

	    comms.session.getSessionData().getString("NAME");
	    // The redirect is signalled by throwing; run passes it on untouched.
	    throw new ClientPageRedirectException("ShowName.po");
	}
	catch(ClientPageRedirectException e){ throw e; }
	catch(Exception e){
	    // Other failures are only printed, so the method returns normally and run writes no page.
	    System.out.println("EXCEPTION in Welcome" + e );
	}

    }

}
