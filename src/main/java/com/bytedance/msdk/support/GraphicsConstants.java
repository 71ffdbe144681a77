/*
 * Groups shared constants: boxed Integer and Float values, four PointF points, a PropertyValue and
 * a ColorFilter, all implicitly public static final. VALUE_12_ALIAS is the same object as
 * VALUE_12.
 */
package com.bytedance.msdk.support;

import android.graphics.ColorFilter;
import android.graphics.PointF;

public interface GraphicsConstants {
  Integer ONE = 1;
  Integer TWO = 2;
  Integer THREE = 3;
  Integer FOUR = 4;
  /**
   * final fixes only the reference, so these PointF objects stay mutable and are shared by every
   * user.
   */
  PointF POINT_1 = new PointF();
  PointF POINT_2 = new PointF();
  PointF POINT_3 = new PointF();
  PointF POINT_4 = new PointF();
  PropertyValue placeholder = new PropertyValue();
  Float VALUE_1 = 1.0f;
  Float VALUE_2 = 2.0f;
  Float VALUE_3 = 3.0f;
  Float VALUE_4 = 4.0f;
  Float VALUE_5 = 5.0f;
  Float VALUE_6 = 6.0f;
  Float VALUE_7 = 7.0f;
  Float VALUE_8 = 8.0f;
  Float VALUE_9 = 9.0f;
  Float VALUE_10 = 10.0f;
  Float VALUE_11 = 11.0f;
  Float VALUE_12 = 12.0f;
  Float VALUE_12_ALIAS = VALUE_12;
  Float VALUE_13 = 13.0f;
  ColorFilter colorFilter = new ColorFilter();
}
