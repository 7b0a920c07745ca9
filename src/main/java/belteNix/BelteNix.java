package belteNix;

import com.lutris.appserver.server.ApplicationException;
import com.lutris.appserver.server.StandardApplication;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.util.Config;

/**
 * The BelteNix application.
 */
public class BelteNix extends StandardApplication {

    /**
     * Executes when the application initializes.
     * @param config the configuration object holding application properties
     **/
    public void startup(Config config) throws ApplicationException {

	// We need to call StandardApplication.startup() so
	// that we know when to reload configuration files.
	super.startup(config);

    }


    /**
     * This code executes before all requests on the application.
     *
     * @param comms the presentation object that is about to be called
     */
    public boolean requestPreprocessor(HttpPresentationComms comms)
	throws Exception{
	// Returning the superclass result keeps its decision on whether the request goes on; no
	// application checks are added before presentation objects run.
	return super.requestPreprocessor(comms);
    }

    /**
     * @return an HTML rendering of this object.
     */
    public String toHtml() {
	// The string is raw HTML, so the italic tags render rather than show as text.
	return "This is <I>belteNix</I>";
    }

}
