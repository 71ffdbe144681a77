package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every face-scan result (local detection or server scan). The key names the scanned
 * image on the server side; it is handed on to ScanInfo.setImgKey.
 */
public abstract class BaseFaceScanBean implements Parcelable {

    public String key;

    protected BaseFaceScanBean() {
    }

    protected BaseFaceScanBean(Parcel in) {
        key = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Subclasses call this first and then write their own fields, in the order their Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
    }
}
