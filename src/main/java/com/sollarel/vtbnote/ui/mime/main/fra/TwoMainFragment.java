/*
 * Lists the saved life entries from the Life store in one scrolling list, reloading them on every
 * resume and after each delete. showList refills the list in place, updates the adapter and shows
 * the empty-state view when nothing is stored. A tap opens the entry's details, passing the entity
 * in the bundle under the key life. A long press asks for confirmation before deleting the entry,
 * and the add view opens the screen for a new one.
 */
package com.sollarel.vtbnote.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sollarel.commonlibrary.base.BaseFragment;
import com.sollarel.commonlibrary.base.BaseRecylerAdapter;
import com.sollarel.commonlibrary.utils.ToastUtils;
import com.sollarel.commonlibrary.widget.dialog.ConfirmDialog;
import com.sollarel.commonlibrary.widget.dialog.DialogUtil;
import com.sollarel.vtbnote.R;
import com.sollarel.vtbnote.entitys.LifeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.LifeDaoUtil;
import com.sollarel.vtbnote.ui.adapter.LifeAdapter;
import com.sollarel.vtbnote.ui.mime.addLife.LifeAddActivity;
import com.sollarel.vtbnote.ui.mime.addLife.LifeDetailsActivity;
import com.sollarel.vtbnote.widget.view.ItemDecorationPading;

import java.util.ArrayList;
import java.util.List;

public class TwoMainFragment extends BaseFragment {
    @BindView(R.id.tv_home_add)
    TextView tvAdd;
    @BindView(R.id.recycler_one)
    RecyclerView rvOne;

    @BindView(R.id.ll_warn)
    LinearLayout llWarn;

    private LifeAdapter oneAda;

    private List<LifeEntity> oneList;

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    private LifeDaoUtil dao;

    @Override
    public void initView() {
        dao = new LifeDaoUtil(mContext);
        oneList = new ArrayList<>();
        // Unlike the lists in OneMainFragment, this manager keeps scrolling enabled.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOne.setLayoutManager(manager);
        rvOne.addItemDecoration(new ItemDecorationPading(10));
        oneAda = new LifeAdapter(mContext, oneList, R.layout.item_life);
        rvOne.setAdapter(oneAda);
    }

    @Override
    public void bindEvent() {
        tvAdd.setOnClickListener(this);
        // Callbacks index oneList by adapter position. The list is refilled in place, so it stays
        // the object handed to the adapter in initView.
        oneAda.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(oneList.get(position));
            }
        });
        oneAda.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showDelete(oneList.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_add:
                skipAct(LifeAddActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showList();
    }

    /**
     * Loads synchronously on the calling thread, so oneList's size is already current when the
     * empty-state view is chosen.
     */
    private void showList() {
        oneList.clear();
        oneList.addAll(dao.getAllLife());
        oneAda.notifyDataSetChanged();
        if (oneList.size() == 0) {
            llWarn.setVisibility(View.VISIBLE);
        } else {
            llWarn.setVisibility(View.GONE);
        }
    }

    private void startDetails(LifeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("life", entity);
        skipAct(LifeDetailsActivity.class, bundle);
    }

    /**
     * Deletion only touches the Life store. The list is then rebuilt from the store instead of
     * removing the row locally.
     */
    private void showDelete(LifeEntity entity) {
        DialogUtil.showConfirmRreceiptDialog(mContext, "是否需要删除", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                dao.deleteLife(entity);
                ToastUtils.showShort("删除成功");
                showList();
            }

            @Override
            public void cancel() {
            }
        });
    }
}
