package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Optional extra scan data for a report page (Intent extra EXTRA_KEY_SPECIAL_SCAN_BEAN). Nothing
 * reads a value from it yet; it only travels as a Parcelable.
 */
public class ScanInfoBean implements Parcelable {

    public ScanInfoBean() {
    }

    protected ScanInfoBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<ScanInfoBean> CREATOR = new Creator<ScanInfoBean>() {
        @Override
        public ScanInfoBean createFromParcel(Parcel in) {
            return new ScanInfoBean(in);
        }

        @Override
        public ScanInfoBean[] newArray(int size) {
            return new ScanInfoBean[size];
        }
    };
}
