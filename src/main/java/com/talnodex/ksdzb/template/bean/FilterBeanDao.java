/*
 * Maps FilterBean entities to the FilterBean table for greenDAO. createTable and dropTable manage
 * the schema, both bindValues write an entity into a statement in the column order _id, NAME,
 * PATH, and the readEntity pair build or refill an entity from a cursor starting at a given
 * offset. The Long key is SQLite's row id: an entity saved with a null id gets one assigned, and
 * updateKeyAfterInsert copies it back.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.talnodex.ksdzb.freestyle.FilterBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Camera filters (table "FilterBean"): name and resource path, auto-increment id.
 */
public class FilterBeanDao extends AbstractDao<FilterBean, Long> {

    public static final String TABLENAME = "FilterBean";

    /**
     * Properties of entity FilterBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the cursor offsets and, plus one, the bind indices, so reordering a
         * property means createTable, bindValues and readEntity must change with it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
    }

    public FilterBeanDao(DaoConfig config) {
        super(config);
    }

    public FilterBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets setup run against a database that already holds the table without an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FilterBean\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PATH\" TEXT);"); // 2: path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FilterBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterBean entity) {
        // Statements are reused and null fields below are skipped; clearing first makes every
        // skipped parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL, so on insert AUTOINCREMENT picks the next id, one above the
        // largest ever used in the table.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterBean entity) {
        // Same binding for the platform SQLiteStatement; both overloads must keep the same
        // indices.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 of this entity's block holds _id; offset places that block inside wider, joined
        // rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilterBean readEntity(Cursor cursor, int offset) {
        FilterBean entity = new FilterBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // path
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilterBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilterBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY the insert's rowId is the id itself, so storing it lets the
        // entity be updated or deleted by key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilterBean entity) {
        // Entities not yet inserted have a null id and report no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
