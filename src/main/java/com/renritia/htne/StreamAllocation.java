/*
 * Runs one HTTP/1.1 exchange over the buffered streams of the given RealConnection and holds no
 * state of its own. Calls must follow wire order: prepareRequest writes the head,
 * createRequestBody takes any body and finishRequest flushes. Then responseBuilder reads the
 * status and headers, and openResponseBody reads the body.
 */
package com.renritia.htne;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.http.RequestLine;
import okhttp3.internal.http.StatusLine;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;

/** One HTTP/1.1 exchange over a connection: the request goes out, then the response is read. */
public final class StreamAllocation {
    private final RealConnection connection;

    public StreamAllocation(RealConnection connection) {
        this.connection = connection;
    }

    /** Writes the request line and headers. A body must have a known length. */
    public void prepareRequest(Request request) throws IOException {
        StringBuilder head = new StringBuilder(request.method()).append(' ')
                .append(RequestLine.requestPath(request.url())).append(" HTTP/1.1\r\nHost: ")
                .append(Util.hostHeader(request.url(), false)).append("\r\n");
        RequestBody body = request.body();
        if (body != null) {
            // Only Content-Length framing is written, so a body of unknown length cannot be sent.
            if (body.contentLength() < 0) {
                throw new ProtocolException("Request body of unknown length");
            }
            if (body.contentType() != null) {
                head.append("Content-Type: ").append(body.contentType()).append("\r\n");
            }
            head.append("Content-Length: ").append(body.contentLength()).append("\r\n");
        }
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            head.append(headers.name(i)).append(": ").append(headers.value(i)).append("\r\n");
        }
        // The blank line ends the head, and its bytes stay buffered until a flush such as
        // finishRequest.
        connection.sink.writeUtf8(head.append("\r\n").toString());
    }

    /** A sink onto the socket; closing it flushes but keeps the socket open. */
    public Sink createRequestBody(Request request, long contentLength) {
        return new ForwardingSink(connection.sink) {
            @Override
            public void close() throws IOException {
                // It flushes instead of closing, so the shared sink and the socket stay usable for
                // reading the response.
                flush();
            }
        };
    }

    public void finishRequest() throws IOException {
        connection.sink.flush();
    }

    /** Reads the status line and the headers. */
    public Response.Builder responseBuilder() throws IOException {
        StatusLine status = StatusLine.parse(connection.source.readUtf8LineStrict());
        Headers.Builder headers = new Headers.Builder();
        // Header lines are read up to the empty line that ends the head, and readUtf8LineStrict
        // throws if the stream ends first.
        for (String line; !(line = connection.source.readUtf8LineStrict()).isEmpty(); ) {
            headers.add(line);
        }
        return new Response.Builder().protocol(status.protocol).code(status.code)
                .message(status.message).headers(headers.build());
    }

    /** Reads Content-Length bytes, or without that header, until the server closes. */
    public ResponseBody openResponseBody(Response response) {
        String header = response.header("Content-Length");
        // A header that is not a number makes parseLong throw NumberFormatException.
        final long length = header != null ? Long.parseLong(header.trim()) : -1L;
        // With no length, the body is the connection source itself and is read until the server
        // closes the socket.
        BufferedSource source = length < 0 ? connection.source : Okio.buffer(new ForwardingSource(connection.source) {
            private long remaining = length;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (remaining == 0) {
                    return -1;
                }
                // Capping each read at remaining leaves any later bytes in the shared buffer. With
                // 10 bytes left, a request for 8192 takes at most 10.
                long read = super.read(sink, Math.min(byteCount, remaining));
                if (read == -1) {
                    throw new ProtocolException("unexpected end of stream");
                }
                remaining -= read;
                return read;
            }

            /** A body read to its end leaves the socket open for the next exchange. */
            @Override
            public void close() throws IOException {
                // A body not read to its end closes the connection source, because its leftover
                // bytes would be read as the next response.
                if (remaining != 0) {
                    super.close();
                }
            }
        });
        String type = response.header("Content-Type");
        // A length of -1 tells ResponseBody that the size is unknown.
        return ResponseBody.create(type != null ? MediaType.parse(type) : null, length, source);
    }
}
