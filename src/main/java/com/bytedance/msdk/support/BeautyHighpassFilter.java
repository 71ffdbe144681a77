/*
 * Sets up a GL filter whose inline vertex shader passes positions through and copies the xy of
 * each texture coordinate to the fragment stage, with the fragment shader read from an asset file.
 * onInit looks up the blurTexture uniform, and each onBindProgram then passes that location,
 * intensity and 1 to GlUtils.bindTexture.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.opengl.GLES30;

public class BeautyHighpassFilter extends GlFilter {
    public int intensity;
    public int blurTextureLocation;

    public BeautyHighpassFilter(Context context) {
        this(context,
                "attribute vec4 aPosition;                                  \nattribute vec4 aTextureCoord;                              \nvarying vec2 textureCoordinate;                            \nvoid main() {                                              \n    gl_Position = aPosition;                               \n    textureCoordinate = aTextureCoord.xy;                  \n}                                                          \n",
                GlUtils.readAsset(context, "shader/beauty/fragment_beauty_highpass.glsl"));
    }

    public BeautyHighpassFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Until onInit runs, blurTextureLocation keeps its default of 0, so onBindProgram must
        // come after it.
        blurTextureLocation = GLES30.glGetUniformLocation(programId, "blurTexture");
    }

    @Override
    public void onBindProgram() {
        super.onBindProgram();
        GlUtils.bindTexture(blurTextureLocation, intensity, 1);
    }

    /**
     * The stored value is read on each onBindProgram, so a change takes effect at the next bind.
     */
    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }
}
