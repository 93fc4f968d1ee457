/*
 * Maps MinimalEntity objects to rows of the MINIMAL_ENTITY table for greenDAO: an id primary key
 * plus phone and plate text columns. createTable and dropTable manage the schema, and bindValues
 * writes an entity's fields into statement parameters 1 to 3. readKey and readEntity rebuild
 * entities from cursor columns starting at a given offset. All of these share one column order, so
 * the Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor offsets must
 * change together. After an insert, updateKeyAfterInsert copies the new row id back onto the
 * entity.
 */
package com.bravavo.timenode.www.data.source.db.manager.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.bravavo.timenode.www.data.source.db.manager.DaoSession;
import com.bravavo.timenode.www.data.source.db.manager.entity.MinimalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MINIMAL_ENTITY".
 */
public class MinimalEntityDao extends AbstractDao<MinimalEntity, Long> {

    public static final String TABLENAME = "MINIMAL_ENTITY";

    /**
     * Properties of entity MinimalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order used in createTable, bindValues and
         * readEntity; Id is the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property phoneNumber = new Property(1, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property plateNumber = new Property(2, String.class, "plateNumber", false, "PLATE_NUMBER");
    }


    public MinimalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MinimalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements do nothing on an existing schema instead of
        // failing, for example CREATE TABLE IF NOT EXISTS "MINIMAL_ENTITY".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MINIMAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE_NUMBER\" TEXT," + // 1: phoneNumber
                "\"PLATE_NUMBER\" TEXT);"); // 2: plateNumber
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDENT_STU_NO ON \"MINIMAL_ENTITY\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MINIMAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MinimalEntity entity) {
        // The statement can be reused, and a null field below binds nothing, so clearing first
        // makes that parameter SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the next rowid on insert.
            stmt.bindLong(1, id);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
 
        String plateNumber = entity.getPlateNumber();
        if (plateNumber != null) {
            stmt.bindString(3, plateNumber);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two overloads must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MinimalEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(2, phoneNumber);
        }
 
        String plateNumber = entity.getPlateNumber();
        if (plateNumber != null) {
            stmt.bindString(3, plateNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is column
        // offset+0; a NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MinimalEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+2, and each NULL column becomes a null field, because
        // getLong and getString alone would return 0 or lose the null.
        MinimalEntity entity = new MinimalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phoneNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // plateNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MinimalEntity entity, int offset) {
        // Fills an existing entity in place, using the same column mapping as the readEntity
        // overload that builds a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhoneNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlateNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MinimalEntity entity, long rowId) {
        // Stores the rowid that SQLite returned for the insert; for example, an entity saved with
        // a null id has id 5 afterwards if 5 was assigned.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MinimalEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MinimalEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows of this table by their key.
        return true;
    }
    
}
