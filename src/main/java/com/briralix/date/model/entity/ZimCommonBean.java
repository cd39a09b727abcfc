package com.briralix.date.model.entity;

/**
 * One row of the attention / fans / beliked / lookme lists: {uid, name, photoUrl}.
 */
public class ZimCommonBean {

    /**
     * A primitive long, so a row that never sets it reads 0, not null; name and photoUrl stay null
     * until set.
     */
    private long uid;
    private String name;
    private String photoUrl;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
