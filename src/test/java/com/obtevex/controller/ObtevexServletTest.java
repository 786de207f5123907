/*
 * Drives the app over real HTTP on localhost:8089, so the app must start with server.port set to
 * that value. All tests share one app and its notes, so each creates its own data and avoids exact
 * totals.
 */
package com.obtevex.controller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obtevex.boot.ObtevexApplicationTest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ObtevexServletTest {
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    @BeforeAll
    static void startExampleApp() {
        // Touching APP runs ObtevexApplicationTest's static initialization, which starts the
        // server if it is not yet running.
        assertFalse(ObtevexApplicationTest.APP.getComponents().isEmpty());
    }

    private static HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:8089" + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .build();
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void servesEachHttpMethodWithPathVarsRequestBodiesAndRequestParams() throws Exception {
        HttpResponse<String> created = send("POST", "/notes", "{\"text\":\"milk\"}");
        assertEquals(201, created.statusCode());
        assertEquals("application/json", created.headers().firstValue("Content-Type").orElseThrow());
        // The id comes from the created note, so the later requests target the note this test
        // made.
        String path = "/notes/" + new ObjectMapper().readTree(created.body()).get("id").asLong();

        assertTrue(send("GET", path, null).body().contains("\"milk\""));
        assertTrue(send("PUT", path, "{\"text\":\"bread\"}").body().contains("\"bread\""));
        // The query value is the URL-encoded " and jam", which the PATCH route appends to the
        // text.
        assertTrue(send("PATCH", path + "?text=%20and%20jam", null).body().contains("\"bread and jam\""));
        assertEquals(200, send("DELETE", path, null).statusCode());
        // After deletion the GET route returns a RestResult with 404 and no note.
        assertEquals(404, send("GET", path, null).statusCode());
    }

    @Test
    void readsPageableParamsWithDefaults() throws Exception {
        send("POST", "/notes", "{\"text\":\"one\"}");
        send("POST", "/notes", "{\"text\":\"two\"}");
        // size=1 keeps one note; without parameters, page 0 of size 20 holds at least the two
        // notes; page=1000 skips past every note and gives an empty list.
        assertEquals(1, new ObjectMapper().readTree(send("GET", "/notes?size=1", null).body()).size());
        assertTrue(new ObjectMapper().readTree(send("GET", "/notes", null).body()).size() >= 2);
        assertEquals("[]", send("GET", "/notes?page=1000", null).body());
    }

    @Test
    void servesHtmlWithoutCorsHeadersAndRedirectsWhenAControllerThrows() throws Exception {
        HttpResponse<String> home = send("GET", "/", null);
        assertTrue(home.headers().firstValue("Content-Type").orElseThrow().startsWith("text/html"));
        assertTrue(home.body().contains("Empty note"));
        // No CORS header is expected here, since the servlet adds one only for @CORS components.
        assertFalse(home.headers().firstValue("Access-Control-Allow-Origin").isPresent());

        HttpResponse<String> broken = send("GET", "/broken", null);
        // The /broken method throws, and the servlet redirects to the path in its @Controller
        // value, expected to end in /error.html.
        assertEquals(302, broken.statusCode());
        assertTrue(broken.headers().firstValue("Location").orElseThrow().endsWith("/error.html"));
        assertTrue(send("GET", "/error.html", null).body().contains("Something went wrong"));
    }

    @Test
    void addsCorsHeadersAndAnswersPreflight() throws Exception {
        assertEquals("*", send("GET", "/notes", null).headers().firstValue("Access-Control-Allow-Origin").orElseThrow());
        // OPTIONS on a note path matches a route of the @CORS NoteController whatever its method,
        // and it is answered without invoking anything: 200 and an empty body.
        HttpResponse<String> preflight = send("OPTIONS", "/notes/7", null);
        assertEquals(200, preflight.statusCode());
        assertTrue(preflight.headers().firstValue("Access-Control-Allow-Methods").orElseThrow().contains("PATCH"));
        assertEquals("", preflight.body());
    }

    @Test
    void answers404ForUnknownPathsAnd400ForBadInput() throws Exception {
        assertEquals(404, send("GET", "/nowhere", null).statusCode());
        // abc cannot become the long id, the body is not JSON, and first is not a page number, so
        // each gets 400 before any method runs.
        assertEquals(400, send("GET", "/notes/abc", null).statusCode());
        assertEquals(400, send("POST", "/notes", "{not json").statusCode());
        assertEquals(400, send("GET", "/notes?page=first", null).statusCode());
    }
}
