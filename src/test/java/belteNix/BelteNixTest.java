/*
 * Exercises the application end to end over real HTTP: the server is started once on a free port,
 * and each test sends requests and checks the HTML or XML that comes back. Each browser() call
 * builds a client with its own cookie store, so clients never share a session cookie. Submitting a
 * name to Welcome.po is expected to redirect to ShowName.po. With flash=1, ShowName.po is expected
 * to return XML holding the session's stored name, or the current time when no name was stored.
 */
package belteNix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.Date;
import java.util.Properties;

import com.lutris.appserver.Start;
import com.lutris.util.Config;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The application's jobs, through the start over HTTP. */
class BelteNixTest {
    /**
     * Shared by every test; created once in start and stopped once in stop.
     */
    private static HttpServer server;

    @BeforeAll
    static void start() throws Exception {
        Properties settings = new Properties();
        // Port 0 lets the system pick a free port, so get reads the real port from the server's
        // address on each request.
        settings.setProperty("port", "0");
        server = Start.start(new Config(settings));
    }

    @AfterAll
    static void stop() {
        // A delay of 0 stops the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
    }

    /** A browser: its own cookies, so its own session. */
    private static HttpClient browser() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    private static HttpResponse<String> get(HttpClient browser, String path) throws Exception {
        URI uri = URI.create("http://localhost:" + server.getAddress().getPort() + path);
        // The body is decoded as ISO-8859-1, the charset the pages declare, so a non-ASCII name
        // such as the one in namesAreKeptAsTypedAndPerSession reads back as typed.
        return browser.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.ISO_8859_1));
    }

    private static String nameAfterSubmitting(HttpClient browser, String query) throws Exception {
        HttpResponse<String> submit = get(browser, "/Welcome.po?" + query);
        // HttpClient follows no redirects unless told to, so the 302 and its Location header stay
        // visible here; the next request goes by hand through the same client and therefore
        // carries the same session cookie.
        assertEquals(302, submit.statusCode());
        assertEquals("ShowName.po", submit.headers().firstValue("Location").orElse(null));
        // flash=1 selects the XML answer rather than the HTML page.
        return get(browser, "/ShowName.po?flash=1").body();
    }

    @Test
    void welcomeAnswersTheForm() throws Exception {
        HttpResponse<String> page = get(browser(), "/Welcome.po");
        assertEquals("text/html; charset=ISO-8859-1", page.headers().firstValue("Content-Type").orElse(null));
        assertTrue(page.body().contains("<FORM action=\"Welcome.po\" method=\"GET\">"), page.body());
        assertTrue(page.body().contains("<INPUT name=\"name\" type=\"text\" value=\"name\">"), page.body());
    }

    @Test
    void submittedNameIsReadBackAsXml() throws Exception {
        String xml = nameAfterSubmitting(browser(), "name=Alice");
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"), xml);
        assertTrue(xml.contains("<!DOCTYPE Name SYSTEM \"dtd/BelteNix.dtd\">"), xml);
        assertTrue(xml.contains("<Name id=\"name\">Alice</Name>"), xml);
    }

    @Test
    void showNameEmbedsTheMovie() throws Exception {
        String page = get(browser(), "/ShowName.po").body();
        assertTrue(page.contains("<EMBED ") && page.contains("src=\"/flash/belteNix.swf\""), page);
        assertTrue(page.contains("<PARAM name=\"movie\" value=\"/flash/belteNix.swf\">"), page);
    }

    @Test
    void withoutANameTheTimeIsSent() throws Exception {
        DateFormat shortTime = DateFormat.getTimeInstance(DateFormat.SHORT);
        // The time is formatted both before and after the request, so the check still passes if a
        // minute boundary falls between them; with before at 10:59 and after at 11:00, a body
        // holding either one is accepted.
        String before = shortTime.format(new Date());
        HttpResponse<String> xml = get(browser(), "/ShowName.po?flash=1");
        String after = shortTime.format(new Date());
        assertEquals("text/xml; charset=ISO-8859-1", xml.headers().firstValue("Content-Type").orElse(null));
        assertTrue(xml.body().contains("<Name id=\"name\">" + before + "</Name>")
                || xml.body().contains("<Name id=\"name\">" + after + "</Name>"), xml.body());
    }

    @Test
    void namesAreKeptAsTypedAndPerSession() throws Exception {
        // an empty name is kept, not replaced by the time
        assertTrue(nameAfterSubmitting(browser(), "name=").contains("<Name id=\"name\"/>"));
        // %EB is ë in ISO-8859-1, the pages' encoding
        assertTrue(nameAfterSubmitting(browser(), "name=Zo%EB").contains("<Name id=\"name\">Zo\u00eb</Name>"));
        // Two clients mean two cookie stores, so two separate sessions; each must read back only
        // the name it submitted itself.
        HttpClient alice = browser();
        HttpClient bob = browser();
        nameAfterSubmitting(alice, "name=Alice");
        nameAfterSubmitting(bob, "name=Bob");
        assertTrue(get(alice, "/ShowName.po?flash=1").body().contains(">Alice<"));
        assertTrue(get(bob, "/ShowName.po?flash=1").body().contains(">Bob<"));
    }
}
