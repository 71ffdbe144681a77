/*
 * Maps RingLatelyPlayBean entities to their own table, which has the same eleven-column layout as
 * the Music table: TYPE as a non-null integer, ten text columns, and RING_ID at position 7 as the
 * text primary key. Writes bind fields at indices 1 to 11 in column order, reads rebuild or refill
 * an entity from a cursor offset, and every key method works on ringId. Since the caller must set
 * ringId, an insert never changes the entity's key and the SQLite row id goes unused.
 */
package com.talnodex.ksdzb.template.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.msdk.support.DaoSession;
import com.talnodex.ksdzb.bean.response.RingLatelyPlayBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Recently played rings (table "RingLatelyPlayBean"), keyed by ring id, so playing a ring
 * again replaces its row (insertOrReplace).
 */
public class RingLatelyPlayBeanDao extends AbstractDao<RingLatelyPlayBean, String> {

    public static final String TABLENAME = "RingLatelyPlayBean";

    /**
     * Properties of entity RingLatelyPlayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A property's ordinal equals its cursor offset and is one less than its bind index;
         * RingId keeps ordinal 7 even though it is the key.
         */
        public final static Property Type = new Property(0, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Artist = new Property(2, String.class, "artist", false, "ARTIST");
        public final static Property Album = new Property(3, String.class, "album", false, "ALBUM");
        public final static Property CoverPath = new Property(4, String.class, "coverPath", false, "COVER_PATH");
        public final static Property Duration = new Property(5, String.class, "duration", false, "DURATION");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property RingId = new Property(7, String.class, "ringId", true, "RING_ID");
        public final static Property AWord = new Property(8, String.class, "aWord", false, "A_WORD");
        public final static Property ListenCount = new Property(9, String.class, "listenCount", false, "LISTEN_COUNT");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
    }

    public RingLatelyPlayBeanDao(DaoConfig config) {
        super(config);
    }

    public RingLatelyPlayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets creation run against an existing table without an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // RING_ID TEXT PRIMARY KEY NOT NULL keeps one row per ring: a second plain insert of the
        // same id fails, an insert with a null id fails, and the key stays separate from SQLite's
        // rowid. The remaining text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RingLatelyPlayBean\" (" + //
                "\"TYPE\" INTEGER NOT NULL ," + // 0: type
                "\"TITLE\" TEXT," + // 1: title
                "\"ARTIST\" TEXT," + // 2: artist
                "\"ALBUM\" TEXT," + // 3: album
                "\"COVER_PATH\" TEXT," + // 4: coverPath
                "\"DURATION\" TEXT," + // 5: duration
                "\"PATH\" TEXT," + // 6: path
                "\"RING_ID\" TEXT PRIMARY KEY NOT NULL ," + // 7: ringId
                "\"A_WORD\" TEXT," + // 8: aWord
                "\"LISTEN_COUNT\" TEXT," + // 9: listenCount
                "\"ICON\" TEXT);"); // 10: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run even when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RingLatelyPlayBean\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RingLatelyPlayBean entity) {
        // The statement is reused, and the nullable text fields below are bound only when set;
        // clearing first turns every skipped parameter into NULL rather than the previous entity's
        // value.
        stmt.clearBindings();

        // type is a primitive int and is always bound, which satisfies the NOT NULL column.
        stmt.bindLong(1, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(3, artist);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        String ringId = entity.getRingId();
        if (ringId != null) {
            // Index 8 holds the key; if ringId is null the parameter stays NULL and the NOT NULL
            // constraint makes the write fail.
            stmt.bindString(8, ringId);
        }

        String aWord = entity.getAWord();
        if (aWord != null) {
            stmt.bindString(9, aWord);
        }

        String listenCount = entity.getListenCount();
        // LISTEN_COUNT is bound as text, so any count stored in it compares as a string: "9" sorts
        // after "10".
        if (listenCount != null) {
            stmt.bindString(10, listenCount);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RingLatelyPlayBean entity) {
        // Same bindings for the platform SQLiteStatement; the indices must match the overload
        // above.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String artist = entity.getArtist();
        if (artist != null) {
            stmt.bindString(3, artist);
        }

        String album = entity.getAlbum();
        if (album != null) {
            stmt.bindString(4, album);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(5, coverPath);
        }

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(6, duration);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        String ringId = entity.getRingId();
        if (ringId != null) {
            stmt.bindString(8, ringId);
        }

        String aWord = entity.getAWord();
        if (aWord != null) {
            stmt.bindString(9, aWord);
        }

        String listenCount = entity.getListenCount();
        if (listenCount != null) {
            stmt.bindString(10, listenCount);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the eighth column of the entity's block: offset 0 reads column 7, offset 3
        // reads column 10.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }

    @Override
    public RingLatelyPlayBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 10, the order the entity constructor expects.
        RingLatelyPlayBean entity = new RingLatelyPlayBean( //
            cursor.getInt(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // artist
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // album
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // coverPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // duration
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ringId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // aWord
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // listenCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RingLatelyPlayBean entity, int offset) {
        // Overwrites every field of an existing instance, turning NULL columns into null fields.
        entity.setType(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArtist(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCoverPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDuration(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRingId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAWord(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setListenCount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final String updateKeyAfterInsert(RingLatelyPlayBean entity, long rowId) {
        // Returns the ringId the caller set; rowId is SQLite's internal row number and is not
        // stored.
        return entity.getRingId();
    }

    @Override
    public String getKey(RingLatelyPlayBean entity) {
        if (entity != null) {
            // A null entity yields a null key.
            return entity.getRingId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RingLatelyPlayBean entity) {
        // A null ringId means no key, and the schema would reject such a row.
        return entity.getRingId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
