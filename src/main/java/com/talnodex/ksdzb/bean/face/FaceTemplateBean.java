package com.talnodex.ksdzb.bean.face;

import android.graphics.RectF;

/**
 * An animal template the user's face is matched against: its name, its image and where the face
 * sits in that image (pixels).
 */
public class FaceTemplateBean {

    public String name;
    public String imagePath;
    public RectF faceRect;

    public FaceTemplateBean() {
    }

    public FaceTemplateBean(String name, String imagePath, RectF faceRect) {
        this.name = name;
        this.imagePath = imagePath;
        this.faceRect = faceRect;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public RectF getFaceRect() {
        return faceRect;
    }
}
