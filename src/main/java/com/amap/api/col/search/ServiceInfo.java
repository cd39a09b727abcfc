/*
 * Holds name, version and token strings fixed at construction; there are no setters, and nulls are
 * stored and returned as given.
 */
package com.amap.api.col.search;

public final class ServiceInfo {
    private String name;
    private String version;
    private String token;

    public ServiceInfo(String name, String version, String token) {
        this.name = name;
        this.version = version;
        this.token = token;
    }

    public final String getName() {
        return this.name;
    }

    public final String getVersion() {
        return this.version;
    }

    public final String getToken() {
        return this.token;
    }
}
