/*
 * Keeps the GL state for the preview's two passes. init compiles both programs; setSize and
 * setViewport give the frame and display sizes. process renders each camera frame into an
 * offscreen texture sized to the frame and passes it through the optional stages, and draw scales
 * the result into the display viewport. The offscreen buffer is rebuilt only when the frame size
 * changes, and the rotation matrix only when the camera facing changes. Every call issues GL
 * commands, so it must run on the thread that owns the GL context.
 */
package com.bytedance.msdk.support;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import com.cgfay.camera.model.AspectRatio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL steps of the camera preview, run on the CameraRenderer thread. process() turns the camera's
 * OES frame upright (sensor rotation, mirrored for the front camera) into a frame-sized texture,
 * smoothing and brightening skin by the config's PreviewSession, then runs the optional effect and
 * stages; draw() shows that texture centre-cropped in the display viewport.
 */
public class RenderPipeline {

    /**
     * Passes the quad corner straight through and transforms the texture coordinate by uTexMatrix,
     * which process fills with the SurfaceTexture matrix times the rotation matrix.
     */
    public static final String VERTEX_OES = "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPos;\n"
            + "attribute vec4 aTex;\n"
            + "varying vec2 vTex;\n"
            + "void main() {\n"
            + "    gl_Position = aPos;\n"
            + "    vTex = (uTexMatrix * aTex).xy;\n"
            + "}\n";

    /**
     * Edge-preserving blur over a 5x5 neighbourhood spaced by uStep: each sample is weighted
     * exp(-30·d²) by its colour distance from the centre, so similar tones blend while edges get
     * weights near zero; the centre counts twice, once as the start value and once in the loop.
     * uSmooth mixes the blurred colour in, and uBright adds (1-col)·col·uBright/2, which lifts
     * midtones most: 0.5 with uBright 1 gains 0.125, while 0 and 1 stay unchanged.
     */
    public static final String FRAGMENT_BEAUTY = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 vTex;\n"
            + "uniform samplerExternalOES sTex;\n"
            + "uniform vec2 uStep;\n"
            + "uniform float uSmooth;\n"
            + "uniform float uBright;\n"
            + "void main() {\n"
            + "    vec3 c = texture2D(sTex, vTex).rgb;\n"
            + "    vec3 sum = c;\n"
            + "    float total = 1.0;\n"
            + "    for (int i = -2; i <= 2; i++) {\n"
            + "        for (int j = -2; j <= 2; j++) {\n"
            + "            vec3 s = texture2D(sTex, vTex + vec2(float(i), float(j)) * uStep).rgb;\n"
            + "            float w = exp(-dot(s - c, s - c) * 30.0);\n"
            + "            sum += s * w;\n"
            + "            total += w;\n"
            + "        }\n"
            + "    }\n"
            + "    vec3 col = mix(c, sum / total, uSmooth);\n"
            + "    col += (1.0 - col) * col * uBright * 0.5;\n"
            + "    gl_FragColor = vec4(col, 1.0);\n"
            + "}\n";

    /**
     * Scales the full-screen quad by uScale so one axis overshoots the viewport and is clipped,
     * giving the centre crop; texture coordinates pass through unchanged.
     */
    public static final String VERTEX_DISPLAY = "uniform vec2 uScale;\n"
            + "attribute vec4 aPos;\n"
            + "attribute vec4 aTex;\n"
            + "varying vec2 vTex;\n"
            + "void main() {\n"
            + "    gl_Position = vec4(aPos.xy * uScale, 0.0, 1.0);\n"
            + "    vTex = aTex.xy;\n"
            + "}\n";

    /**
     * Plain copy of the 2D texture produced by process, with no colour change.
     */
    public static final String FRAGMENT_DISPLAY = "precision mediump float;\n"
            + "varying vec2 vTex;\n"
            + "uniform sampler2D sTex;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTex, vTex);\n"
            + "}\n";

    public final CameraConfig config;
    /**
     * Triangle-strip corners of the full clip-space quad, in the same order as texCoords so each
     * corner meets its texture corner.
     */
    public final FloatBuffer vertices = floatBuffer(new float[]{-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    public final FloatBuffer texCoords = floatBuffer(new float[]{0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f});
    /**
     * Rotation and mirror matrix built by updateRotation and reused until the camera facing
     * changes.
     */
    public final float[] rotation = new float[16];
    /**
     * Product of the surface matrix and rotation, refilled on every process call.
     */
    public final float[] texMatrix = new float[16];
    /**
     * Only read by updateRotation to find the display rotation; while null, that rotation counts
     * as 0.
     */
    public Context context;
    /**
     * Upright camera frame size; the display size until setSize gives it.
     */
    public int width;
    public int height;
    /**
     * Display surface size, used by draw for the viewport and by getWidth/getHeight as the
     * fallback frame size.
     */
    public int viewWidth;
    public int viewHeight;
    public boolean beautyEnabled = true;
    /**
     * Optional stages run in order after the offscreen pass; each takes the previous texture and
     * returns the one handed on.
     */
    public RenderEvent filterStage;
    public RenderEvent secondStage;
    /**
     * Drawn into the offscreen framebuffer right after the beauty pass, while that framebuffer is
     * still bound.
     */
    public Effect effect;
    /**
     * Program ids stay 0 before init and after release; process and draw return early while their
     * program is 0.
     */
    public int beautyProgram;
    public int displayProgram;
    /**
     * Offscreen framebuffer and its colour texture, sized bufferWidth by bufferHeight; both are 0
     * when not allocated.
     */
    public int frameBuffer;
    public int frameTexture;
    public int bufferWidth;
    public int bufferHeight;
    /**
     * Facing the rotation was worked out for, -1 before the first frame.
     */
    public int rotationFacing = -1;

    /**
     * Does no GL work; init must run on the GL thread before the first frame.
     */
    public RenderPipeline(CameraConfig config) {
        this.config = config;
    }

    public void init(Context context) {
        this.context = context;
        beautyProgram = GlHelper.createProgram(VERTEX_OES, FRAGMENT_BEAUTY);
        displayProgram = GlHelper.createProgram(VERTEX_DISPLAY, FRAGMENT_DISPLAY);
        // Makes updateRotation rebuild the matrix on the next process call against the current
        // display.
        rotationFacing = -1;
    }

    /**
     * Size of the upright camera frame.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Size of the display surface.
     */
    public void setViewport(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    /**
     * Falls back to the display size while no frame size is set; for example, width 0 with
     * viewWidth 1080 gives 1080.
     */
    public int getWidth() {
        return width > 0 ? width : viewWidth;
    }

    public int getHeight() {
        return height > 0 ? height : viewHeight;
    }

    /**
     * Draws the camera frame into the frame texture and returns the texture holding the result, or
     * 0 when nothing can be drawn yet.
     */
    public int process(int oesTexture, float[] surfaceMatrix) {
        int w = getWidth();
        int h = getHeight();
        // Returns 0 until init has compiled the beauty program and some size is known; draw treats
        // 0 as nothing to show.
        if (beautyProgram == 0 || w <= 0 || h <= 0) {
            return 0;
        }
        prepareFrameBuffer(w, h);
        updateRotation();
        // texMatrix = surfaceMatrix · rotation, so the rotation acts on the texture coordinate
        // first and the SurfaceTexture transform second.
        Matrix.multiplyMM(texMatrix, 0, surfaceMatrix, 0, rotation, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, w, h);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glUseProgram(beautyProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(beautyProgram, "sTex"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(beautyProgram, "uTexMatrix"), 1, false, texMatrix, 0);
        // One step is two texels per axis, so the 5x5 kernel spans ±4 texels; for a 720-wide frame
        // the x step is 2/720.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(beautyProgram, "uStep"), 2f / w, 2f / h);
        PreviewSession session = config.previewSession;
        // Intensities are clamped to 0..1. With beauty off or no session, both are 0 and the
        // shader outputs the plain camera colour.
        float smooth = beautyEnabled && session != null ? clamp(session.beautyIntensity) : 0f;
        float bright = beautyEnabled && session != null ? clamp(session.complexionIntensity) : 0f;
        GLES20.glUniform1f(GLES20.glGetUniformLocation(beautyProgram, "uSmooth"), smooth);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(beautyProgram, "uBright"), bright);
        drawQuad(beautyProgram);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        if (effect != null) {
            effect.onDraw(w, h);
        }
        // Rebinds the default framebuffer so the stages and draw start from the screen target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // With no stages, the offscreen texture itself is returned; the pipeline keeps owning it
        // and replaces it when the size changes.
        int texture = frameTexture;
        if (filterStage != null) {
            texture = filterStage.onDraw(texture, w, h);
        }
        if (secondStage != null) {
            texture = secondStage.onDraw(texture, w, h);
        }
        return texture;
    }

    /**
     * Shows the texture on the display surface, cropped to fill it.
     */
    public void draw(int texture) {
        int w = getWidth();
        int h = getHeight();
        // Skips drawing while the texture is 0 or any size is unknown, which also keeps the ratio
        // divisions below from dividing by zero.
        if (texture <= 0 || displayProgram == 0 || viewWidth <= 0 || viewHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glUseProgram(displayProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(displayProgram, "sTex"), 0);
        // A 720x1280 frame (0.5625) in a 1080x1920 view (0.5625) gives scale 1,1; the same frame
        // in a 1080x1080 view (1.0) gives scaleY 1.78, clipping the top and bottom.
        float frameRatio = (float) w / h;
        float viewRatio = (float) viewWidth / viewHeight;
        // A frame wider than the view overflows left and right, a taller one top and bottom.
        float scaleX = frameRatio > viewRatio ? frameRatio / viewRatio : 1f;
        float scaleY = frameRatio > viewRatio ? 1f : viewRatio / frameRatio;
        GLES20.glUniform2f(GLES20.glGetUniformLocation(displayProgram, "uScale"), scaleX, scaleY);
        drawQuad(displayProgram);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Zeroes each id after deleting it, so a second release does nothing, and process and draw
     * return early until init runs again.
     */
    public void release() {
        if (beautyProgram != 0) {
            GLES20.glDeleteProgram(beautyProgram);
            beautyProgram = 0;
        }
        if (displayProgram != 0) {
            GLES20.glDeleteProgram(displayProgram);
            displayProgram = 0;
        }
        releaseFrameBuffer();
    }

    /**
     * Sets the colour-filter stage (null removes it).
     */
    public void postEvent(RenderEvent event) {
        filterStage = event;
    }

    /**
     * Sets the stage run after the colour filter (null removes it).
     */
    public void applyEvent(RenderEvent event) {
        secondStage = event;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    /**
     * Beauty filter on or off.
     */
    public void setFlag(boolean active) {
        beautyEnabled = active;
    }

    /**
     * Aspect ratio for the next camera start.
     */
    public void setAspectRatio(AspectRatio aspectRatio) {
        config.setAspectRatio(aspectRatio);
    }

    /**
     * Reuses the buffer when the size matches; otherwise it frees the old pair and attaches a new
     * w x h texture as colour attachment 0. It rebinds the default framebuffer afterwards, and
     * process binds this one itself.
     */
    public final void prepareFrameBuffer(int w, int h) {
        if (frameBuffer != 0 && bufferWidth == w && bufferHeight == h) {
            return;
        }
        releaseFrameBuffer();
        frameTexture = GlHelper.create2dTexture(w, h);
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        frameBuffer = ids[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTexture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        bufferWidth = w;
        bufferHeight = h;
    }

    /**
     * Deletes each id only when it is nonzero and then zeroes it, so repeated calls do nothing.
     */
    public final void releaseFrameBuffer() {
        if (frameBuffer != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
            frameBuffer = 0;
        }
        if (frameTexture != 0) {
            GlHelper.deleteTexture(frameTexture);
            frameTexture = 0;
        }
    }

    /**
     * Texture-coordinate rotation that makes the camera image upright: rotated by the camera's
     * clockwise angle corrected for the display rotation, and mirrored like a mirror for the front
     * camera.
     */
    public final void updateRotation() {
        // Returns early while the facing is unchanged, so a new display rotation is only picked up
        // after init resets rotationFacing.
        if (rotationFacing == config.cameraFacing) {
            return;
        }
        rotationFacing = config.cameraFacing;
        // Fallback sensor angle used when no camera reports this facing: 270 for front, 90
        // otherwise.
        int sensor = rotationFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == rotationFacing) {
                sensor = info.orientation;
                break;
            }
        }
        int display = 0;
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            switch (wm.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    display = 90;
                    break;
                case Surface.ROTATION_180:
                    display = 180;
                    break;
                case Surface.ROTATION_270:
                    display = 270;
                    break;
                default:
                    break;
            }
        }
        boolean front = rotationFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The front camera adds the display angle and the back camera subtracts it, both kept in
        // 0..359. A back sensor at 90 with the display at 270 gives (90-270+360)%360 = 180; a
        // front sensor at 270 with the display at 90 gives 0.
        int degrees = front ? (sensor + display) % 360 : (sensor - display + 360) % 360;
        Matrix.setIdentityM(rotation, 0);
        // Rotates and mirrors about the texture centre (0.5, 0.5) by translating there and back,
        // so coordinates stay in 0..1.
        Matrix.translateM(rotation, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(rotation, 0, degrees, 0f, 0f, 1f);
        // Mirroring follows config.mirrored, not the facing used for the angle.
        if (config.mirrored) {
            Matrix.scaleM(rotation, 0, -1f, 1f, 1f);
        }
        Matrix.translateM(rotation, 0, -0.5f, -0.5f, 0f);
    }

    /**
     * Draws the shared quad as a 4-vertex triangle strip with 2 floats per vertex (8-byte stride)
     * for the given program, then disables both attribute arrays again.
     */
    public final void drawQuad(int program) {
        int position = GLES20.glGetAttribLocation(program, "aPos");
        int texture = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(texture);
        GLES20.glVertexAttribPointer(texture, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texture);
    }

    /**
     * Limits a value to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0.
     */
    public static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // GL reads vertex data from a direct buffer in native byte order, 4 bytes per float; the
        // position is rewound to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
