/*
 * Single-method callback that receives the SurfaceTexture passed to onTextureUpdated.
 */
package com.bytedance.msdk.support;

import android.graphics.SurfaceTexture;

public interface TextureUpdateListener {

    void onTextureUpdated(SurfaceTexture surfaceTexture);

}
