package com.lutris.appserver.server;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.session.Session;
import com.lutris.util.Config;

/**
 * Stand-in for the application server's application base: keeps the config and gives each
 * browser its session by a cookie.
 */
public class StandardApplication {
    private static final String SESSION_COOKIE = "SessionID";

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    protected Config config;

    public void startup(Config config) throws ApplicationException {
        this.config = config;
    }

    /**
     * Gives the request the session of the cookie it sends back, or a new session and its cookie.
     * @return true only when the request was answered here; it never is.
     */
    public boolean requestPreprocessor(HttpPresentationComms comms) throws Exception {
        String sessionId = null;
        String cookies = comms.request.getHeader("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                if (cookie.trim().startsWith(SESSION_COOKIE + "=")) {
                    sessionId = cookie.trim().substring(SESSION_COOKIE.length() + 1);
                }
            }
        }
        Session session = sessionId == null ? null : sessions.get(sessionId);
        if (session == null) {
            sessionId = UUID.randomUUID().toString();
            session = new Session();
            sessions.put(sessionId, session);
            comms.response.setHeader("Set-Cookie", SESSION_COOKIE + "=" + sessionId + "; Path=/; HttpOnly");
        }
        comms.session = session;
        return false;
    }
}
