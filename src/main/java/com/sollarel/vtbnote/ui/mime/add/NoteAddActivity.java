/*
 * A screen for adding or editing a note, with three tabs. A ViewPager holds one OneAddFragment and
 * two TwoAddFragment instances and is kept in step with three radio buttons. initView builds the
 * pages. When the intent carries a "noteE" entity, it selects the page matching the entity's type
 * and hands the entity to that fragment for editing. Checking a button moves the pager, and
 * swiping checks the matching button; the time text shows only on the third page. The submit icon
 * tells the checked tab's fragment to save, and finishAct closes the screen, returning a refresh
 * result when editing.
 */
package com.sollarel.vtbnote.ui.mime.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseActivity;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.ui.adapter.MainAdapter;
import com.sollarel.vtbnote.ui.mime.add.fra.OneAddFragment;
import com.sollarel.vtbnote.ui.mime.add.fra.TwoAddFragment;

import java.util.ArrayList;
import java.util.List;

public class NoteAddActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.tv_set_time)
    TextView tvTime;
    @BindView(R.id.add_page)
    ViewPager pageView;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;

    private OneAddFragment oneFra;
    private TwoAddFragment twoFra;
    private TwoAddFragment threeFra;
    private NoteTimeEntity noteE;
    /**
     * Index i here matches page i of the pager, which onPageSelected relies on.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();


    /**
     * The insertion order in initView fixes the page indices: 0 countdown, 1 memorandum, 2 notes.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_add);

    }

    @Override
    public void initView() {
        // Null when adding a new note; non-null switches the screen into edit mode.
        noteE = (NoteTimeEntity) getIntent().getSerializableExtra("noteE");
        oneFra = OneAddFragment.newInstance();
        twoFra = TwoAddFragment.newInstance();
        // The third page reuses TwoAddFragment; the type string passed to save is what separates
        // it from the second page.
        threeFra = TwoAddFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        radiobuttons.add(rb_one);
        radiobuttons.add(rb_two);
        radiobuttons.add(rb_three);
        MainAdapter adapter = new MainAdapter(getSupportFragmentManager(), mFragmentList);
        // With three pages, a limit of 3 keeps every page retained once it is created, so input on
        // one tab survives swiping to another and save can reach any of them.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(adapter);
        //不为null进入编辑
        if (noteE != null) {
            String type = noteE.getType();
            // A String switch throws NullPointerException if the type is null; an unknown type
            // matches no case and leaves the pager on its first page.
            switch (type) {
                case "countdown":
                    //倒计时
                    rb_one.setChecked(true);
                    rb_two.setChecked(false);
                    rb_three.setChecked(false);
                    // The pager and time text are set directly here as well as through the check
                    // listener, so the page state does not depend on whether that listener is
                    // already attached.
                    pageView.setCurrentItem(0);
                    oneFra.setNoteTime(noteE);
                    break;
                case "memorandum":
                    //备忘录
                    rb_one.setChecked(false);
                    rb_two.setChecked(true);
                    rb_three.setChecked(false);
                    pageView.setCurrentItem(1);
                    twoFra.setNoteTime(noteE);

                    break;
                case "takenotes":
                    //笔记
                    rb_one.setChecked(false);
                    rb_two.setChecked(false);
                    rb_three.setChecked(true);
                    pageView.setCurrentItem(2);
                    // Shown only for notes, following the same rule as onPageSelected.
                    tvTime.setVisibility(View.VISIBLE);
                    threeFra.setNoteTime(noteE);
                    break;
            }
        }

    }

    @Override
    public void bindEvent() {
        ivBack.setOnClickListener(this);
        ivSubmit.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        rb_one.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_two.setOnCheckedChangeListener(onCheckedChangeListener);
        rb_three.setOnCheckedChangeListener(onCheckedChangeListener);
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Checking the button also fires the check listener, which maps the same index
                // back. For example, swiping to page 2 checks rb_three, whose listener selects
                // page 2 and shows tvTime.
                radiobuttons.get(i).setChecked(true);
                if (i == 2) {
                    tvTime.setVisibility(View.VISIBLE);
                } else {
                    tvTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_submit:
                // The target is chosen by the checked button, not the pager's page; the two
                // listeners keep them the same.
                if (rb_one.isChecked()) {
                    oneFra.save();
                } else if (rb_two.isChecked()) {
                    twoFra.save("memorandum");
                } else if (rb_three.isChecked()) {
                    threeFra.save("takenotes");
                }
                break;
            case R.id.tv_set_time:
                // The time picker is offered only on the notes tab, where tvTime is visible.
                if (rb_three.isChecked()) {
                    threeFra.showTime();
                }
                break;
        }
    }


    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the button that becomes checked is handled; the uncheck event of the previous
            // button is ignored, so each switch moves the pager once.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        pageView.setCurrentItem(0);
                        tvTime.setVisibility(View.GONE);
                        break;
                    case R.id.rb_two:
                        pageView.setCurrentItem(1);
                        tvTime.setVisibility(View.GONE);
                        break;
                    case R.id.rb_three:
                        pageView.setCurrentItem(2);
                        tvTime.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }


    };

    /**
     * In edit mode it returns result code 1 with "refresh" set to "ok" on the original intent, so
     * the caller can reload; when adding, it finishes with no result.
     */
    public void finishAct() {
        if (noteE == null) {
            finish();
        } else {
            Intent intent = getIntent();
            intent.putExtra("refresh", "ok");
            setResult(1, intent);
            finish();
        }
    }
}
