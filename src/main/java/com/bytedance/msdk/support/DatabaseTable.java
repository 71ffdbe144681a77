/*
 * Generic SQLite table access: a subclass names the table and maps rows to and from T through
 * parseCursor and toContentValues, while the base class runs delete, query and insert through the
 * shared helper.
 */
package com.bytedance.msdk.support;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one table, read and written as values of type T.
 */
public abstract class DatabaseTable<T> {
    public final SQLiteOpenHelper helper;

    public DatabaseTable(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public abstract String getTableName();

    public abstract T parseCursor(Cursor cursor);

    public abstract ContentValues toContentValues(T value);

    public boolean delete(String whereClause, String[] whereArgs) {
        return helper.getWritableDatabase().delete(getTableName(), whereClause, whereArgs) > 0;
    }

    public List<T> query(String selection, String[] selectionArgs) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Try-with-resources closes the cursor even if parseCursor throws; null columns selects
        // every column.
        try (Cursor cursor = db.query(getTableName(), null, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
        }
        return list;
    }

    public boolean insert(T value) {
        // replace works as insert-or-update: a row that clashes on a unique key is replaced rather
        // than rejected, and -1 signals failure.
        return helper.getWritableDatabase().replace(getTableName(), null, toContentValues(value)) != -1;
    }
}
