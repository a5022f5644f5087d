/*
 * Fills note rows from NoteTimeEntity; which text goes into the time view depends on the layout
 * the adapter was built with.
 */
package com.sollarel.vtbnote.ui.adapter;

import android.content.Context;

import com.sollarel.commonlibrary.base.BaseRecylerAdapter;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.utils.VTBTimeUtils;

import java.util.List;

/**
 * Rows of item_note_one (countdown: title and remaining time), item_note_two (memo) and
 * item_note_three (notebook entry with its time).
 */
public class NoteAdapter extends BaseRecylerAdapter<NoteTimeEntity> {

    public NoteAdapter(Context context, List<NoteTimeEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, NoteTimeEntity item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // setText skips this when the row layout has no tv_desc.
        holder.setText(R.id.tv_desc, item.getDesc());
        // Countdown rows show last, which the caller must set before binding or the view shows
        // nothing; other rows show date down to the minute.
        holder.setText(R.id.tv_time, layoutId == R.layout.item_note_one
                ? item.getLast() : VTBTimeUtils.formatDateTime(item.getDate(), "yyyy-MM-dd HH:mm"));
    }
}
