/*
 * Holds one public, mutable string key and string value, with no checks.
 */
package com.amap.api.col.search;

public final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
