/*
 * Sends form-encoded POSTs and query-string GETs through one shared OkHttpClient and hands every
 * outcome back on the main thread. doPost, request and doGet add a UTOKEN header, read from
 * preferences at the time of each call; doPostWithoutToken leaves it off. Every path ends in
 * execute. It enqueues the call and reads the whole body on an OkHttp worker thread. It then posts
 * onSuccess for a 200–299 code or onError with the status text, while a bad URL, a network error
 * or an unreadable body goes through postFailure to onFailure.
 */
package com.briralix.date.utils;

import android.os.Handler;
import android.os.Looper;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a map of parameters to a full URL and reports the body on the main thread. Requests carry the stored
 * login token ("loginToken") in the UTOKEN header, as the app's direct OkHttp calls do, except
 * doPostWithoutToken. An answer with a non-2xx code goes to onError, a request that gets no answer to onFailure.
 */
public class HttpManager {

    /**
     * Lazily created singleton; volatile together with the second null check inside the lock gives
     * one instance even when two threads call getInstance at once.
     */
    private static volatile HttpManager instance;

    /**
     * One client serves every request, so its connection pool and threads are shared; a call goes
     * to onFailure if connecting takes over 15 s or a read or write stalls over 20 s.
     */
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /** POST of the parameters as a form, with the login token. */
    public void doPost(String url, Map<String, String> params, HttpCallback callback) {
        execute(postRequest(url, params, true), callback);
    }

    /** The same as doPost. */
    public void request(String url, Map<String, String> params, HttpCallback callback) {
        doPost(url, params, callback);
    }

    /** POST of the parameters as a form, without the UTOKEN header. */
    public void doPostWithoutToken(String url, Map<String, String> params, HttpCallback callback) {
        execute(postRequest(url, params, false), callback);
    }

    /** GET with the parameters in the query string, with the login token. */
    public void doGet(String url, Map<String, String> params, HttpCallback callback) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            // A URL OkHttp cannot parse never reaches the network; the caller still gets
            // onFailure, later on the main thread, not during this call.
            postFailure(callback, "Invalid url: " + url);
            return;
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty parameter rather than dropped, e.g. {"page":
                // null} yields "?page=".
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request request = new Request.Builder()
                .header("UTOKEN", loginToken())
                .url(urlBuilder.build())
                .get()
                .build();
        execute(request, callback);
    }

    private Request postRequest(String url, Map<String, String> params, boolean withToken) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().post(form.build());
        try {
            // Request.Builder.url throws IllegalArgumentException for a string that is not an http
            // or https URL; the null returned here becomes an "Invalid url" failure in execute.
            builder.url(url);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (withToken) {
            builder.header("UTOKEN", loginToken());
        }
        return builder.build();
    }

    private static String loginToken() {
        // Read on every request, so a token saved after login applies to the next call; with no
        // token stored the header is sent empty.
        return SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "loginToken", "");
    }

    private void execute(Request request, final HttpCallback callback) {
        if (request == null) {
            postFailure(callback, "Invalid url");
            return;
        }
        // enqueue returns at once; both callbacks below run on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String body;
                try {
                    // A body can be read only once, so it is read fully here; the finally block
                    // closes the response on both the normal and the exception path.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    postFailure(callback, e.toString());
                    return;
                } finally {
                    response.close();
                }
                // Code and message come from the response head and stay readable after the body is
                // closed, giving errors like "404 Not Found".
                final boolean ok = response.isSuccessful();
                final String error = response.code() + " " + response.message();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the request still runs and its result is dropped.
                        if (callback == null) {
                            return;
                        }
                        if (ok) {
                            callback.onSuccess(body);
                        } else {
                            callback.onError(error);
                        }
                    }
                });
            }
        });
    }

    private void postFailure(final HttpCallback callback, final String reason) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFailure(reason);
                }
            }
        });
    }
}
