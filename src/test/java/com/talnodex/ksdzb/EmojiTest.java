/*
 * Robolectric tests that drive the app from its face grid into the emoji editor and the cut-out
 * editor. setUp agrees to privacy, sets the camera.picture property, grants camera and storage
 * permissions and only then launches. tapEmoji and pickFromAlbum are meant to be called in that
 * order: a tapped grid item leads to PhotoSelectActivity, whose album request gets the face
 * picture back and opens EmotionEditActivity. The tests write and read emoji unlock state directly
 * through the wwwwWwwwwWwWwW.WWwWwWWw() object.
 */
package com.talnodex.ksdzb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.wwwwWwwwwWwWwW;
import com.components.EmotionEditActivity;
import com.components.MattingEditActivity;
import com.components.PhotoSelectActivity;
import com.talnodex.ksdzb.bean.response.EmotionBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The emoji maker and the cut-out, from the face grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmojiTest {
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        AppConfig.setAgreePrivacy("Agree");
        System.setProperty("camera.picture", "camera/face.jpg");
        // Granted before launch so the camera and album flows in every test start with these
        // permissions already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app = new AppDriver().launch().faceGrid();
        app.until(() -> app.find("表情包") != null);
    }

    /** The emoji at that place of the grid tapped, once the grid shows it. */
    void tapEmoji(int position) throws InterruptedException {
        app.tap("表情包");
        // Waiting for more children than position means getChildAt(position) has a view to click:
        // tapEmoji(1) needs at least 2 laid-out items.
        app.until(() -> ((RecyclerView) app.top().findViewById(R.id.mEmotItems)).getChildCount() > position);
        ((RecyclerView) app.top().findViewById(R.id.mEmotItems)).getChildAt(position).performClick();
        app.settle();
    }

    /** Acts as the gallery: the album page the app opened gets the face picture. */
    void pickFromAlbum() throws InterruptedException {
        app.until(() -> app.top() instanceof PhotoSelectActivity);
        Intent album = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        shadowOf(app.top()).receiveResult(album, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("stubs/camera/face.jpg").getAbsoluteFile())));
        app.until(() -> app.top() instanceof EmotionEditActivity);
    }

    @Test
    public void anUnlockedEmojiOpensTheCameraFlowAndItsEditor() throws Exception {
        // emot_1 is recorded before the tap, so the first item goes straight to the album with no
        // unlock step, unlike the next test.
        wwwwWwwwwWwWwW.WWwWwWWw().recordEmotion(new EmotionBean("emot_1", null));
        tapEmoji(0);
        pickFromAlbum();
        EmotionEditActivity editor = (EmotionEditActivity) app.top();
        assertEquals(512, editor.emoji.getWidth());
        assertTrue(app.texts().contains("早上好"));
    }

    @Test
    public void aLockedEmojiAsksToUnlockAndOpensAfterTheAd() throws Exception {
        EmotionBean second = new EmotionBean("emot_2", null);
        // wWwWwwWw(second) is true here and false at the end, so the two assertions bracket the
        // unlock flow.
        assertTrue(wwwwWwwwwWwWwW.WWwWwWWw().wWwWwwWw(second));
        tapEmoji(1);
        app.tap("看视频解锁");
        app.tap("关闭");
        // The second close control is looked up until found before it is tapped again.
        app.until(() -> app.find("关闭") != null);
        app.tap("关闭");
        app.until(() -> app.find("text") != null);
        app.tap("text");
        pickFromAlbum();
        assertTrue(app.texts().contains("谢谢你"));
        assertFalse(wwwwWwwwwWwWwW.WWwWwWWw().wWwWwwWw(second));
    }

    @Test
    public void aCutOutRunsFromPhotoToEditedResultAndSaves() throws Exception {
        app.tap("AI抠图").tap("拍照").tap("bcamera_take_photo");
        app.until(() -> app.top() instanceof MattingEditActivity);
        MattingEditActivity editor = (MattingEditActivity) app.top();
        // With tv_matting_bg_1 chosen, the corner (0, 0) must take the color BACKGROUNDS[1], while
        // (96, 120) keeps the cut-out's own pixel.
        app.tap("tv_matting_bg_1");
        assertEquals(MattingEditActivity.BACKGROUNDS[1], editor.result.getPixel(0, 0));
        assertEquals(editor.cutOut.getPixel(96, 120), editor.result.getPixel(96, 120));
        app.tap("保存");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
