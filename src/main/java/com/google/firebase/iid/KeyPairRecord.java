/*
 * Pairs a key pair with its creation time and exposes each key as Base64 text. Two records are
 * equal only when the timestamp, public key and private key all match, and the hash is built from
 * the same three values.
 */
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.common.internal.Objects;

import java.security.KeyPair;

final class KeyPairRecord {
    final long creationTime;
    private final KeyPair keyPair;

    KeyPairRecord(KeyPair keyPair, long creationTime) {
        this.keyPair = keyPair;
        this.creationTime = creationTime;
    }

    final String getEncodedPrivateKey() {
        // Flag 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING, giving one line of URL-safe
        // text with no trailing '=' characters.
        return Base64.encodeToString(this.keyPair.getPrivate().getEncoded(), 11);
    }

    final String getEncodedPublicKey() {
        return Base64.encodeToString(this.keyPair.getPublic().getEncoded(), 11);
    }

    final KeyPair getKeyPair() {
        return this.keyPair;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyPairRecord)) {
            return false;
        }
        KeyPairRecord keyPairRecord = (KeyPairRecord) obj;
        if (this.creationTime != keyPairRecord.creationTime || !this.keyPair.getPublic().equals(keyPairRecord.keyPair.getPublic()) || !this.keyPair.getPrivate().equals(keyPairRecord.keyPair.getPrivate())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(this.keyPair.getPublic(), this.keyPair.getPrivate(), this.creationTime);
    }
}
