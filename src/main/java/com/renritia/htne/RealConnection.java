/*
 * Wraps one socket in Okio buffered read and write streams, and StreamAllocation writes and reads
 * those package-visible fields directly. The connection also reports the TLS handshake when the
 * socket is an SSLSocket. It also holds a flag that marks it as closed to new streams.
 */
package com.renritia.htne;

import java.io.IOException;
import java.net.Socket;

import javax.net.ssl.SSLSocket;

import okhttp3.Handshake;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/** An open socket to a server with buffered streams over it. */
public final class RealConnection {
    private final Socket socket;
    final BufferedSource source;
    final BufferedSink sink;
    /**
     * Volatile, so a flag set on one thread is seen by another thread that calls isNoNewStreams.
     */
    private volatile boolean noNewStreams;

    public RealConnection(Socket socket) throws IOException {
        this.socket = socket;
        source = Okio.buffer(Okio.source(socket));
        sink = Okio.buffer(Okio.sink(socket));
    }

    public RealConnection connection() {
        return this;
    }

    /** Null for a socket without TLS. */
    public Handshake handshake() throws IOException {
        return socket instanceof SSLSocket ? Handshake.get(((SSLSocket) socket).getSession()) : null;
    }

    public void noNewStreams() {
        noNewStreams = true;
    }

    public boolean isNoNewStreams() {
        return noNewStreams;
    }
}
