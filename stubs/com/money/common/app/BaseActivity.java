// Stand-in for the maker's common library (com.money.common, not published): the activity base of
// com.components.BaseActivity, com.ui.BaseSplashAdActivity and com.ui.Ada. Those subclasses set
// their own content view (getLayoutId()) in onCreate, so this base is a plain support-library
// AppCompatActivity.
package com.money.common.app;

import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
}
