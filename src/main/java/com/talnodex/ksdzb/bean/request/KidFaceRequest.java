package com.talnodex.ksdzb.bean.request;

import com.talnodex.base.framework.BaseRequest;

/**
 * Kid-face (rejuvenation) request: the photo as base64 (pic), sex ("male"/"female"), ethnicity,
 * the API version from remote config 145 and the target age (3, 10 or 20).
 */
public class KidFaceRequest extends BaseRequest {

    public String pic;
    public String sex;
    public String ethnicity;
    public int api;
    public int age;

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setApi(int api) {
        this.api = api;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
