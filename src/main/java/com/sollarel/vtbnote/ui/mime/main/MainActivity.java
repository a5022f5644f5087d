/*
 * Shows two pages in a ViewPager and keeps the two radio tabs and the current page in step: a tab
 * click moves the pager, and a page change checks the matching tab. initView and bindEvent read
 * the bound view fields, so they only work once those fields are filled.
 */
package com.sollarel.vtbnote.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseActivity;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.ui.adapter.MainAdapter;
import com.sollarel.vtbnote.ui.mime.main.fra.OneMainFragment;
import com.sollarel.vtbnote.ui.mime.main.fra.TwoMainFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the notes page and the life page, switched by swiping or by the two tabs.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_page)
    ViewPager pageView;
    @BindView(R.id.rb_note)
    RadioButton rbNote;
    @BindView(R.id.rb_life)
    RadioButton rbLife;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        // List order fixes the page indices that onClick and onPageSelected assume: 0 is
        // OneMainFragment, 1 is TwoMainFragment.
        List<Fragment> fragments = Arrays.asList(OneMainFragment.newInstance(), TwoMainFragment.newInstance());
        pageView.setAdapter(new MainAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public void bindEvent() {
        rbNote.setOnClickListener(this);
        rbLife.setOnClickListener(this);
        // Covers swipes too: a tab click calls setCurrentItem, which lands here and re-checks the
        // tab that is already checked.
        pageView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rbNote : rbLife).setChecked(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any view other than rb_note selects page 1.
        pageView.setCurrentItem(v.getId() == R.id.rb_note ? 0 : 1);
    }
}
