package com.sollarel.vtbnote.ui.mime.add.fra;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseFragment;
import com.sollarel.commonlibrary.utils.ToastUtils;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.NoteTimeDaoUtil;
import com.sollarel.vtbnote.ui.mime.add.NoteAddActivity;
import com.sollarel.vtbnote.utils.VTBTimeUtils;

import java.util.Calendar;

/**
 * Memo and notebook page of NoteAddActivity: title, text and the note's time, which starts at now
 * (or at the edited note's time) and is changed through showTime().
 */
public class TwoAddFragment extends BaseFragment {
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The note being edited; null for a new one.
     */
    protected NoteTimeEntity note;
    protected final Calendar time = Calendar.getInstance();

    public static TwoAddFragment newInstance() {
        return new TwoAddFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_add_two;
    }

    /**
     * Called before the views exist: the fields are filled in initView.
     */
    public void setNoteTime(NoteTimeEntity entity) {
        note = entity;
    }

    @Override
    public void initView() {
        if (note != null) {
            etTitle.setText(note.getTitle());
            etDesc.setText(note.getDesc());
            time.setTimeInMillis(note.getDate());
        }
        showTimeText();
    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View v) {
    }

    private void showTimeText() {
        tvTime.setText(VTBTimeUtils.formatDateTime(time.getTimeInMillis(), "yyyy-MM-dd HH:mm"));
    }

    /**
     * Picks a date, then a time of day.
     */
    public void showTime() {
        new DatePickerDialog(mContext, (view, year, month, day) -> {
            time.set(year, month, day);
            new TimePickerDialog(mContext, (picker, hour, minute) -> {
                time.set(Calendar.HOUR_OF_DAY, hour);
                time.set(Calendar.MINUTE, minute);
                time.set(Calendar.SECOND, 0);
                time.set(Calendar.MILLISECOND, 0);
                showTimeText();
            }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), true).show();
        }, time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Saves the page as a note of this type; an edited note keeps its id, so its row is replaced.
     * An empty title is refused.
     */
    public void save(String type) {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请先输入标题");
            return;
        }
        NoteTimeEntity entity = new NoteTimeEntity();
        if (note != null) {
            entity.setId(note.getId());
        }
        entity.setType(type);
        entity.setTitle(title);
        entity.setDesc(etDesc.getText().toString().trim());
        entity.setDate(time.getTimeInMillis());
        entity.setEndTime(time.getTimeInMillis());
        beforeSave(entity);
        new NoteTimeDaoUtil(mContext).insertNoteTime(entity);
        ((NoteAddActivity) getActivity()).finishAct();
    }

    /**
     * Runs once the new values are set, while note still holds the old ones.
     */
    protected void beforeSave(NoteTimeEntity entity) {
    }
}
