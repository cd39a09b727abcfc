package com.briralix.date.utils;

/**
 * Result of an {@link HttpManager} request, delivered on the main thread. Each caller overrides onSuccess and
 * the one failure method it handles: onError (the server answered with an HTTP error) or onFailure (no answer).
 */
public interface HttpCallback {

    /**
     * Receives the raw response body, "" when there is none.
     */
    void onSuccess(String result);

    /**
     * Empty defaults: a failure a caller does not override is dropped.
     */
    default void onError(String error) {
    }

    default void onFailure(String reason) {
    }
}
