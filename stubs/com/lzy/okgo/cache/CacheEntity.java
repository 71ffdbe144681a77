// Replacement for OkGo's cache entry (com.lzy.okgo, not served by any registry): a cached value
// with its key and expiry time, turned into and read back from a row of the "cache" table
// (columns key, localExpire, data; the data is Java-serialized).
package com.lzy.okgo.cache;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheEntity<T> implements Serializable {

    public static final String KEY = "key";
    public static final String LOCAL_EXPIRE = "localExpire";
    public static final String DATA = "data";

    private String key;
    private long localExpire;
    private T data;

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Only key, expiry and data are written; OkGo's own entry also keeps the response headers in a
     * "head" column, so rows written here carry none.
     */
    public static ContentValues getContentValues(CacheEntity<?> entity) {
        ContentValues values = new ContentValues();
        values.put(KEY, entity.key);
        values.put(LOCAL_EXPIRE, entity.localExpire);
        values.put(DATA, toBytes(entity.data));
        return values;
    }

    @SuppressWarnings("unchecked")
    public static <T> CacheEntity<T> parseCursorToBean(Cursor cursor) {
        CacheEntity<T> entity = new CacheEntity<>();
        entity.key = cursor.getString(cursor.getColumnIndex(KEY));
        entity.localExpire = cursor.getLong(cursor.getColumnIndex(LOCAL_EXPIRE));
        entity.data = (T) toObject(cursor.getBlob(cursor.getColumnIndex(DATA)));
        return entity;
    }

    private static byte[] toBytes(Object value) {
        if (value == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    private static Object toObject(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
