/*
 * Parcelable list of face rectangles that follows the inherited key. Each FaceRectBean is written
 * and read through its own CREATOR.
 */
package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Face-scan result that only locates faces: one rectangle per face.
 */
public class FaceDetectBean extends BaseFaceScanBean {

    public List<FaceRectBean> faceList = new ArrayList<>();

    public FaceDetectBean() {
    }

    protected FaceDetectBean(Parcel in) {
        super(in);
        // This replaces the field's empty default. createTypedArrayList returns null when a null
        // list was written, so faceList can be null after unparcelling even though a new bean
        // starts empty.
        faceList = in.createTypedArrayList(FaceRectBean.CREATOR);
    }

    public List<FaceRectBean> getFaceList() {
        return faceList;
    }

    public void setFaceList(List<FaceRectBean> faceList) {
        this.faceList = faceList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(faceList);
    }

    public static final Creator<FaceDetectBean> CREATOR = new Creator<FaceDetectBean>() {
        @Override
        public FaceDetectBean createFromParcel(Parcel in) {
            return new FaceDetectBean(in);
        }

        @Override
        public FaceDetectBean[] newArray(int size) {
            return new FaceDetectBean[size];
        }
    };
}
