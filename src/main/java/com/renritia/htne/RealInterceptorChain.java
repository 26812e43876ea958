/*
 * An Interceptor.Chain that only stores a request, the StreamAllocation and the RealConnection it
 * travels over, and returns each one from a getter. All three are fixed at construction.
 */
package com.renritia.htne;

import okhttp3.Request;

/** A chain that carries the request together with the connection it goes over. */
public final class RealInterceptorChain implements Interceptor.Chain {
    private final Request request;
    private final StreamAllocation streamAllocation;
    private final RealConnection connection;

    public RealInterceptorChain(Request request, StreamAllocation streamAllocation, RealConnection connection) {
        this.request = request;
        this.streamAllocation = streamAllocation;
        this.connection = connection;
    }

    @Override
    public Request request() {
        return request;
    }

    public StreamAllocation streamAllocation() {
        return streamAllocation;
    }

    public RealConnection connection() {
        return connection;
    }
}
