// Stand-in for CainCamera's (com.cgfay) AspectRatio: preview aspect ratios the app uses.
package com.cgfay.camera.model;

public enum AspectRatio {
    RATIO_4_3,
    Ratio_16_9
}
