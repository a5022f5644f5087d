package com.sollarel.vtbnote.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database: the NOTE_TIME and LIFE tables behind the two DaoUtils.
 */
class DbHelper extends SQLiteOpenHelper {
    static final String NOTE_TIME = "NOTE_TIME";
    static final String LIFE = "LIFE";

    DbHelper(Context context) {
        super(context.getApplicationContext(), "vtbnote.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NOTE_TIME (_id INTEGER PRIMARY KEY AUTOINCREMENT, TYPE TEXT, TITLE TEXT,"
                + " DESCRIPTION TEXT, DATE INTEGER, END_TIME INTEGER, UNIT INTEGER)");
        db.execSQL("CREATE TABLE LIFE (_id INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT, BIRTHDAY INTEGER,"
                + " ESTIMATE_YEAR INTEGER, ESTIMATE_MONTH INTEGER, UNIT INTEGER, HEAD_PATH TEXT, CREAT_TIME INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Inserts a row without an id and returns its new id; a row with an id replaces the stored one.
     */
    long save(String table, Long id, ContentValues values) {
        if (id != null) {
            values.put("_id", id);
        }
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    void delete(String table, Long id) {
        getWritableDatabase().delete(table, "_id = ?", new String[]{String.valueOf(id)});
    }
}
