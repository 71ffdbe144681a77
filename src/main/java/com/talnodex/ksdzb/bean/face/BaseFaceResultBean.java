package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the results a report page shows (Intent extra EXTRA_KEY_RESULT). type tells which
 * function produced it (9 = rejuvenation).
 */
public abstract class BaseFaceResultBean implements Parcelable {

    public int type;

    protected BaseFaceResultBean() {
    }

    protected BaseFaceResultBean(Parcel in) {
        type = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }
}
