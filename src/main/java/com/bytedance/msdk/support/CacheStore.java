/*
 * Stores okgo CacheEntity objects as rows of a "cache" table through DatabaseTable, using
 * CacheEntity's own cursor and ContentValues converters, and offers lookup, insert and delete by
 * the key column. A shared instance is built lazily by the nested holder class when getInstance is
 * first called, though the public constructor still allows other instances.
 */
package com.bytedance.msdk.support;

import android.content.ContentValues;
import android.database.Cursor;

import com.lzy.okgo.cache.CacheEntity;

import java.util.List;

public class CacheStore extends DatabaseTable<CacheEntity<?>> {

    public static class InstanceHolder {

        public static final CacheStore INSTANCE = new CacheStore();

        public static CacheStore getInstance() {
            return INSTANCE;
        }
        
    }

    public static CacheStore getInstance() {
        return InstanceHolder.getInstance();
    }
    
    public boolean deleteByKey(String key){
        // A null key returns false without touching the table.
        if (key == null) return false;
        return delete("key=?", new String[]{key});
    }

    @Override
    public String getTableName() {
        return "cache";
    }

    public CacheStore() {
        super(new CacheTableInfo());
    }

    @Override
    public CacheEntity<?> parseCursor(Cursor cursor) {
        return CacheEntity.parseCursorToBean(cursor);
    }

    @Override
    public ContentValues toContentValues(CacheEntity<?> value) {
        return CacheEntity.getContentValues(value);
    }

    public CacheEntity<?> getByKey(String key){
        if (key == null) return null;
        List<CacheEntity<?>> query = query("key=?", new String[]{key});
        // If several rows carry the key, the first row the query returns wins; no matching row
        // gives null.
        return query.size() > 0 ? query.get(0) : null;
    }
    
    /**
     * The given key replaces any key already set on the entity before the insert, and the same
     * entity object is returned.
     */
    public <T> CacheEntity<T> put(String key, CacheEntity<T> entity) {

        entity.setKey(key);
        insert(entity);

        return entity;
    }
    
}
