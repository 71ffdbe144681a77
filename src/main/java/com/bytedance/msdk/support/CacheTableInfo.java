/*
 * Opens the SQLite file okgo.db at version 1 through the app context, and creates its cache table
 * the first time the file is opened.
 */
package com.bytedance.msdk.support;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database holding the "cache" table (key, localExpire, data).
 */
public class CacheTableInfo extends SQLiteOpenHelper {
    public CacheTableInfo() {
        super(AppContextHolder.getContext(), "okgo.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database is first created; key is the primary key, so the table holds
        // one row per key.
        db.execSQL("CREATE TABLE cache (key VARCHAR PRIMARY KEY, localExpire INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
