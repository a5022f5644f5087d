/*
 * Shows one note read from the intent, with a back button and an edit button. Editing starts
 * NoteAddActivity for a result and hands it the note under the key noteE, and a result of code 1
 * that carries data closes this screen as well.
 */
package com.sollarel.vtbnote.ui.mime.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseActivity;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.ui.mime.add.NoteAddActivity;
import com.sollarel.vtbnote.utils.VTBTimeUtils;

/**
 * Read-only view of one note passed as "note"; 编辑 opens NoteAddActivity on it.
 */
public class NoteDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private NoteTimeEntity note;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity binds the views here and runs initView and bindEvent, so note is read
        // during this call.
        setContentView(R.layout.activity_note_details);
    }

    @Override
    public void initView() {
        // The caller must put a NoteTimeEntity under "note"; without one, note is null and the
        // next line throws NullPointerException.
        note = (NoteTimeEntity) getIntent().getSerializableExtra("note");
        tvTitle.setText(note.getTitle());
        // Only date is shown; endTime is not shown on this screen.
        tvTime.setText(VTBTimeUtils.formatDateTime(note.getDate(), "yyyy-MM-dd HH:mm"));
        tvDesc.setText(note.getDesc());
    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_edit:
                Intent intent = new Intent(mContext, NoteAddActivity.class);
                // Handed on under the key noteE, not "note".
                intent.putExtra("noteE", note);
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * A saved edit closes this screen, which still shows the note as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1 and data must be present; leaving the edit screen with back gives
        // RESULT_CANCELED (0) and keeps this screen open.
        if (requestCode == 1 && resultCode == 1 && data != null) {
            finish();
        }
    }
}
