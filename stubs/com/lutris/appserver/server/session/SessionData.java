package com.lutris.appserver.server.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the application server's session data: the values a session keeps by key.
 */
public class SessionData {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }

    /** The value kept under key, or null when none was set. */
    public String getString(String key) {
        return (String)values.get(key);
    }
}
