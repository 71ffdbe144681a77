/*
 * Wraps Android's Base64 codec with the DEFAULT flags, so encoded text is padded and broken into
 * lines.
 */
package com.bytedance.msdk.support;

import android.util.Base64;

public class Base64Utils {


  public static byte[] decode (String base64String) {
    return Base64.decode(base64String, Base64.DEFAULT);
  }

  public static String encode (byte[] bytes) {
    byte[] base64 = Base64.encode(bytes, Base64.DEFAULT);
    return new String(base64);
  }

}
