/*
 * Fills life rows with the name, the birthday as a date, and a round head picture loaded from the
 * entry's path when it has one.
 */
package com.sollarel.vtbnote.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sollarel.commonlibrary.base.BaseRecylerAdapter;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.LifeEntity;
import com.sollarel.vtbnote.utils.BitmapUtil;
import com.sollarel.vtbnote.utils.VTBTimeUtils;

import java.util.List;

public class LifeAdapter extends BaseRecylerAdapter<LifeEntity> {

    public LifeAdapter(Context context, List<LifeEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, LifeEntity item) {
        holder.setText(R.id.tv_name, item.getName());
        // The pattern keeps only the day, so the time of day in the stored millis is not shown.
        holder.setText(R.id.tv_birthday, VTBTimeUtils.formatDateTime(item.getBirthday(), "yyyy-MM-dd"));
        // Unlike setText, this assumes the row layout has iv_head: without it head is null and the
        // next line throws.
        ImageView head = holder.getView(R.id.iv_head);
        // Rows are reused: one without a picture shows the default head again.
        head.setImageResource(R.drawable.ic_head);
        // null and an empty path both leave the default head in place.
        if (!TextUtils.isEmpty(item.getHeadPath())) {
            BitmapUtil.displayCircle(head, item.getHeadPath(), false, mContext);
        }
    }
}
