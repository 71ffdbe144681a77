/*
 * Parcelable face-scan result holding one flat float array after the inherited key. The Parcel
 * constructor and writeToParcel must keep the same order, key first, so a bean rebuilt from an
 * Intent matches the one written.
 */
package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;

/**
 * Face-scan result that carries only the face contour (x,y pairs), drawn by the scan animation.
 */
public class BeautyContestFaceBean extends BaseFaceScanBean {

    public float[] faceContour;

    public BeautyContestFaceBean() {
    }

    protected BeautyContestFaceBean(Parcel in) {
        super(in);
        // createFloatArray reads back the length that writeFloatArray stored, so a contour written
        // as null comes back as null rather than as an empty array.
        faceContour = in.createFloatArray();
    }

    public float[] getFaceContour() {
        return faceContour;
    }

    public void setFaceContour(float[] faceContour) {
        this.faceContour = faceContour;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloatArray(faceContour);
    }

    public static final Creator<BeautyContestFaceBean> CREATOR = new Creator<BeautyContestFaceBean>() {
        @Override
        public BeautyContestFaceBean createFromParcel(Parcel in) {
            return new BeautyContestFaceBean(in);
        }

        @Override
        public BeautyContestFaceBean[] newArray(int size) {
            return new BeautyContestFaceBean[size];
        }
    };
}
