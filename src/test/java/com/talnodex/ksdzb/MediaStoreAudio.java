/*
 * Serves an audio media table as a content provider, with its rows kept in an in-memory SQLite
 * database that onCreate makes. Each query, update and delete passes its URI through where, which
 * narrows the selection to one _id when the URI's last segment is all digits. A collection URI
 * therefore reaches every matching row, and an item URI reaches only its own row. getType and
 * openFile both read one column of that row through column, which queries with a one-column
 * projection and returns the first row's value or null.
 */
package com.talnodex.ksdzb;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The device's MediaStore audio table for the tests' host (Robolectric has none): rows in an in-memory database; an
 * item URI (…/audio/media/ID) names one row, whose type is its mime_type and whose file opens for reading.
 */
public class MediaStoreAudio extends ContentProvider {
    /**
     * Created in onCreate. Every other method uses it, so none may run before the provider is
     * created, and its rows last only as long as this database object.
     */
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // Only _id, _data, title and mime_type get declared types, so the is_* flag columns keep
        // whatever values insert or update hand them.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, mime_type TEXT,"
                + " is_ringtone, is_notification, is_alarm, is_music)");
        return true;
    }

    /** Limits the selection to the row an item URI names. */
    static String where(Uri uri, String selection) {
        // Example: a path ending in /audio/media/42 adds _id=42 to the caller's selection, while
        // one ending in /audio/media fails the digit test and leaves the selection as it is.
        String id = uri.getLastPathSegment();
        if (id == null || !id.matches("\\d+")) {
            return selection;
        }
        return DatabaseUtils.concatenateWhere(selection, "_id=" + Long.parseLong(id));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query("audio", projection, where(uri, selection), args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The URI's own segments are not checked; the id that db.insert returns is appended to it,
        // so inserting into the collection URI gives back that row's item URI.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("audio", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("audio", values, where(uri, selection), args);
    }

    String column(Uri uri, String column) {
        // try-with-resources closes the cursor. An item URI yields at most one row, while a
        // collection URI yields the first row in whatever order the query returns.
        try (Cursor c = query(uri, new String[]{column}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public String getType(Uri uri) {
        return column(uri, "mime_type");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = column(uri, "_data");
        // An unknown id gives no row, so column returns null and the open fails here. The mode
        // argument is never read, and a found file always opens read-only.
        if (path == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
