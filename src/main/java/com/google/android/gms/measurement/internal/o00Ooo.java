/*
 * Reports whether the device has a connected network, prepares HttpURLConnection objects for
 * requests, and reads a response body into a byte array. Each connection gets fixed timeouts, no
 * caching and no redirects. Below API 19 a custom SSL socket factory is also set.
 */
package com.google.android.gms.measurement.internal;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * Checks network connectivity and opens HTTP connections.
 */
public final class o00Ooo extends o0O0OOO0{
    private final SSLSocketFactory OooO0Oo;


    public o00Ooo(oo0OOoo dependencies) {
        super(dependencies);
        // The custom factory exists only below API 19; on newer releases it is null and
        // connections keep the platform default.
        OooO0Oo =  Build.VERSION.SDK_INT < 19? new oo0ooO():null  ;
    }
    @Override
    protected final boolean OooOOoo() {
        return false;
    }


    /**
     * Helper method to read the content of an HTTP response.
     */
     static byte[] OooOo0o(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                // read returns -1 at end of stream, and a return of 0 is treated as the end too.
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            return toByteArray;
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    public final boolean OooOo() {
       OooOOo();

        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = null;
        try {
            // A SecurityException, as from a missing network-state permission, leaves the info
            // null, so the method reports no connection.
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (SecurityException ignored) {
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    protected final HttpURLConnection OooOo0O(URL url) throws IOException {
        URLConnection urlConnection = url.openConnection();
        // Non-HTTP schemes yield other URLConnection types and are rejected here.
        if (!(urlConnection instanceof HttpURLConnection)) {
            throw new IOException("Failed to obtain HTTP connection");
        }
        if (OooO0Oo != null && (urlConnection instanceof HttpsURLConnection)) {
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(OooO0Oo);
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
        httpURLConnection.setDefaultUseCaches(false);
        httpURLConnection.setConnectTimeout(60000);
        // The connect timeout is 60 s and the read timeout 61 s; redirects are not followed, so a
        // 3xx response reaches the caller unchanged.
        httpURLConnection.setReadTimeout(61000);
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setDoInput(true);
        return httpURLConnection;
    }


}
