/*
 * Content that can map its bounds through a matrix and draw itself with that matrix.
 */
package com.bytedance.msdk.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface MatrixDrawable extends Content {
    void mapBounds(RectF dstBounds, Matrix matrix);

    void drawWithMatrix(Canvas canvas, Matrix matrix, int i);
}
