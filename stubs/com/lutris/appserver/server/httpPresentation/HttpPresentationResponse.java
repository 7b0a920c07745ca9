package com.lutris.appserver.server.httpPresentation;

import java.io.IOException;
import java.nio.charset.Charset;

import com.sun.net.httpserver.HttpExchange;
import org.enhydra.xml.xmlc.XMLObject;

/**
 * Stand-in for the application server's response, on the JDK's HTTP server.
 */
public class HttpPresentationResponse {
    private final HttpExchange exchange;
    private String encoding;

    public HttpPresentationResponse(HttpExchange exchange) {
        this.exchange = exchange;
    }

    /** A Java charset name, such as "ISO8859_1"; without one the page's own encoding is used. */
    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setHeader(String name, String value) {
        exchange.getResponseHeaders().set(name, value);
    }

    /** Writes the page: text/html for an HTML page, text/xml for an XML document, with its charset. */
    public void writeDOM(XMLObject page) throws IOException {
        Charset charset = Charset.forName(encoding != null ? encoding : page.getEncoding());
        byte[] body = page.toDocument().getBytes(charset);
        String mimeType = page.getMIMEType() != null ? page.getMIMEType() : "text/xml";
        exchange.getResponseHeaders().set("Content-Type", mimeType + "; charset=" + charset.name());
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }
}
