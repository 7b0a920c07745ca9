package com.lutris.appserver.server.httpPresentation;

/**
 * Stand-in for the application server's redirect: thrown by a presentation object to send the
 * browser to another address.
 */
public class ClientPageRedirectException extends HttpPresentationException {
    private final String url;

    public ClientPageRedirectException(String url) {
        super("Redirect to " + url);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
