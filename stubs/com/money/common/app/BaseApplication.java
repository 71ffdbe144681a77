// Stand-in for the maker's common library (com.money.common, not published): the Application base
// class the app's MyApplication extends. The app does its own setup in onCreate, so this is a plain
// android.app.Application.
package com.money.common.app;

import android.app.Application;

public class BaseApplication extends Application {
}
