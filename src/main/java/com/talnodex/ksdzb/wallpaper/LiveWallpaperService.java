package com.talnodex.ksdzb.wallpaper;

import android.service.wallpaper.WallpaperService;

/**
 * Live (video) wallpaper service. Only the flag remains: set when the app is opened from the
 * wallpaper, cleared by MainActivity.
 */
public class LiveWallpaperService extends WallpaperService {

    public static boolean openedFromWallpaper;

    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
