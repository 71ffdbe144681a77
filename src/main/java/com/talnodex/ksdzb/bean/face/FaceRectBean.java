/*
 * Parcelable rectangle stored as four separate floats rather than a RectF. They are written and
 * read in the order left, top, right, bottom, and both sides must keep that order or the edges
 * swap.
 */
package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One face rectangle in image pixels.
 */
public class FaceRectBean implements Parcelable {

    public float left;
    public float top;
    public float right;
    public float bottom;

    public FaceRectBean() {
    }

    /**
     * Values are stored as given, with no check that right is past left or bottom past top. For a
     * box from 10,20 to 110,170, the width is right minus left, 100, and the height is 150.
     */
    public FaceRectBean(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    protected FaceRectBean(Parcel in) {
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
    }

    /**
     * The fields have getters only, so outside code that changes a rectangle assigns the public
     * fields directly.
     */
    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
    }

    public static final Creator<FaceRectBean> CREATOR = new Creator<FaceRectBean>() {
        @Override
        public FaceRectBean createFromParcel(Parcel in) {
            return new FaceRectBean(in);
        }

        @Override
        public FaceRectBean[] newArray(int size) {
            return new FaceRectBean[size];
        }
    };
}
