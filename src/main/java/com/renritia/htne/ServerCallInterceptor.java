/*
 * Performs the network exchange for one request over the chain's stream allocation. It writes the
 * headers and any body, reads the response, and attaches its body. It then enforces the
 * connection-close and empty-body rules.
 */
package com.renritia.htne;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import okio.BufferedSink;
import okio.Okio;

public final class ServerCallInterceptor implements Interceptor {

    private final boolean forWebSocket;

    public ServerCallInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        StreamAllocation streamAllocation = realChain.streamAllocation();
        RealConnection connection = realChain.connection();
        Request request = chain.request();

        // Taken before anything is written, so the sent time covers the whole request.
        long sentRequestMillis = System.currentTimeMillis();


        streamAllocation.prepareRequest(request);

        // A body is sent only when the method allows one and a body exists; closing the buffered
        // sink flushes it.
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            BufferedSink bufferedRequestBody = Okio.buffer(streamAllocation.createRequestBody(request, request.body().contentLength()));
            request.body().writeTo(bufferedRequestBody);
            bufferedRequestBody.close();
        }

        streamAllocation.finishRequest();

        Response response = streamAllocation.responseBuilder()
                .request(request)
                .handshake(connection.connection().handshake())
                .sentRequestAtMillis(sentRequestMillis)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build();


        // A 101 upgrade on a WebSocket call is returned without an opened response body.
        if (!forWebSocket || response.code() != 101) {
            response = response.newBuilder()
                    .body(streamAllocation.openResponseBody(response))
                    .build();
        }

        // A Connection: close header on either side stops new streams on this connection.
        if ("close".equalsIgnoreCase(response.request().header("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            connection.noNewStreams();
        }

        int code = response.code();
        // 204 and 205 responses may not carry content, so a positive length is a protocol error.
        if ((code == 204 || code == 205) && response.body().contentLength() > 0) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
        }

        return response;
    }
}
