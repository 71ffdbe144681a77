/*
 * Sets up process-wide state when the Android application starts. onCreate installs the context
 * holder, a main-thread Handler, MMKV storage and a crash interceptor, then picks further setup by
 * process type. Only process types 0, 2 and 6 get the RxJava error handler and toast setup. They
 * also run the initSdks chain, but only if AppConfig already reports its flag set. initSdks does
 * its work once per instance, guarded by the initialized field: it opens the database session, UI
 * and display settings, location tracking and the speech utility, then queues more work on a
 * background thread.
 */
package com.talnodex.ksdzb;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.msdk.support.WWWWWWwWWWWwwW;
import com.bytedance.msdk.support.FullScreenAdSettings;
import com.bytedance.msdk.support.CrashHandler;
import com.bytedance.msdk.support.AdUiConfig;
import io.reactivex.functions.Consumer;
import com.bytedance.msdk.support.DisplayMetricsReader;
import com.bytedance.msdk.support.WWwwwwwwwwwWWw;
import com.bytedance.msdk.support.AppToast;
import io.reactivex.plugins.RxJavaPlugins;
import com.bytedance.msdk.support.WwwwWwwwWwwwww;
import com.bytedance.msdk.support.AppContextHolder;
import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.AppConfig;
import com.bytedance.msdk.support.wWwWwWwWWWwwwW;
import com.bytedance.msdk.support.AppLog;
import com.bytedance.msdk.support.LocationService;
import com.bytedance.msdk.support.PictureSaveFolder;
import com.bytedance.msdk.support.ProcessUtils;
import com.bytedance.msdk.support.DaoMaster;
import com.iflytek.cloud.SpeechUtility;
import com.money.common.app.BaseApplication;
import com.money.common.utils.thread.ThreadPool;
import com.qq.e.R;
import com.talnodex.ksdzb.utils.NewFunHelper;
import com.tencent.mmkv.MMKV;

public class MyApplication extends BaseApplication {

    /**
     * Assigned in onCreate, which runs on the main thread, so the no-arg Handler binds to the main
     * looper; it is null until then, so getMainHandler callers must run after application
     * creation.
     */
    public static Handler mainHandler;
    public DaoSession daoSession;
    /**
     * Set before any SDK work in initSdks, so a second call returns at once, even if the first
     * call threw partway through.
     */
    public boolean initialized;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public void initSdks() {
        if (initialized) {
            return;
        }
        initialized = true;

        // Sets the flag that onCreate reads through AppConfig.isKepInitialized before it calls
        // initSdks.
        AppConfig.markKepInitialized();
        WWwwwwwwwwwWWw.wwwwwwwW().WWWWWwWw();
        // Must run before anything reads daoSession; getDaoSession returns null until this line
        // completes.
        initDaoSession();

        AdUiConfig.init(this, getResources().getString(R.string.app_name),
                getResources().getDrawable(2131558403), 0);
        FullScreenAdSettings.getInstance().setDisplayMetrics(DisplayMetricsReader.read(getApplicationContext()));
        // Only schedules work, so initSdks returns without waiting for the background tasks.
        runDelayedTasks();
        WWWWWWwWWWWwwW.WWwWwWWw(this, 2, 0, null);

        LocationService.getInstance().start();

        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_APP_ID");
    }

    // 0 for the main process, 2/4/5/6 for known sub-processes, -1 otherwise
    public int getProcessType() {
        // The main-process check wins before the name is examined, and the first matching suffix
        // decides; e.g. a name ending in "filedownloader" yields 4, while a null or empty name, or
        // an unmatched suffix, stays -1.
        String processName = ProcessUtils.getProcessName(this);
        boolean isMainProcess = ProcessUtils.isMainProcess(this);
        if (isMainProcess) {
            return 0;
        }

        int type = -1;
        if (!TextUtils.isEmpty(processName)) {
            if (processName.endsWith("process2")) {
                type = 2;
            } else if (processName.endsWith("filedownloader")) {
                type = 4;
            } else if (processName.endsWith("leakcanary")) {
                type = 5;
            } else if (processName.endsWith("channel")){
                type = 6;
            }
        }
        return type;
    }


    public final void initDaoSession() {
        // Opens or creates the database named "w_i"; getWritableDatabase runs on whichever thread
        // called initSdks.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "w_i");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(getApplicationContext());
        mainHandler = new Handler();

        MMKV.initialize(this);

        // The interceptor returns false for every exception, declining to handle any of them
        // itself.
        CrashHandler.installHandler(new CrashHandler.ExceptionInterceptor() {
            @Override
            public boolean handleException(Thread t, Throwable e) {
                return false;
            }
        });
        int processType = getProcessType();
        // Types 4 and 5 and the -1 fallback skip all further setup, so those processes keep only
        // the context holder, handler, MMKV and crash interceptor.
        switch (processType) {
            case 0:
            case 2:
            case 6:
                initRxJavaErrorHandler();
                AppToast.init(this);
                if (AppConfig.isKepInitialized()) {
                    initSdks();
                }
                break;
        }
    }

    public final void initRxJavaErrorHandler() {
        // Replaces any global RxJava error handler, so undeliverable errors are logged instead of
        // crashing; only the message string, which may be null, is passed to AppLog.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLog.info("setRxJavaErrorHandler:", throwable.getMessage());
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public final void runDelayedTasks() {
        // Queued with a 1500L delay on a non-UI thread; the four steps run in order on that
        // thread, picture folder creation first.
        ThreadPool.runOnNonUIThread(() -> {
            PictureSaveFolder.get().ensureCreated();
            WwwwWwwwWwwwww.WWWWWwWw().WWwWwWWw();
            NewFunHelper.init();
            wWwWwWwWWWwwwW.WWwWwWWw().wWwWwwWw();
        }, 1500L);
    }
}
