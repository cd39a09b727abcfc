package com.briralix.date.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = UtilsTestApp.class)
public class HttpManagerTest {

    private HttpServer server;
    private String baseUrl;
    /**
     * Volatile because the server's handler thread writes these fields and the test thread reads
     * them after await.
     */
    private volatile String receivedBody;
    private volatile String receivedToken;
    private volatile String receivedMethod;
    private volatile String receivedQuery;

    /** What the callback got: which method and with what. */
    private static class Result {
        String method;
        String value;
    }

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system choose a free port, which is read back into baseUrl after start;
        // a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            record(exchange);
            respond(exchange, 200, "{\"code\":0}");
        });
        server.createContext("/fail", exchange -> {
            record(exchange);
            respond(exchange, 500, "oops");
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // The token that the token-carrying requests are expected to send in the UTOKEN header.
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "loginToken", "tok-123");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Reads the body to its end so the form can be checked; read returns -1 at end of stream,
     * which the > 0 test also stops on.
     */
    private void record(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        receivedMethod = exchange.getRequestMethod();
        receivedToken = exchange.getRequestHeaders().getFirst("UTOKEN");
        receivedQuery = exchange.getRequestURI().getRawQuery();
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) > 0) {
            bytes.write(buffer, 0, n);
        }
        receivedBody = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // The length is sent before the body so the client reads exactly these bytes; closing the
        // stream ends the exchange.
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Each method writes its own name and its argument into the shared Result, so a test can see
     * which path HttpManager chose.
     */
    private static HttpCallback callback(final Result result) {
        return new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                result.method = "onSuccess";
                result.value = body;
            }

            @Override
            public void onError(String error) {
                result.method = "onError";
                result.value = error;
            }

            @Override
            public void onFailure(String reason) {
                result.method = "onFailure";
                result.value = reason;
            }
        };
    }

    /** Runs the main looper until the callback has been called (the callbacks are posted to it). */
    private static void await(Result result) throws InterruptedException {
        // Gives up after 10 s and fails with "no callback" instead of hanging; the sleep between
        // idles gives the request thread time to post the callback.
        long end = System.currentTimeMillis() + 10000;
        while (result.method == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull("no callback", result.method);
    }

    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", "42");
        // Chinese text, a space and & test the form encoding: UTF-8 percent escapes, %20 for the
        // space and %26 for &, as asserted below.
        params.put("content", "你好 a&b");
        return params;
    }

    @Test
    public void doPostSendsFormWithTokenAndDeliversBody() throws Exception {
        Result result = new Result();
        HttpManager.getInstance().doPost(baseUrl + "/ok", params(), callback(result));
        await(result);
        assertEquals("onSuccess", result.method);
        assertEquals("{\"code\":0}", result.value);
        assertEquals("POST", receivedMethod);
        assertEquals("tok-123", receivedToken);
        assertTrue(receivedBody, receivedBody.contains("userid=42"));
        // The space must arrive as %20, not as +.
        assertTrue(receivedBody, receivedBody.contains("content=%E4%BD%A0%E5%A5%BD%20a%26b"));
    }

    @Test
    public void doPostWithoutTokenSendsNoTokenHeader() throws Exception {
        Result result = new Result();
        HttpManager.getInstance().doPostWithoutToken(baseUrl + "/ok", params(), callback(result));
        await(result);
        assertEquals("onSuccess", result.method);
        // getFirst gives null when the header is absent, so this proves no UTOKEN was sent.
        assertNull(receivedToken);
        assertTrue(receivedBody, receivedBody.contains("userid=42"));
    }

    @Test
    public void doGetSendsParametersInQueryWithToken() throws Exception {
        Result result = new Result();
        HttpManager.getInstance().doGet(baseUrl + "/ok", params(), callback(result));
        await(result);
        assertEquals("onSuccess", result.method);
        assertEquals("GET", receivedMethod);
        assertEquals("tok-123", receivedToken);
        assertTrue(receivedQuery, receivedQuery.contains("userid=42"));
    }

    @Test
    public void httpErrorGoesToOnError() throws Exception {
        Result result = new Result();
        // request is called directly here, and a 500 status must reach onError with a value that
        // begins with the code.
        HttpManager.getInstance().request(baseUrl + "/fail", params(), callback(result));
        await(result);
        assertEquals("onError", result.method);
        assertTrue(result.value, result.value.startsWith("500"));
    }

    @Test
    public void connectionFailureGoesToOnFailure() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port nothing listens on, so the
        // connection is refused and onFailure, not onError, must be called.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        Result result = new Result();
        HttpManager.getInstance().doPost("http://127.0.0.1:" + closedPort + "/ok", params(), callback(result));
        await(result);
        assertEquals("onFailure", result.method);
    }
}
