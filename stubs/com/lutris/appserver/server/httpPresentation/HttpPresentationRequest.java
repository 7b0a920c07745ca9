package com.lutris.appserver.server.httpPresentation;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;

/**
 * Stand-in for the application server's request, on the JDK's HTTP server.
 */
public class HttpPresentationRequest {
    private final HttpExchange exchange;

    public HttpPresentationRequest(HttpExchange exchange) {
        this.exchange = exchange;
    }

    /** The first value of the query parameter, decoded as ISO-8859-1, the pages' encoding; null when absent. */
    public String getParameter(String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (URLDecoder.decode(nameValue[0], StandardCharsets.ISO_8859_1).equals(name)) {
                    return nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.ISO_8859_1) : "";
                }
            }
        }
        return null;
    }

    public String getHeader(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }
}
