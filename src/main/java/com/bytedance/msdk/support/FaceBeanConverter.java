package com.bytedance.msdk.support;

import android.graphics.Rect;
import android.graphics.RectF;

import com.talnodex.ksdzb.bean.face.AgeCameraFaceBean;
import com.talnodex.ksdzb.bean.face.AgeCameraResultBean;
import com.talnodex.ksdzb.bean.face.CommonFaceBean;

/**
 * Turns detector faces and server face-scan results into the app's face beans.
 */
public class FaceBeanConverter {

    /**
     * A detected face as a CommonFaceBean; null when the face has no usable bounding box.
     */
    public static CommonFaceBean fromDetectedFace(wwwWwWWwwwWwW face) {
        if (face == null) {
            return null;
        }
        Rect box = face.getBoundingBox();
        if (box == null || box.width() <= 0 || box.height() <= 0) {
            return null;
        }
        CommonFaceBean bean = new CommonFaceBean();
        bean.setFaceRect(new RectF(box));
        bean.setRollAngle(face.getHeadEulerAngleZ());
        float[] points = face.getLandmarks();
        bean.setLandmarks(points != null ? points.clone() : null);
        return bean;
    }

    /**
     * The age-scan result of a server face scan, filled into target (a new bean when null).
     */
    public static AgeCameraResultBean toAgeResult(AgeCameraFaceBean face, AgeCameraResultBean target) {
        AgeCameraResultBean result = target != null ? target : new AgeCameraResultBean();
        if (face != null) {
            result.sex = face.getSex();
            result.ethnicity = face.getEthnicity();
            result.age = face.getAge();
        }
        return result;
    }

    /**
     * A face bean from server contour points (x,y pairs in the resized image) and roll angle,
     * mapped back to the original photo by dividing by the resize scales. Null without points.
     */
    public static CommonFaceBean fromContour(float[] contour, float rollAngle, float scaleX, float scaleY) {
        if (contour == null || contour.length < 2) {
            return null;
        }
        float sx = scaleX > 0 ? scaleX : 1f;
        float sy = scaleY > 0 ? scaleY : 1f;
        int count = contour.length / 2 * 2;
        float[] points = new float[count];
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < count; i += 2) {
            float x = contour[i] / sx;
            float y = contour[i + 1] / sy;
            points[i] = x;
            points[i + 1] = y;
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        CommonFaceBean bean = new CommonFaceBean();
        bean.setFaceRect(new RectF(left, top, right, bottom));
        bean.setRollAngle(rollAngle);
        bean.setLandmarks(points);
        return bean;
    }
}
