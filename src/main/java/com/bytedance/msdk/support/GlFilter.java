package com.bytedance.msdk.support;

import android.content.Context;
import android.opengl.GLES20;

/**
 * An OpenGL filter: a program built from a vertex and a fragment shader.
 */
public class GlFilter {
    public final Context context;
    public final String vertexShader;
    public final String fragmentShader;
    public int programId;

    public GlFilter(Context context, String vertexShader, String fragmentShader) {
        this.context = context;
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public void onInit() {
        programId = GlHelper.createProgram(vertexShader, fragmentShader);
    }

    public void onBindProgram() {
        GLES20.glUseProgram(programId);
    }
}
