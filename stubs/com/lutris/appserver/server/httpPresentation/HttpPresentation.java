package com.lutris.appserver.server.httpPresentation;

/**
 * Stand-in for the application server's presentation object: answers one kind of request.
 */
public interface HttpPresentation {
    void run(HttpPresentationComms comms) throws HttpPresentationException;
}
