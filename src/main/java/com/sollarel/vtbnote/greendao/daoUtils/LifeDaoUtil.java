/*
 * Maps LifeEntity to the LIFE table: insertLife turns an entry into column values and lets
 * DbHelper insert or replace, getAllLife reads every row back in id order, and deleteLife removes
 * one row by id. Each instance opens its own DbHelper on the application context.
 */
package com.sollarel.vtbnote.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sollarel.vtbnote.entitys.LifeEntity;

import java.util.ArrayList;
import java.util.List;

public class LifeDaoUtil {
    private final DbHelper helper;

    public LifeDaoUtil(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Saves a new entry, or replaces the stored one when the entry already has an id.
     */
    public void insertLife(LifeEntity entity) {
        ContentValues values = new ContentValues();
        values.put("NAME", entity.getName());
        values.put("BIRTHDAY", entity.getBirthday());
        values.put("ESTIMATE_YEAR", entity.getEstimateYear());
        values.put("ESTIMATE_MONTH", entity.getEstimateMonth());
        values.put("UNIT", entity.getUnit());
        values.put("HEAD_PATH", entity.getHeadPath());
        values.put("CREAT_TIME", entity.getCreatTime());
        // Writing the returned id back means the same object, saved again, replaces its row
        // instead of adding one; an id of -1 means the insert failed.
        entity.setId(helper.save(DbHelper.LIFE, entity.getId(), values));
    }

    public List<LifeEntity> getAllLife() {
        List<LifeEntity> list = new ArrayList<>();
        // The getters below read by index, so they depend on this column order: adding a column
        // here means shifting every index after it. try-with-resources closes the cursor even if a
        // read throws.
        try (Cursor c = helper.getReadableDatabase().query(DbHelper.LIFE,
                new String[]{"_id", "NAME", "BIRTHDAY", "ESTIMATE_YEAR", "ESTIMATE_MONTH", "UNIT", "HEAD_PATH", "CREAT_TIME"},
                null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                LifeEntity entity = new LifeEntity();
                entity.setId(c.getLong(0));
                entity.setName(c.getString(1));
                entity.setBirthday(c.getLong(2));
                entity.setEstimateYear(c.getInt(3));
                entity.setEstimateMonth(c.getInt(4));
                entity.setUnit(c.getInt(5));
                // Gives null for an entry saved without a picture.
                entity.setHeadPath(c.getString(6));
                entity.setCreatTime(c.getLong(7));
                list.add(entity);
            }
        }
        return list;
    }

    public void deleteLife(LifeEntity entity) {
        // A null id becomes the text "null" in the where clause and so matches no row.
        helper.delete(DbHelper.LIFE, entity.getId());
    }
}
