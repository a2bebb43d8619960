/*
 * Starts a local JDK HttpServer on a free port before each test and stops it after. The server
 * records each request as a line and answers with the path minus its leading slash as the body,
 * using 404 for /missing. The download and post threads are checked to call back once, with the
 * body or with an error. The pipeline connection is checked to send queued requests in order and
 * hand each response to its own listener. CompletableFutures carry each callback's result from the
 * client threads to the test thread.
 */
package net.elravan.http;

import static org.junit.jupiter.api.Assertions.*;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HttpThreadsTest {
    private HttpServer server;
    private String base;
    /**
     * The handler thread adds to this list while the test thread reads it, hence a copy-on-write
     * list.
     */
    private final List<String> received = new CopyOnWriteArrayList<>();

    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the base address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Each request becomes "method path header body". When the header is absent, string
            // concatenation writes null, and an empty body leaves a trailing space, as in "GET /r0
            // 0 ".
            received.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("X-Test") + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Worked example: "/hello" answers "hello" and "/r0" answers "r0", which is 2 bytes
            // and so gives a content length of 2.
            byte[] body = path.substring(1).getBytes(StandardCharsets.UTF_8);
            // Only /missing gets 404, and it still sends the body "missing".
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        // Stops at once, without waiting for exchanges still open.
        server.stop(0);
    }

    private static <T> T await(CompletableFuture<T> future) throws Exception {
        // Bounded wait, so that a callback that never comes fails the test after 10 seconds
        // instead of hanging it.
        return future.get(10, TimeUnit.SECONDS);
    }

    @Test
    void downloadThreadCallsBackWithTheBodyOrTheError() throws Exception {
        CompletableFuture<String> ok = new CompletableFuture<>();
        new HttpDownloadThread(base + "/hello", (url, bytes, t) -> ok.complete(url + " " + new String(bytes, StandardCharsets.UTF_8) + " " + t)).start();
        // On success the callback gets the URL, the body bytes and a null throwable.
        assertEquals(base + "/hello hello null", await(ok));

        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        // The future is completed with the throwable only when no bytes came back, so a null here
        // would make the check below fail.
        new HttpDownloadThread(base + "/missing", (url, bytes, t) -> failed.complete(bytes == null ? t : null)).start();
        assertTrue(await(failed).getMessage().contains("404"));
    }

    @Test
    void postThreadSendsHeadersAndContentThenCallsBack() throws Exception {
        CompletableFuture<String> done = new CompletableFuture<>();
        byte[] content = "payload".getBytes(StandardCharsets.UTF_8);
        new HttpPostThread(base + "/post", Map.of("X-Test", "yes"), content, (url, sent, t) -> done.complete(new String(sent, StandardCharsets.UTF_8) + " " + t)).start();
        assertEquals("payload null", await(done));
        // The server saw a single POST carrying the custom header and the payload.
        assertEquals(List.of("POST /post yes payload"), received);

        CompletableFuture<Throwable> failed = new CompletableFuture<>();
        new HttpPostThread(base + "/missing", Map.of(), content, (url, sent, t) -> failed.complete(t)).start();
        // A 404 on a post reaches the callback as a non-null throwable.
        assertNotNull(await(failed));
    }

    @Test
    void pipelineSendsQueuedRequestsAndHandsBackTheirResponses() throws Exception {
        List<CompletableFuture<HttpResponse>> responses = List.of(new CompletableFuture<>(), new CompletableFuture<>());
        // All queued requests go to the test server's host and port through this one connection.
        HttpPipelineConnection conn = new HttpPipelineConnection("127.0.0.1", server.getAddress().getPort(), Proxy.NO_PROXY);

        for (int i = 0; i < 2; ++i) {
            CompletableFuture<HttpResponse> future = responses.get(i);
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Host", "127.0.0.1");
            headers.put("X-Test", "" + i);
            // The request itself names port 0, but it still reaches the server, so the
            // connection's own port is the one used. The body is null, so the server records an
            // empty body.
            conn.addRequest(new HttpPipelineRequest(new HttpRequest("127.0.0.1", 0, Proxy.NO_PROXY, HttpRequest.METHOD_GET, "/r" + i, HttpRequest.HTTP_1_1, headers, null), new HttpListener() {
                @Override
                public void onResponse(HttpRequest request, HttpResponse response) {
                    future.complete(response);
                }

                @Override
                public void onException(HttpRequest request, Exception e) {
                    future.completeExceptionally(e);
                }
            }));
        }

        // Responses are awaited in the order the requests were queued.
        for (int i = 0; i < 2; ++i) {
            HttpResponse response = await(responses.get(i));
            assertEquals(200, response.getStatusCode());
            assertEquals("r" + i, new String(response.getBody(), StandardCharsets.UTF_8));
            // The content-length header is looked up by its lower-case name.
            assertEquals("2", response.getHeader("content-length"));
        }

        // The server received both requests in the order they were queued.
        assertEquals(List.of("GET /r0 0 ", "GET /r1 1 "), received);
        conn.close();
    }
}
