/*
 * Maps ConvertedFile entities to rows of the CONVERTED_FILE table for greenDAO, which calls these
 * methods while inserting, updating and loading. Properties gives each field an ordinal that
 * matches its position in createTable and its cursor offset, and, plus one, its statement
 * parameter index. Writes go through the two bindValues overloads; reads go through readKey and
 * the readEntity pair; updateKeyAfterInsert copies SQLite's new row id back into the entity. Dates
 * are stored as epoch milliseconds, nullable object fields as NULL, and int fields as NOT NULL
 * integers.
 */
package com.zenvafen.videoconverter.data.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CONVERTED_FILE".
*/
public class ConvertedFileDao extends AbstractDao<ConvertedFile, Long> {

    /**
     * The same name is also written literally inside createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "CONVERTED_FILE";

    /**
     * Properties of entity ConvertedFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is the key, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SourcePath = new Property(1, String.class, "sourcePath", false, "SOURCE_PATH");
        public final static Property OutputPath = new Property(2, String.class, "outputPath", false, "OUTPUT_PATH");
        /**
         * Declared as Date but stored as INTEGER milliseconds; the conversion happens in
         * bindValues and readEntity.
         */
        public final static Property LastModified = new Property(3, Date.class, "lastModified", false, "LAST_MODIFIED");
        /**
         * The int properties map to NOT NULL columns and are bound on every write, so those
         * columns never hold NULL.
         */
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Host = new Property(5, int.class, "host", false, "HOST");
        public final static Property ProcessID = new Property(6, String.class, "processID", false, "PROCESS_ID");
        public final static Property ProcessUrl = new Property(7, String.class, "processUrl", false, "PROCESS_URL");
        public final static Property UploadUrl = new Property(8, String.class, "uploadUrl", false, "UPLOAD_URL");
        public final static Property DownloadUrl = new Property(9, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property InputFormat = new Property(10, String.class, "inputFormat", false, "INPUT_FORMAT");
        public final static Property OutputName = new Property(11, String.class, "outputName", false, "OUTPUT_NAME");
        public final static Property OutputFormat = new Property(12, String.class, "outputFormat", false, "OUTPUT_FORMAT");
        public final static Property UploadPercentage = new Property(13, int.class, "uploadPercentage", false, "UPLOAD_PERCENTAGE");
        public final static Property DownloadPercentage = new Property(14, int.class, "downloadPercentage", false, "DOWNLOAD_PERCENTAGE");
        public final static Property RetryCount = new Property(15, int.class, "retryCount", false, "RETRY_COUNT");
    }


    /**
     * Built without a session; the two-argument form below is the one DaoSession uses.
     */
    public ConvertedFileDao(DaoConfig config) {
        super(config);
    }
    
    public ConvertedFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; with false it fails there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since readEntity reads cursor
        // columns by those positions.
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERTED_FILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SOURCE_PATH\" TEXT," + // 1: sourcePath
                "\"OUTPUT_PATH\" TEXT," + // 2: outputPath
                "\"LAST_MODIFIED\" INTEGER," + // 3: lastModified
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"HOST\" INTEGER NOT NULL ," + // 5: host
                "\"PROCESS_ID\" TEXT," + // 6: processID
                "\"PROCESS_URL\" TEXT," + // 7: processUrl
                "\"UPLOAD_URL\" TEXT," + // 8: uploadUrl
                "\"DOWNLOAD_URL\" TEXT," + // 9: downloadUrl
                "\"INPUT_FORMAT\" TEXT," + // 10: inputFormat
                "\"OUTPUT_NAME\" TEXT," + // 11: outputName
                "\"OUTPUT_FORMAT\" TEXT," + // 12: outputFormat
                "\"UPLOAD_PERCENTAGE\" INTEGER NOT NULL ," + // 13: uploadPercentage
                "\"DOWNLOAD_PERCENTAGE\" INTEGER NOT NULL ," + // 14: downloadPercentage
                "\"RETRY_COUNT\" INTEGER NOT NULL );"); // 15: retryCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes every stored record along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERTED_FILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConvertedFile entity) {
        // Statements are reused between entities, so clearing first makes any field left unbound
        // below go in as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so the NULL key lets AUTOINCREMENT choose the
            // id on insert.
            stmt.bindLong(1, id);
        }
 
        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(2, sourcePath);
        }
 
        String outputPath = entity.getOutputPath();
        if (outputPath != null) {
            stmt.bindString(3, outputPath);
        }
 
        java.util.Date lastModified = entity.getLastModified();
        if (lastModified != null) {
            // Example: a Date 1000 ms after the epoch is stored as 1000.
            stmt.bindLong(4, lastModified.getTime());
        }
        // Primitive fields have no null case, so they are bound unconditionally.
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getHost());
 
        String processID = entity.getProcessID();
        if (processID != null) {
            stmt.bindString(7, processID);
        }
 
        String processUrl = entity.getProcessUrl();
        if (processUrl != null) {
            stmt.bindString(8, processUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(9, uploadUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(10, downloadUrl);
        }
 
        String inputFormat = entity.getInputFormat();
        if (inputFormat != null) {
            stmt.bindString(11, inputFormat);
        }
 
        String outputName = entity.getOutputName();
        if (outputName != null) {
            stmt.bindString(12, outputName);
        }
 
        String outputFormat = entity.getOutputFormat();
        if (outputFormat != null) {
            stmt.bindString(13, outputFormat);
        }
        // Parameters 14 to 16 carry ordinals 13 to 15, since statement parameters count from one.
        stmt.bindLong(14, entity.getUploadPercentage());
        stmt.bindLong(15, entity.getDownloadPercentage());
        stmt.bindLong(16, entity.getRetryCount());
    }

    /**
     * Same bindings as the overload above, for a raw SQLiteStatement; any column change has to be
     * made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConvertedFile entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sourcePath = entity.getSourcePath();
        if (sourcePath != null) {
            stmt.bindString(2, sourcePath);
        }
 
        String outputPath = entity.getOutputPath();
        if (outputPath != null) {
            stmt.bindString(3, outputPath);
        }
 
        java.util.Date lastModified = entity.getLastModified();
        if (lastModified != null) {
            stmt.bindLong(4, lastModified.getTime());
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getHost());
 
        String processID = entity.getProcessID();
        if (processID != null) {
            stmt.bindString(7, processID);
        }
 
        String processUrl = entity.getProcessUrl();
        if (processUrl != null) {
            stmt.bindString(8, processUrl);
        }
 
        String uploadUrl = entity.getUploadUrl();
        if (uploadUrl != null) {
            stmt.bindString(9, uploadUrl);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(10, downloadUrl);
        }
 
        String inputFormat = entity.getInputFormat();
        if (inputFormat != null) {
            stmt.bindString(11, inputFormat);
        }
 
        String outputName = entity.getOutputName();
        if (outputName != null) {
            stmt.bindString(12, outputName);
        }
 
        String outputFormat = entity.getOutputFormat();
        if (outputFormat != null) {
            stmt.bindString(13, outputFormat);
        }
        stmt.bindLong(14, entity.getUploadPercentage());
        stmt.bindLong(15, entity.getDownloadPercentage());
        stmt.bindLong(16, entity.getRetryCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is the first of
        // them; a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ConvertedFile readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, while the int columns are NOT NULL
        // and read directly.
        ConvertedFile entity = new ConvertedFile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sourcePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // outputPath
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)), // lastModified
            cursor.getInt(offset + 4), // status
            cursor.getInt(offset + 5), // host
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // processID
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // processUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uploadUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // downloadUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // inputFormat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // outputName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // outputFormat
            cursor.getInt(offset + 13), // uploadPercentage
            cursor.getInt(offset + 14), // downloadPercentage
            cursor.getInt(offset + 15) // retryCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ConvertedFile entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, so no field keeps its
        // earlier value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSourcePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOutputPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastModified(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setHost(cursor.getInt(offset + 5));
        entity.setProcessID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProcessUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUploadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDownloadUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setInputFormat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOutputName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOutputFormat(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUploadPercentage(cursor.getInt(offset + 13));
        entity.setDownloadPercentage(cursor.getInt(offset + 14));
        entity.setRetryCount(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ConvertedFile entity, long rowId) {
        // The SQLite row id is the AUTOINCREMENT _id, so the entity gets its key here right after
        // insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ConvertedFile entity) {
        // Accepts a null entity, returning null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ConvertedFile entity) {
        // A null id marks an entity not yet inserted; unlike getKey this dereferences entity, so a
        // null argument throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that ConvertedFile instances can be modified, which the in-place
        // readEntity above relies on.
        return true;
    }
    
}
