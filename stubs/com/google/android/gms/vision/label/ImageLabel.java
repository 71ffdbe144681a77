// Stand-in for Google Play services' vision ImageLabel (com.google.android.gms, not served for the
// support library): a label found in an image, its knowledge-graph id and the confidence (0 to 1).
package com.google.android.gms.vision.label;

public class ImageLabel {
    public final String mid;
    public final String label;
    public final float confidence;

    public ImageLabel(String mid, String label, float confidence) {
        this.mid = mid;
        this.label = label;
        this.confidence = confidence;
    }

    public String getMid() {
        return mid;
    }

    public String getLabel() {
        return label;
    }

    public float getConfidence() {
        return confidence;
    }
}
