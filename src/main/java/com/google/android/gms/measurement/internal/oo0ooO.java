/*
 * Wraps another SSLSocketFactory. Every socket-creating method asks the delegate for a socket,
 * casts it to SSLSocket, and wraps it in o0OO00OO together with this factory. The cipher-suite
 * queries are answered by the delegate unchanged. With the no-argument constructor, the delegate
 * is the platform default from HttpsURLConnection.
 */
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

final class oo0ooO extends SSLSocketFactory {

    private final SSLSocketFactory OooO00o;

    /**
     * Reads the platform default factory once, when this object is built, so later changes to that
     * default do not affect this instance.
     */
    oo0ooO() {
        this(HttpsURLConnection.getDefaultSSLSocketFactory());
    }

    private oo0ooO(SSLSocketFactory delegate) {
        this.OooO00o = delegate;
    }

    /**
     * All seven createSocket overloads route through here, so no socket goes back to a caller
     * unwrapped.
     */
    private final SSLSocket OooO00o(SSLSocket sslSocket) {
        return new o0OO00OO(this, sslSocket);
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(String host, int port) throws IOException {
        // If the delegate ever returns a socket that is not an SSLSocket, this cast throws
        // ClassCastException.
        return OooO00o((SSLSocket) OooO00o.createSocket(host, port));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(InetAddress address, int port) throws IOException {
        return OooO00o((SSLSocket) OooO00o.createSocket(address, port));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return OooO00o((SSLSocket) OooO00o.createSocket(host, port, localAddress, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return OooO00o((SSLSocket) OooO00o.createSocket(address, port, localAddress, localPort));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        // Reports the delegate's lists as they are, without adding or removing any suites.
        return OooO00o.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return OooO00o.getSupportedCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered overload wraps an existing socket, and autoClose is handed to the delegate
        // unchanged.
        return OooO00o((SSLSocket) OooO00o.createSocket(socket, host, port, autoClose));
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket() throws IOException {
        // An unconnected socket from the delegate is wrapped as well.
        return OooO00o((SSLSocket) OooO00o.createSocket());
    }
}
