/*
 * Robolectric tests for the face features: a card on the face grid, a photo taken with the
 * camera.picture property naming the picture, the scan page, the age and animal reports, and save
 * and share. take launches a new AppDriver and presses the shutter, and shoot also waits for
 * either report. scanPage instead starts ScanningActivity itself from the intent the app would
 * start. Tests can then hold the face check with the PhotoFaceDetector class lock, or pause frames
 * with ShadowChoreographer, and move the app's clock by hand.
 */
package com.talnodex.ksdzb;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.PhotoFaceDetector;
import com.bytedance.msdk.support.PictureSaveFolder;
import com.components.AnimalPredictReportActivity;
import com.components.Nasa;
import com.components.RejuvenationReportActivity;
import com.components.ScanningActivity;
import com.talnodex.ksdzb.mvp.view.dialog.FaceDetectErrorDialog;
import com.talnodex.ksdzb.mvp.view.dialog.ShareDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Face fun: the home grid, the camera, the scan, the age and animal reports, save and share. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest {
    /**
     * setUp leaves this unset; take and scanPage each assign a newly launched driver.
     */
    AppDriver app;

    @Before
    public void setUp() throws Exception {
        // The app keeps its picture folder for the process; each test's app has a new one.
        PictureSaveFolder.instance = null;
        AppConfig.setAgreePrivacy("Agree");
        faceserver.FaceServer.start();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The face grid (a page no tab shows) on the main screen, its card tapped, a photo of the picture taken: its report. */
    void shoot(String card, String picture) throws Exception {
        take(card, picture);
        // Either report type ends the wait, since the chosen card decides which one opens.
        app.until(() -> app.top() instanceof RejuvenationReportActivity || app.top() instanceof AnimalPredictReportActivity);
    }

    void take(String card, String picture) throws Exception {
        // Set before the launch on the next line, so each test picks its own picture, such as
        // camera/noface.jpg for the no-face scan.
        System.setProperty("camera.picture", picture);
        app = new AppDriver().launch().faceGrid();
        app.until(() -> app.find(card) != null);
        app.tap(card).tap("bcamera_take_photo");
    }

    @Test
    public void aPhotoWithOneFaceReachesTheAgeReportAndEachAgeShowsItsImage() throws Exception {
        shoot("回到小时候", "camera/face.jpg");
        RejuvenationReportActivity report = (RejuvenationReportActivity) app.top();
        // Before any age is tapped, the report shows the photo at its imagePath.
        assertTrue(report.shownImage.endsWith(report.imagePath));
        Set<String> shown = new HashSet<>();
        for (String age : new String[]{"3岁的我", "10岁的我", "20岁的我"}) {
            // Captured on each pass so that the wait below needs the image this tap brings, not
            // the one from the previous tap.
            String before = report.shownImage;
            app.tap(age);
            // The first two ages are had after a full-screen ad: the app's ad activity over the report.
            assertEquals(!age.equals("20岁的我"), app.top() instanceof Nasa);
            if (app.top() instanceof Nasa) {
                app.tap("关闭");
            }
            app.until(() -> !report.shownImage.equals(before));
            // The path is the failure message. File names start with youngface_, then the selected
            // item id and an underscore.
            assertTrue(report.shownImage, new File(report.shownImage).getName().startsWith("youngface_" + report.selectedItemId + "_"));
            assertEquals(240, BitmapFactory.decodeFile(report.shownImage).getHeight());
            shown.add(report.shownImage);
        }
        // Three distinct paths mean no age reused another age's image file.
        assertEquals(3, shown.size());
    }

    @Test
    public void aPhotoWithoutAFaceStopsTheScanAndItsReportShowsTheFaceErrorAfterTheAd() throws Exception {
        take("动物预测", "camera/noface.jpg");
        // The scan page stays on top with the error_dialog fragment added, instead of moving on to
        // a report.
        app.until(() -> app.top() instanceof ScanningActivity
                && ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag("error_dialog") != null);
        assertTrue(app.texts().containsAll(Arrays.asList("检测失败，请重新拍摄", "重新拍摄", "退出")));
        // Retaken: the camera offers the last photo, whose report opens without the scan.
        app.tap("重新拍摄");
        app.until(() -> app.find("img_last_photo") != null);
        app.tap("img_last_photo");
        AnimalPredictReportActivity report = (AnimalPredictReportActivity) app.top();
        app.tap("看视频解锁");
        assertTrue(app.top() instanceof Nasa);
        // The report checks the face under the ad and shows what it found once the ad has closed.
        app.until(() -> report.pendingFaceResult != null);
        app.tap("关闭");
        app.until(() -> report.getSupportFragmentManager().findFragmentByTag("detect_error_dialog") instanceof FaceDetectErrorDialog);
        assertTrue(app.texts().contains("没有检测到人脸"));
    }

    @Test
    public void theAnimalReportStaysMaskedUntilTheRewardedAdIsWatched() throws Exception {
        shoot("动物预测", "camera/face.jpg");
        AnimalPredictReportActivity report = (AnimalPredictReportActivity) app.top();
        app.until(() -> true);
        // Before the unlock, the mask covers the report and the save button is gone.
        assertEquals(View.VISIBLE, report.mReportMaskLayout.getVisibility());
        assertEquals(View.GONE, report.mSaveBtn.getVisibility());
        app.tap("看视频解锁");
        assertTrue(app.texts().contains("关闭"));
        app.tap("关闭");
        // The test waits for both the mask to hide and the animal image to load.
        app.until(() -> report.mReportMaskLayout.getVisibility() == View.GONE && report.animalImg.getDrawable() != null);
        assertNotNull(report.mIvEffect.getDrawable());
        assertEquals(View.VISIBLE, report.mSaveBtn.getVisibility());
    }

    @Test
    public void saveWritesThePicture() throws Exception {
        shoot("回到小时候", "camera/face.jpg");
        app.tap("保存");
        app.until(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // setUp cleared PictureSaveFolder.instance, so this folder is new for the test; the
        // youngface prefix picks out the saved report image.
        File[] saved = new File(PictureSaveFolder.get().getPath()).listFiles((dir, name) -> name.startsWith("youngface"));
        assertEquals(1, saved.length);
        assertEquals(240, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());
    }

    @Test
    public void shareOpensTheShareSheet() throws Exception {
        shoot("回到小时候", "camera/face.jpg");
        FragmentActivity report = (FragmentActivity) app.top();
        app.tap("分享");
        app.until(() -> report.getSupportFragmentManager().findFragmentByTag("share") != null);
        ShareDialog sheet = (ShareDialog) report.getSupportFragmentManager().findFragmentByTag("share");
        // The sheet's bitmap has the same 240 height as the shown and saved images.
        assertEquals(240, sheet.bitmap.getHeight());
        assertTrue(app.texts().contains("微信好友"));
    }

    /** The scan page started as the camera starts it, on the picture, and shown; the face check runs on its own thread. */
    ScanningActivity scanPage(String action) {
        // The same picture path fills both photo arguments of startActivity.
        String photo = new File("stubs/camera/face.jpg").getAbsolutePath();
        app = new AppDriver().launch();
        ScanningActivity.startActivity(app.top(), action, photo, photo, "HomepageCard", "test", false, 0);
        // Robolectric records the started intent instead of launching it, so the intent is taken
        // here and built by hand below.
        Intent scan = shadowOf(app.top()).getNextStartedActivity();
        // The launcher page is paused and stopped first, as it would be when the scan page covers
        // it.
        app.stack.get(app.stack.size() - 1).pause().stop();
        // setup() creates, starts and resumes the scan page and makes it visible.
        app.stack.add(Robolectric.buildActivity(ScanningActivity.class, scan).setup());
        return (ScanningActivity) app.top();
    }

    /** Lets the app's clock move in single frames until the face check has answered. */
    void faceCheckAnswered(ScanningActivity scan) throws InterruptedException {
        // The loop stops once resultState leaves 20 or after 1000 rounds. Each round sleeps 10 ms
        // of real time for the checking thread and moves the main looper 16 ms, one frame, so at
        // most about 10 s of real time and 16 s of app clock pass.
        for (int i = 0; i < 1000 && scan.resultState == 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void aFaceCheckEndingWhileThePageIsAwayOpensTheReportOnReturn() throws Exception {
        ScanningActivity scan;
        // The lock is released only when the block ends, after the pause, so the check can answer
        // only while the page is away.
        synchronized (PhotoFaceDetector.class) { // the face check waits
            scan = scanPage("ACTION_REJUVENATION_SHUTTER");
            app.until(() -> scan.animationEnded); // 99 %
            app.stack.get(app.stack.size() - 1).pause(); // home key
        }
        app.until(() -> scan.resultState == 23); // one face, found while away
        app.stack.get(app.stack.size() - 1).resume();
        app.until(() -> app.top() instanceof RejuvenationReportActivity);
    }

    @Test
    public void aFaceFoundDuringTheProgressOpensOneReportAfterTheReveal() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock moves
        try {
            // The call sits inside try so that finally unpauses the choreographer even if it
            // throws; the paused flag is static and would otherwise carry into later tests.
            faceCheckAnswered(scanPage("ACTION_ANIMAL_PREDICT"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        app.settle();
        // This is checked right after settle: the answer alone does not switch pages.
        assertTrue(app.top() instanceof ScanningActivity); // the scan view's reveal runs first
        app.until(() -> app.top() instanceof AnimalPredictReportActivity);
        // Another 1500 ms passes before counting, so a second report start would show as a count
        // of 2.
        app.pass(1500);
        assertEquals(1, app.stack.stream().filter(c -> c.get() instanceof AnimalPredictReportActivity).count());
    }

    @Test
    public void leavingDuringTheRevealOpensTheReportOnReturn() throws Exception {
        ScanningActivity scan;
        ShadowChoreographer.setPaused(true);
        try {
            faceCheckAnswered(scan = scanPage("ACTION_ANIMAL_PREDICT"));
        } finally {
            ShadowChoreographer.setPaused(false);
        }
        // A non-null revealAnimator shows the reveal had started before the page is paused.
        assertNotNull(scan.mScanAnimView.revealAnimator);
        app.stack.get(app.stack.size() - 1).pause();
        app.pass(1500); // the reveal ends while away
        app.stack.get(app.stack.size() - 1).resume();
        app.until(() -> app.top() instanceof AnimalPredictReportActivity);
    }
}
