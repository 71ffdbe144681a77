package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;

/**
 * Result of the age scan shown by the rejuvenation report: sex (0 = male, 1 = female), ethnicity
 * (sent on to the kid-face request) and the estimated age.
 */
public class AgeCameraResultBean extends BaseFaceResultBean {

    public int sex;
    public String ethnicity;
    public int age;

    public AgeCameraResultBean() {
    }

    protected AgeCameraResultBean(Parcel in) {
        super(in);
        sex = in.readInt();
        ethnicity = in.readString();
        age = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(sex);
        dest.writeString(ethnicity);
        dest.writeInt(age);
    }

    public static final Creator<AgeCameraResultBean> CREATOR = new Creator<AgeCameraResultBean>() {
        @Override
        public AgeCameraResultBean createFromParcel(Parcel in) {
            return new AgeCameraResultBean(in);
        }

        @Override
        public AgeCameraResultBean[] newArray(int size) {
            return new AgeCameraResultBean[size];
        }
    };
}
