/*
 * Parcelable wrapper around one list of face rectangles, with no key of its own, so it can go into
 * an Intent as a single extra. writeToParcel and the Parcel constructor handle only that list.
 */
package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The face rectangles saved for a photo, handed from the camera page to the scanning page.
 */
public class FaceDetectRectBean implements Parcelable {

    public List<FaceRectBean> list = new ArrayList<>();

    public FaceDetectRectBean() {
    }

    protected FaceDetectRectBean(Parcel in) {
        // A bean made with new starts with an empty list, but one read from a Parcel gets null
        // here if a null list was written.
        list = in.createTypedArrayList(FaceRectBean.CREATOR);
    }

    public List<FaceRectBean> getList() {
        return list;
    }

    public void setList(List<FaceRectBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
    }

    public static final Creator<FaceDetectRectBean> CREATOR = new Creator<FaceDetectRectBean>() {
        @Override
        public FaceDetectRectBean createFromParcel(Parcel in) {
            return new FaceDetectRectBean(in);
        }

        @Override
        public FaceDetectRectBean[] newArray(int size) {
            return new FaceDetectRectBean[size];
        }
    };
}
