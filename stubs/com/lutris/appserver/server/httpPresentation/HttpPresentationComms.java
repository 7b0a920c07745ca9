package com.lutris.appserver.server.httpPresentation;

import com.lutris.appserver.server.session.Session;
import org.enhydra.xml.xmlc.XMLCFactory;

/**
 * Stand-in for the application server's request context, handed to a presentation object.
 */
public class HttpPresentationComms {
    public final HttpPresentationRequest request;
    public final HttpPresentationResponse response;
    public final XMLCFactory xmlcFactory;
    /** Given by the application's requestPreprocessor. */
    public Session session;

    public HttpPresentationComms(HttpPresentationRequest request, HttpPresentationResponse response, XMLCFactory xmlcFactory) {
        this.request = request;
        this.response = response;
        this.xmlcFactory = xmlcFactory;
    }
}
