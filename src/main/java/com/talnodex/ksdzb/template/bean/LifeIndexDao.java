/*
 * Maps LifeIndex entities, which are four nullable text fields, to the LifeIndex table for
 * greenDAO. bindValues writes the fields at indices 1 to 4, readEntity reads them back from a
 * cursor offset, and createTable and dropTable manage the schema. The key type is Void, and every
 * key method returns null or false. Rows are told apart only by their column values, so loading,
 * updating or deleting one entity by key has no key to work with.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.bytedance.msdk.support.LifeIndex;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Life indices of a city (table "LifeIndex"). The entity has no primary key: query and
 * delete rows by CityId.
 */
public class LifeIndexDao extends AbstractDao<LifeIndex, Void> {

    public static final String TABLENAME = "LifeIndex";

    /**
     * Properties of entity LifeIndex.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 follow the column order that createTable, bindValues and readEntity all
         * rely on.
         */
        public final static Property CityId = new Property(0, String.class, "cityId", false, "CITY_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index = new Property(2, String.class, "index", false, "INDEX");
        public final static Property Details = new Property(3, String.class, "details", false, "DETAILS");
    }

    public LifeIndexDao(DaoConfig config) {
        super(config);
    }

    public LifeIndexDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With no PRIMARY KEY column, only SQLite's hidden rowid tells rows apart, so inserting
        // the same city twice leaves two rows. INDEX is an SQL keyword, and the double quotes let
        // it name a column.
        db.execSQL("CREATE TABLE " + constraint + "\"LifeIndex\" (" + //
                "\"CITY_ID\" TEXT," + // 0: cityId
                "\"NAME\" TEXT," + // 1: name
                "\"INDEX\" TEXT," + // 2: index
                "\"DETAILS\" TEXT);"); // 3: details
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LifeIndex\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LifeIndex entity) {
        // The statement is reused and null fields are skipped below; clearing makes each skipped
        // parameter NULL rather than the last entity's value.
        stmt.clearBindings();

        String cityId = entity.getCityId();
        // A null cityId is stored as NULL, and such a row matches no equality query on CityId.
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LifeIndex entity) {
        // Mirror of the DatabaseStatement overload for the platform statement type; the indices
        // must stay identical.
        stmt.clearBindings();

        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(1, cityId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }

        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(4, details);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields null whatever the offset.
        return null;
    }

    @Override
    public LifeIndex readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+3, and each NULL comes back as a null field.
        LifeIndex entity = new LifeIndex( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // cityId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // details
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LifeIndex entity, int offset) {
        // Overwrites all four fields of an existing object, setting to null those whose column is
        // NULL.
        entity.setCityId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDetails(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The insert's rowId is discarded because the entity has no field to keep it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(LifeIndex entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(LifeIndex entity) {
        // Null for every entity, including a null one.
        return null;
    }

    @Override
    public boolean hasKey(LifeIndex entity) {
        // No primary key column: rows cannot be addressed one by one.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
