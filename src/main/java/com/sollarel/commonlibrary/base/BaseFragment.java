/*
 * Gives fragments a common start-up and a shortcut for opening activities: onCreateView inflates
 * the subclass layout, binds it, runs the hooks and returns the view, and skipAct builds its
 * intent from mContext.
 */
package com.sollarel.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates onSetLayoutId(), binds its views, then runs initView() and bindEvent().
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mContext is the host activity, taken here so it is set before initView, bindEvent and
        // any skipAct made from them.
        mContext = getActivity();
        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> cls) {
        skipAct(cls, null);
    }

    /**
     * When a bundle is given, its entries become extras of the intent; with null the activity
     * starts with none.
     */
    public void skipAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
