package com.talnodex.ksdzb;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.components.MainActivity;
import com.components.SplashActivity;
import com.talnodex.ksdzb.mvp.view.fragment.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a person would: starts SplashActivity from the launcher, follows every
 * activity the app starts, taps views by text or id name, types text and presses back, and reports what the
 * top screen shows (its texts and a PNG of its windows).
 */
public class AppDriver {
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents the app started for another app (no component here), such as a web page to view. */
    public final List<Intent> opened = new ArrayList<>();

    public AppDriver launch() {
        // Today's date on the app's clock (Robolectric's starts in 1970): rules compare with stored times.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The phone has a back camera "0" with a torch (switched through CameraManager).
        android.hardware.camera2.CameraManager cameras = (android.hardware.camera2.CameraManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameras.getCameraIdList().length == 0) {
                shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.talnodex.ksdzb", SplashActivity.class.getName());
        return start(SplashActivity.class, intent);
    }

    /**
     * Starts the ring catalogue replacement (the setting ring.baseUrl points at it) and gives the device what rings
     * need: MediaPlayer plays any URL (for an hour: the player page's endless disc animation moves the clock on at
     * every settle) and MediaStore has an audio table.
     */
    public AppDriver withRings() throws java.io.IOException {
        ringserver.RingServer.start();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Robolectric.setupContentProvider(MediaStoreAudio.class, MediaStore.AUTHORITY);
        return this;
    }

    /** Answers the system's permission dialog with "allow": grants what the top activity asked for last, and says so. */
    public AppDriver allow() {
        Activity top = top();
        ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
        if (request == null) {
            throw new AssertionError("no permission asked on " + top);
        }
        shadowOf(top.getApplication()).grantPermissions(request.requestedPermissions);
        top.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        settle();
        return this;
    }

    /**
     * Lets time pass, on the app's clock too, for up to ms (delayed tasks, network answers, downloads), settling and
     * drawing frames as it goes, until done holds.
     */
    public boolean await(long ms, BooleanSupplier done) throws InterruptedException {
        for (long waited = 0; ; waited += 20) {
            settle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (waited >= ms) {
                return false;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            frame();
        }
    }

    /** Runs the app (its clock and the answers of its threads) until done holds; fails after 10 s. */
    public void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out on " + top() + ": " + texts(), System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            Thread.sleep(10);
        }
    }

    /** Places the face grid (MainFragment, a page no tab shows) on the main screen, as its home card would. */
    public AppDriver faceGrid() {
        MainFragment home = new MainFragment();
        Bundle args = new Bundle();
        args.putString("BUNDLE_KEY_STATISTIC_ENTRANCE", "HomepageCard");
        home.setArguments(args);
        ((MainActivity) top()).pushFragment(home, true);
        return this;
    }

    public <T extends Activity> AppDriver start(Class<T> cls, Intent intent) {
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, opens every activity the app started and drops finished ones. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            idle();
            boolean changed = false;
            List<Intent> started = new ArrayList<>();
            for (ActivityController<? extends Activity> c : stack) {
                Intent next;
                while ((next = shadowOf(c.get()).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null) {
                        started.add(next);
                    } else {
                        opened.add(next);
                    }
                }
            }
            boolean topGone = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    topGone |= i == stack.size() - 1;
                    stack.remove(i);
                    changed = true;
                }
            }
            // The activity uncovered by a finished one comes back to the front.
            if (topGone && started.isEmpty() && !stack.isEmpty()) {
                stack.get(stack.size() - 1).restart().resume();
            }
            for (Intent next : started) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    changed = true;
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Lets ms of app time pass (delayed tasks and timers run), then settles. */
    public AppDriver pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
        return this;
    }

    /** Runs the main looper's due tasks; an endless animation keeps posting frames, so at most 500 at a time. */
    static void idle() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (int i = 0; i < 500 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** Root views of all windows, bottom first (activities, dialogs, popups). */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> result = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isShown() && v.getWidth() > 0) {
                    result.add(v);
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The windows that belong to the top activity: its own, then the dialogs and popups shown over it. */
    public List<View> screen() {
        List<View> result = new ArrayList<>();
        Activity top = top();
        if (top == null) {
            return result;
        }
        View decor = top.getWindow().getDecorView();
        result.add(decor);
        for (View v : windows()) {
            if (v != decor && activityOf(v.getContext()) == top) {
                result.add(v);
            }
        }
        return result;
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : screen()) {
            collectTexts(root, out);
        }
        return out;
    }

    /** Shown and at least partly inside its window (pages a ViewPager keeps off screen are left out). */
    static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    static void collectTexts(View v, List<String> out) {
        if (!visible(v)) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), out);
            }
        }
    }

    /** A shown view whose text equals (else contains) the given text, or whose id name is given, topmost window first. */
    public View find(String what) {
        List<View> roots = screen();
        for (int pass = 0; pass < 3; pass++) {
            for (int i = roots.size() - 1; i >= 0; i--) {
                View found = find(roots.get(i), what, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View v, String what, int pass) {
        if (!visible(v)) {
            return null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), what, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        if (pass == 0 && v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                if (what.equals(v.getResources().getResourceEntryName(v.getId()))) {
                    return v;
                }
            } catch (RuntimeException ignored) {
                // a view id without a resource name
            }
        }
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (pass == 1 && t.equals(what) || pass == 2 && t.contains(what)) {
                return v;
            }
        }
        return null;
    }

    /** Taps the view: the first clickable view from it up to its window. */
    public AppDriver tap(String what) {
        View v = find(what);
        if (v == null) {
            throw new AssertionError("nothing shows '" + what + "' on " + top() + ": " + texts());
        }
        View target = v;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (target == null || !target.isClickable()) {
            target = v;
        }
        target.performClick();
        settle();
        return this;
    }

    public AppDriver type(String what, String text) {
        View v = find(what);
        if (!(v instanceof EditText)) {
            throw new AssertionError("no field '" + what + "': " + texts());
        }
        ((EditText) v).setText(text);
        settle();
        return this;
    }

    /** Moves a seek bar to the given position. */
    public AppDriver seek(String what, int progress) {
        View v = find(what);
        if (!(v instanceof SeekBar)) {
            throw new AssertionError("no seek bar '" + what + "': " + texts());
        }
        ((SeekBar) v).setProgress(progress);
        settle();
        return this;
    }

    /** Lets the given time pass on the main looper (delayed steps, animations, timers). */
    public AppDriver idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
        return this;
    }

    public AppDriver back() {
        Activity top = top();
        if (top != null) {
            top.onBackPressed();
        }
        settle();
        return this;
    }

    /** Draws every window of the top screen into one bitmap, as the display does (which also moves scrolls on). */
    public Bitmap frame() {
        List<View> roots = screen();
        if (roots.isEmpty()) {
            return null;
        }
        View base = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            if (root != base) {
                canvas.drawColor(0x66000000);
                canvas.translate(Math.max(0, (base.getWidth() - root.getWidth()) / 2f), Math.max(0, (base.getHeight() - root.getHeight()) / 2f));
            }
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    /** Draws every window of the top screen into one PNG. */
    public void png(File file) throws Exception {
        Bitmap bitmap = frame();
        if (bitmap == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
