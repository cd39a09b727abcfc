/*
 * Holds a token string for TokenHolder callers; the first constructor argument is discarded.
 */
package com.google.firebase.iid;

final class TokenResult implements TokenHolder {
    private final String token;

    TokenResult(String unused, String token) {
        this.token = token;
    }

    @Override
    public final String getToken() {
        return this.token;
    }
}
