/*
 * Maps NoteTimeEntity to the NOTE_TIME table: insertNoteTime turns a note into column values and
 * lets DbHelper insert or replace, getAllNoteTime reads the notes of one type in id order, and
 * deleteNoteTime removes one row by id. Each instance opens its own DbHelper.
 */
package com.sollarel.vtbnote.greendao.daoUtils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.sollarel.vtbnote.entitys.NoteTimeEntity;

import java.util.ArrayList;
import java.util.List;

public class NoteTimeDaoUtil {
    private final DbHelper helper;

    public NoteTimeDaoUtil(Context context) {
        helper = new DbHelper(context);
    }

    /**
     * Saves a new note, or replaces the stored one when the note already has an id.
     */
    public void insertNoteTime(NoteTimeEntity entity) {
        ContentValues values = new ContentValues();
        values.put("TYPE", entity.getType());
        values.put("TITLE", entity.getTitle());
        values.put("DESCRIPTION", entity.getDesc());
        values.put("DATE", entity.getDate());
        values.put("END_TIME", entity.getEndTime());
        values.put("UNIT", entity.getUnit());
        // Writing the returned id back means the same object, saved again, replaces its row; -1
        // means the insert failed.
        entity.setId(helper.save(DbHelper.NOTE_TIME, entity.getId(), values));
    }

    /**
     * Only rows whose TYPE equals type come back, oldest id first; a type with no rows gives an
     * empty list. last is never set here, so the caller fills it for countdown rows.
     */
    public List<NoteTimeEntity> getAllNoteTime(String type) {
        List<NoteTimeEntity> list = new ArrayList<>();
        // The getters below read by index, so they depend on this column order; the cursor is
        // closed when the block ends.
        try (Cursor c = helper.getReadableDatabase().query(DbHelper.NOTE_TIME,
                new String[]{"_id", "TYPE", "TITLE", "DESCRIPTION", "DATE", "END_TIME", "UNIT"},
                "TYPE = ?", new String[]{type}, null, null, "_id")) {
            while (c.moveToNext()) {
                NoteTimeEntity entity = new NoteTimeEntity();
                entity.setId(c.getLong(0));
                entity.setType(c.getString(1));
                entity.setTitle(c.getString(2));
                // The DESCRIPTION column holds the field named desc.
                entity.setDesc(c.getString(3));
                entity.setDate(c.getLong(4));
                entity.setEndTime(c.getLong(5));
                entity.setUnit(c.getInt(6));
                list.add(entity);
            }
        }
        return list;
    }

    public void deleteNoteTime(NoteTimeEntity entity) {
        helper.delete(DbHelper.NOTE_TIME, entity.getId());
    }
}
