package com.talnodex.ksdzb.bean.face;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The scanned photos (first entry = the photo shown in the report) and the server key of the
 * scanned image. Travels as a Serializable Intent extra (EXTRA_KEY_SCAN_INFO).
 */
public class ScanInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<String> imgList;
    public String imgKey;

    public ScanInfo(List<String> imgList) {
        this.imgList = imgList == null ? new ArrayList<>() : imgList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }
}
