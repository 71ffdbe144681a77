/*
 * Parcelable value holding an icon drawable id and five int attributes of a model entry. Only
 * getIconResId has a getter; the other fields are read directly as public fields. Writing and
 * reading the Parcel use the same fixed order of six ints.
 */
package com.talnodex.ksdzb.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

public class ModelBean implements Parcelable{

    @DrawableRes
    public int iconResId;
    public int modelType;

    public int modelCode;

    public int sortOrder;

    public int lockState;

    /**
     * Not the same as the flags argument of writeToParcel, which shadows it there; writeToParcel
     * uses this.flags to write the field.
     */
    public int flags;

    public ModelBean(int iconResId, int modelType, int modelCode,
                     int sortOrder,int lockState,int flags) {
        this.iconResId = iconResId;
        this.modelType = modelType;
        this.modelCode = modelCode;
        this.sortOrder = sortOrder;
        this.lockState = lockState;
        this.flags = flags;
    }

    public int getIconResId() {
        return iconResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These six ints must match ModelBean(Parcel) in order; e.g. writing lockState before
        // sortOrder without changing the reader would swap the two.
        dest.writeInt(this.iconResId);
        dest.writeInt(this.modelType);
        dest.writeInt(this.modelCode);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.lockState);
        dest.writeInt(this.flags);
    }

    public ModelBean(Parcel in) {
        this.iconResId = in.readInt();
        this.modelType = in.readInt();
        this.modelCode = in.readInt();
        this.sortOrder = in.readInt();
        this.lockState = in.readInt();
        this.flags = in.readInt();
    }

    public static final Creator<ModelBean> CREATOR = new Creator<ModelBean>() {
        @Override
        public ModelBean createFromParcel(Parcel source) {
            return new ModelBean(source);
        }

        @Override
        public ModelBean[] newArray(int size) {
            return new ModelBean[size];
        }
    };
}
