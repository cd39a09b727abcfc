/*
 * Holds an audio clip's url and duration and can be passed both as an Android Parcelable and
 * through Java serialization. writeToParcel and the Parcel constructor must stay in step: url is
 * written and read first, then duration.
 */
package com.briralix.date.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 音频
 */

public class ZimAudioEntity implements Parcelable, Serializable {
    //{"url":"http://media.example/u7wMGt04I1515757103.mp3","duration":2011}
    private String url; // 服务器地址
    private long duration; //时长

    /**
     * The no-argument constructor leaves url null and duration 0 until the setters run.
     */
    public ZimAudioEntity() {
    }

    public long getDuration() {
        return duration;
    }

    public String getUrl() {
        return url;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeLong(this.duration);
    }

    protected ZimAudioEntity(Parcel in) {
        this.url = in.readString();
        this.duration = in.readLong();
    }

    /**
     * Android uses CREATOR to rebuild instances from a parcel; newArray only allocates an array of
     * the given size filled with nulls.
     */
    public static final Creator<ZimAudioEntity> CREATOR = new Creator<ZimAudioEntity>() {
        @Override
        public ZimAudioEntity createFromParcel(Parcel source) {
            return new ZimAudioEntity(source);
        }

        @Override
        public ZimAudioEntity[] newArray(int size) {
            return new ZimAudioEntity[size];
        }
    };
}
