/*
 * Opens the app's local SQLite database through greenDAO and stores phone and plate number pairs
 * in it. getInstance lazily builds a single shared instance with double-checked locking. The
 * constructor opens a writable database named newusercar.db and keeps one DaoSession that every
 * DAO call below goes through. saveUserCar inserts one row, and testDemoDB reads back every row.
 */
package com.bravavo.timenode.www.data.source.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bravavo.timenode.www.data.source.DBDataSource;
import com.bravavo.timenode.www.data.source.db.manager.DaoMaster;
import com.bravavo.timenode.www.data.source.db.manager.DaoSession;
import com.bravavo.timenode.www.data.source.db.manager.entity.MinimalEntity;

import java.util.List;

public class DBDataSourceImpl implements DBDataSource {
    /**
     * volatile so that a thread which sees a non-null INSTANCE outside the lock also sees it fully
     * constructed.
     */
    private static volatile DBDataSourceImpl INSTANCE = null;
    private DaoSession daoSession;

    public static DBDataSourceImpl getInstance(Context context){
        if (INSTANCE == null){
            synchronized (DBDataSourceImpl.class){
                // Checked again under the lock because another thread may have created the
                // instance while this one was waiting.
                if (INSTANCE == null){
                    INSTANCE = new DBDataSourceImpl(context);
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance(){
        INSTANCE = null;
    }


    private DBDataSourceImpl(Context context) {
        //初始化数据库信息
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "newusercar.db");
        // Opens the database file, creating it if it is absent, so the session built below can
        // write to it.
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public  DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void saveUserCar(String phoneNumber,String plateNumber) {
        MinimalEntity minimalEntity = new MinimalEntity();
        minimalEntity.setPhoneNumber(phoneNumber);
        minimalEntity.setPlateNumber(plateNumber);
        // The id is left null, so the database assigns a new one on each call; the only unique
        // index is on _id, so saving the same pair twice stores two rows.
        daoSession.getMinimalEntityDao().insert(minimalEntity);
    }

    @Override
    public List<MinimalEntity> testDemoDB() {
        // An unfiltered query that returns every stored row as a list, which is empty when the
        // table has none.
        List<MinimalEntity> carInfoList = daoSession.getMinimalEntityDao().queryBuilder().list();
        return carInfoList;
    }
}
