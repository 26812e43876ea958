/*
 * Sends requests through ServerCallInterceptor to a local MockWebServer over one raw socket, then
 * checks the bytes the server received and the Response built from its reply. setUp starts a fresh
 * server for each test, opens a socket to it and wraps the socket in a RealConnection. call builds
 * a new interceptor and chain for each request but passes that same connection, so every exchange
 * in a test shares it. The tests cover a GET followed by a POST, a Connection: close reply, and a
 * 204 reply that carries a body.
 */
package com.renritia.htne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.Socket;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerCallInterceptorTest {
    private final MockWebServer server = new MockWebServer();
    private Socket socket;
    private RealConnection connection;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free port; the Host header assertion later reads the
        // actual port back from the server.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // A plain socket connects straight to the server, so no pool or route selection takes
        // part.
        socket = new Socket(server.getHostName(), server.getPort());
        connection = new RealConnection(socket);
    }

    @After
    public void tearDown() throws IOException {
        socket.close();
        server.shutdown();
    }

    private Response call(Request request) throws IOException {
        // Any state set on the connection, such as the no-new-streams flag, carries over to later
        // calls in the same test.
        return new ServerCallInterceptor(false).intercept(
                new RealInterceptorChain(request, new StreamAllocation(connection), connection));
    }

    @Test
    public void getAndPostAreExchangedOverTheSocket() throws Exception {
        // MockWebServer hands out queued replies in order, so the GET gets the 201 reply and the
        // POST gets "posted".
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 201 Created").setBody("hello"));
        server.enqueue(new MockResponse().setBody("posted"));

        Response get = call(new Request.Builder().url(server.url("/items?page=2")).header("Accept", "text/plain").build());
        RecordedRequest recordedGet = server.takeRequest();
        assertEquals("GET /items?page=2 HTTP/1.1", recordedGet.getRequestLine());
        assertEquals(server.getHostName() + ":" + server.getPort(), recordedGet.getHeader("Host"));
        assertEquals("text/plain", recordedGet.getHeader("Accept"));
        assertEquals(201, get.code());
        assertEquals("Created", get.message());
        // "hello" is five bytes, so the parsed body length should be 5.
        assertEquals(5, get.body().contentLength());
        assertEquals("hello", get.body().string());

        // The same connection carries the next exchange, since the first body was read exactly.
        Response post = call(new Request.Builder().url(server.url("/items"))
                .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), "a=1")).build());
        RecordedRequest recordedPost = server.takeRequest();
        assertEquals("POST /items HTTP/1.1", recordedPost.getRequestLine());
        assertEquals("text/plain; charset=utf-8", recordedPost.getHeader("Content-Type"));
        // "a=1" encodes to three UTF-8 bytes, which gives Content-Length 3.
        assertEquals("3", recordedPost.getHeader("Content-Length"));
        assertEquals("a=1", recordedPost.getBody().readUtf8());
        assertEquals("posted", post.body().string());
    }

    @Test
    public void connectionCloseStopsNewStreams() throws Exception {
        server.enqueue(new MockResponse().setHeader("Connection", "close").setBody("bye"));

        assertEquals("bye", call(new Request.Builder().url(server.url("/")).build()).body().string());
        // The close header from the server should mark the connection so that no later exchange is
        // started on it.
        assertTrue(connection.isNoNewStreams());
    }

    @Test(expected = ProtocolException.class)
    public void noContentWithABodyLengthFails() throws Exception {
        // A 204 reply may not carry a body, so one with three body bytes is expected to end in
        // ProtocolException.
        server.enqueue(new MockResponse().setBody("abc").setResponseCode(204));

        call(new Request.Builder().url(server.url("/")).build());
    }
}
