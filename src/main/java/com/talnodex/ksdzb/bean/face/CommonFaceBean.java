/*
 * Parcelable single face. After the inherited key, writeToParcel writes the box, the roll angle
 * and the landmark array, and the Parcel constructor reads them back in that exact order. Changing
 * one side without the other shifts every later field.
 */
package com.talnodex.ksdzb.bean.face;

import android.graphics.RectF;
import android.os.Parcel;

/**
 * One face in image pixels: its bounding box, roll angle in degrees and landmark points
 * (x,y pairs, same layout as Canvas.drawPoints). Passed to the animal-predict report in an Intent.
 */
public class CommonFaceBean extends BaseFaceScanBean {

    public RectF faceRect;
    public float rollAngle;
    public float[] landmarks;

    public CommonFaceBean() {
    }

    protected CommonFaceBean(Parcel in) {
        super(in);
        // RectF is itself Parcelable, and readParcelable needs a class loader that can find it. A
        // null box written by writeParcelable is read back as null.
        faceRect = in.readParcelable(RectF.class.getClassLoader());
        rollAngle = in.readFloat();
        landmarks = in.createFloatArray();
    }

    public RectF getFaceRect() {
        return faceRect;
    }

    public void setFaceRect(RectF faceRect) {
        this.faceRect = faceRect;
    }

    public float getRollAngle() {
        return rollAngle;
    }

    public void setRollAngle(float rollAngle) {
        this.rollAngle = rollAngle;
    }

    public float[] getLandmarks() {
        return landmarks;
    }

    public void setLandmarks(float[] landmarks) {
        this.landmarks = landmarks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(faceRect, flags);
        dest.writeFloat(rollAngle);
        // landmarks holds x,y pairs, so a face with 68 points has an array of length 136. The
        // getter hands out this array itself, so a caller that edits it changes this bean.
        dest.writeFloatArray(landmarks);
    }

    public static final Creator<CommonFaceBean> CREATOR = new Creator<CommonFaceBean>() {
        @Override
        public CommonFaceBean createFromParcel(Parcel in) {
            return new CommonFaceBean(in);
        }

        @Override
        public CommonFaceBean[] newArray(int size) {
            return new CommonFaceBean[size];
        }
    };
}
