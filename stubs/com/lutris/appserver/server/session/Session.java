package com.lutris.appserver.server.session;

/**
 * Stand-in for the application server's session: one browser's data between requests.
 */
public class Session {
    private final SessionData sessionData = new SessionData();

    public SessionData getSessionData() {
        return sessionData;
    }
}
