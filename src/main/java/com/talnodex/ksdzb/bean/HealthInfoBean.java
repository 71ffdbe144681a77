/*
 * Carries one health entry (an id, a type, an image resource, and title and content text) and can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: three ints, then two strings.
 */
package com.talnodex.ksdzb.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HealthInfoBean implements Parcelable {

    public int id;
    public int healthType;

    public int imgRes;
    public String title;
    public String content;

    public HealthInfoBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "HealthInfoBean{" +
                "id=" + id +
                ", healthType=" + healthType +
                ", imgRes=" + imgRes +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match HealthInfoBean(Parcel): id, healthType, imgRes, title, content.
        // Swapping two ints would silently swap their values rather than fail.
        dest.writeInt(this.id);
        dest.writeInt(this.healthType);
        dest.writeInt(this.imgRes);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public int getImgRes() {
        return imgRes;
    }

    public HealthInfoBean(Parcel in) {
        this.id = in.readInt();
        this.healthType = in.readInt();
        this.imgRes = in.readInt();
        // Parcel.readString gives back null where a null title or content was written, so readers
        // must still handle null.
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Creator<HealthInfoBean> CREATOR = new Creator<HealthInfoBean>() {
        @Override
        public HealthInfoBean createFromParcel(Parcel source) {
            return new HealthInfoBean(source);
        }

        @Override
        public HealthInfoBean[] newArray(int size) {
            return new HealthInfoBean[size];
        }
    };

    public int getHealthType() {
        return healthType;
    }

    public String getContent() {
        return content;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
