package com.talnodex.ksdzb.bean.face;

import android.os.Parcel;

/**
 * Server face-scan result used by the age (rejuvenation) and animal functions: age, sex
 * (0 = male, 1 = female), ethnicity, face contour points (x,y pairs in the scaled image) and roll
 * angle. imgScale is the factor the photo was resized by before upload; contour coordinates are
 * divided by it to get back to the original photo.
 */
public class AgeCameraFaceBean extends BaseFaceScanBean {

    public int age;
    public int sex;
    public String ethnicity;
    public float[] faceContour;
    public float roll_angle;
    public float imgScale = 1.0f;

    public AgeCameraFaceBean() {
    }

    protected AgeCameraFaceBean(Parcel in) {
        super(in);
        age = in.readInt();
        sex = in.readInt();
        ethnicity = in.readString();
        faceContour = in.createFloatArray();
        roll_angle = in.readFloat();
        imgScale = in.readFloat();
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public float[] getFaceContour() {
        return faceContour;
    }

    public void setFaceContour(float[] faceContour) {
        this.faceContour = faceContour;
    }

    public float getRoll_angle() {
        return roll_angle;
    }

    public void setRoll_angle(float roll_angle) {
        this.roll_angle = roll_angle;
    }

    public float getImgScale() {
        return imgScale;
    }

    public void setImgScale(float imgScale) {
        this.imgScale = imgScale;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(age);
        dest.writeInt(sex);
        dest.writeString(ethnicity);
        dest.writeFloatArray(faceContour);
        dest.writeFloat(roll_angle);
        dest.writeFloat(imgScale);
    }

    public static final Creator<AgeCameraFaceBean> CREATOR = new Creator<AgeCameraFaceBean>() {
        @Override
        public AgeCameraFaceBean createFromParcel(Parcel in) {
            return new AgeCameraFaceBean(in);
        }

        @Override
        public AgeCameraFaceBean[] newArray(int size) {
            return new AgeCameraFaceBean[size];
        }
    };
}
