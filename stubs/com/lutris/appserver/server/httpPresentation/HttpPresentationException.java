package com.lutris.appserver.server.httpPresentation;

/**
 * Stand-in for the application server's presentation error.
 */
public class HttpPresentationException extends Exception {
    public HttpPresentationException(String message) {
        super(message);
    }

    public HttpPresentationException(String message, Throwable cause) {
        super(message, cause);
    }
}
