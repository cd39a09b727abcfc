/*
 * Bundles content, peer id, name and url into one object filled in by its only constructor; the
 * setters allow each value to be replaced afterwards.
 */
package com.briralix.date.ui.entity;

public class SaveHiEvent {
    /**
     * These fields are package-private rather than private, so classes in this package can read or
     * write them without going through the accessors.
     */
    String content;
    long peerId;
    String name;
    String url;

    public SaveHiEvent(String content, long peerId, String name, String url) {
        this.content = content;
        this.peerId = peerId;
        this.name = name;
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public long getPeerId() {
        return peerId;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeerId(long peerId) {
        this.peerId = peerId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
