package com.lutris.appserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import belteNix.BelteNix;
import com.lutris.appserver.server.httpPresentation.ClientPageRedirectException;
import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationRequest;
import com.lutris.appserver.server.httpPresentation.HttpPresentationResponse;
import com.lutris.util.Config;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.enhydra.xml.xmlc.XMLCFactory;

/**
 * Stand-in for the application server's part: starts BelteNix and answers /NAME.po with the
 * presentation object belteNix.presentation.NAME, on localhost at the port of the setting "port"
 * (default 9000; 0 takes a free port).
 */
public class Start {
    private static final Pattern PRESENTATION_PATH = Pattern.compile("/([A-Za-z_]\\w*)\\.po");

    public static void main(String[] args) throws Exception {
        HttpServer server = start(new Config(System.getProperties()));
        System.out.println("BelteNix: http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(Config config) throws Exception {
        BelteNix application = new BelteNix();
        application.startup(config);
        XMLCFactory xmlcFactory = new XMLCFactory();
        int port = Integer.parseInt(config.getProperty("port", "9000"));
        // Serves with the JDK's built-in com.sun.net.httpserver server, bound to the loopback
        // address only, so only this machine can reach the pages. The Enhydra application server
        // instead runs its applications in a servlet container.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                serve(application, xmlcFactory, exchange);
            } catch (Exception e) {
                e.printStackTrace();
                if (exchange.getResponseCode() == -1) {
                    exchange.sendResponseHeaders(500, -1);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void serve(BelteNix application, XMLCFactory xmlcFactory, HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/")) {
            redirect(exchange, "Welcome.po");
            return;
        }
        HttpPresentation presentation = presentationObject(path);
        if (presentation == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        HttpPresentationComms comms = new HttpPresentationComms(new HttpPresentationRequest(exchange), new HttpPresentationResponse(exchange), xmlcFactory);
        try {
            if (!application.requestPreprocessor(comms)) {
                presentation.run(comms);
            }
        } catch (ClientPageRedirectException e) {
            redirect(exchange, e.getUrl());
        }
        if (exchange.getResponseCode() == -1) {
            exchange.sendResponseHeaders(200, -1);
        }
    }

    /** A new belteNix.presentation.NAME for /NAME.po, or null when there is no such presentation object. */
    private static HttpPresentation presentationObject(String path) throws ReflectiveOperationException {
        Matcher name = PRESENTATION_PATH.matcher(path);
        if (!name.matches()) {
            return null;
        }
        try {
            Class<?> presentationClass = Class.forName("belteNix.presentation." + name.group(1));
            if (HttpPresentation.class.isAssignableFrom(presentationClass)) {
                return (HttpPresentation)presentationClass.getConstructor().newInstance();
            }
        } catch (ClassNotFoundException e) {
            // no presentation object of that name
        }
        return null;
    }

    private static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }
}
