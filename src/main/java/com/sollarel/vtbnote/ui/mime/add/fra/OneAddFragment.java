/*
 * Adds a unit choice and calendar sync to the memo page. initView asks for calendar access, reads
 * the unit from an edited note before the shared fields are filled, and a tap on the unit row
 * opens SelectDialog with the current unit preselected. save() stores the page as a countdown, and
 * beforeSave puts the unit on it and replaces the calendar event.
 */
package com.sollarel.vtbnote.ui.mime.add.fra;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollarel.commonlibrary.utils.PermissionUtil;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.utils.CalendarUtils;
import com.sollarel.vtbnote.widget.dialog.SelectDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Countdown page of NoteAddActivity: the memo page plus the unit of the remaining-time text, and
 * a calendar event at the target time.
 */
public class OneAddFragment extends TwoAddFragment {
    @BindView(R.id.tv_unit)
    TextView tvUnit;

    /**
     * In the order of the unit codes that OneMainFragment formats.
     */
    private static final List<String> UNITS = Arrays.asList("天时分秒", "秒", "分", "时", "天");
    /**
     * Both the index into UNITS and the stored unit code; 0 for a new countdown.
     */
    private int unit;

    public static OneAddFragment newInstance() {
        return new OneAddFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_add_one;
    }

    @Override
    public void initView() {
        // Does not wait for the answer; the form opens whether or not access is granted.
        PermissionUtil.requestCalendarPermissions(getActivity());
        if (note != null) {
            unit = note.getUnit();
        }
        // The unit is read first so showUnit, run next, shows the edited note's unit; super fills
        // the title, text and time.
        super.initView();
        showUnit();
    }

    @Override
    public void bindEvent() {
        // Replaces the parent's empty bindEvent, so only the time and unit rows react to taps.
        tvTime.setOnClickListener(this);
        tvUnit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:
                showTime();
                break;
            case R.id.tv_unit:
                new SelectDialog(mContext, (position, name) -> {
                    // The picked list position is stored as the unit code itself: position 2
                    // stores unit 2 and shows 分.
                    unit = position;
                    showUnit();
                }).show("显示单位", UNITS, unit);
                break;
        }
    }

    private void showUnit() {
        // A stored unit outside 0 to 4 makes get throw IndexOutOfBoundsException.
        tvUnit.setText("显示单位：" + UNITS.get(unit));
    }

    public void save() {
        save("countdown");
    }

    /**
     * An edited countdown's old calendar event gives way to the new one.
     */
    @Override
    protected void beforeSave(NoteTimeEntity entity) {
        entity.setUnit(unit);
        if (note != null) {
            // The old event is found by the note's previous title, text and times, which is why
            // this must run before note changes.
            CalendarUtils.deleteCalendarEvent(mContext, note.getTitle(), note.getDesc(), note.getDate(), note.getEndTime());
        }
        // date and endTime are the same picked time, since save sets both from it.
        CalendarUtils.addCalendarEvent(mContext, entity.getTitle(), entity.getDesc(), entity.getDate(), entity.getEndTime());
    }
}
