/*
 * Gives activities a common start-up: the activity keeps itself as mContext, and each layout set
 * by resource id is bound and then handed to the subclass hooks.
 */
package com.sollarel.commonlibrary.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Subclasses call setContentView after super.onCreate; the views are bound there, then
 * initView() and bindEvent() run.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before a subclass calls setContentView, so initView and bindEvent can already use
        // mContext.
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView, because the views it looks up exist only after
        // inflation; setContentView(View) is not overridden and so does no binding and runs no
        // hooks.
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();
}
