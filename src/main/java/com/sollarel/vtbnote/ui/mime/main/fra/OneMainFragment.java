/*
 * Shows saved time notes in three stacked lists (countdowns, memos and notebook entries), each
 * loaded by its type key from the NoteTime store, and lets a popup choose whether all three or
 * only one of them is shown. onResume and every popup choice go through showList, which refills
 * the lists and toggles the section headers and the empty-state view from the counts. The
 * countdown list is filled through resumeView, which starts a one-second Rx timer that rewrites
 * each row's remaining-time text on the main thread. onPause cancels that timer and any pending
 * reload. A tap on a row opens its details, and a long press asks to delete it.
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
import com.sollarel.vtbnote.entitys.NoteTimeEntity;
import com.sollarel.vtbnote.greendao.daoUtils.NoteTimeDaoUtil;
import com.sollarel.vtbnote.ui.adapter.BaseAdapterOnClick;
import com.sollarel.vtbnote.ui.adapter.NoteAdapter;
import com.sollarel.vtbnote.ui.mime.add.NoteAddActivity;
import com.sollarel.vtbnote.ui.mime.details.NoteDetailsActivity;
import com.sollarel.vtbnote.utils.CalendarUtils;
import com.sollarel.vtbnote.widget.pop.AnyPositionPopupWindow;
import com.sollarel.vtbnote.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class OneMainFragment extends BaseFragment {
    @BindView(R.id.tv_home_add)
    TextView tvAdd;
    @BindView(R.id.tv_home_select)
    TextView tvSelect;
    @BindView(R.id.recycler_one)
    RecyclerView rvOne;
    @BindView(R.id.recycler_two)
    RecyclerView rvTwo;
    @BindView(R.id.recycler_three)
    RecyclerView rvThree;

    @BindView(R.id.ll_warn)
    LinearLayout llWarn;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;

    private NoteAdapter oneAda;
    private NoteAdapter twoAda;
    private NoteAdapter threeAda;

    /**
     * Each list is paired with the adapter of the same prefix. The lists are only cleared and
     * refilled, never reassigned after initView, so the click handlers index the same object each
     * adapter was built with.
     */
    private List<NoteTimeEntity> oneList;
    private List<NoteTimeEntity> twoList;
    private List<NoteTimeEntity> threeList;

    public static OneMainFragment newInstance() {
        return new OneMainFragment();
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_one;
    }

    /**
     * Its click callback is wired in bindEvent to showList, whose cases handle positions 1 to 4.
     */
    private AnyPositionPopupWindow anyPop;
    private NoteTimeDaoUtil dao;

    @Override
    public void initView() {
        anyPop = new AnyPositionPopupWindow(mContext);
        dao = new NoteTimeDaoUtil(mContext);
        oneList = new ArrayList<>();
        // Vertical scrolling is switched off on this list's manager, so the list never scrolls by
        // itself. The memo and notebook lists below repeat the same setup with their own row
        // layouts.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOne.setLayoutManager(manager);
        rvOne.addItemDecoration(new ItemDecorationPading(10));
        oneAda = new NoteAdapter(mContext, oneList, R.layout.item_note_one);
        rvOne.setAdapter(oneAda);

        twoList = new ArrayList<>();
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvTwo.setLayoutManager(manager1);
        rvTwo.addItemDecoration(new ItemDecorationPading(10));
        twoAda = new NoteAdapter(mContext, twoList, R.layout.item_note_two);
        rvTwo.setAdapter(twoAda);

        threeList = new ArrayList<>();
        LinearLayoutManager manager2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvThree.setLayoutManager(manager2);
        rvThree.addItemDecoration(new ItemDecorationPading(10));
        threeAda = new NoteAdapter(mContext, threeList, R.layout.item_note_three);
        rvThree.setAdapter(threeAda);
    }

    @Override
    public void bindEvent() {
        tvAdd.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        // Row callbacks look up the entity by adapter position in the list that feeds that
        // adapter, so the list must match what the adapter shows when a click arrives.
        oneAda.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(oneList.get(position));
            }
        });
        twoAda.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(twoList.get(position));
            }
        });
        threeAda.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                startDetails(threeList.get(position));
            }
        });
        oneAda.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showDelete(oneList.get(position));
            }
        });
        twoAda.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showDelete(twoList.get(position));
            }
        });
        threeAda.setOnLongItemClickLitener(new BaseRecylerAdapter.OnItemLongClickLitener() {
            @Override
            public void onItemLongClick(View view, int position) {
                showDelete(threeList.get(position));
            }
        });
        // A popup choice switches the mode and reloads at once.
        anyPop.setOlick(new BaseAdapterOnClick() {
            @Override
            public void baseOnClick(View view, int position, Object o) {
                showList(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the add and select views are registered in bindEvent; any other id falls through
        // the switch with no effect.
        switch (v.getId()) {
            case R.id.tv_home_add:
                skipAct(NoteAddActivity.class);
                break;
            case R.id.tv_home_select:
                anyPop.showPop(tvSelect);
                break;
        }
    }

    /**
     * Reloads each time the fragment comes back into view, so notes added, edited or deleted on
     * other screens show up. mPosition keeps the last chosen mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        showList(mPosition);
    }

    /**
     * Stops the per-second timer before the fragment pauses, so no ticks update rows while it is
     * not in front.
     */
    @Override
    public void onPause() {
        pauseView();
        super.onPause();
    }

    /**
     * Current mode, starting at 1, where all three lists show. A value outside 1 to 4 is stored
     * but matches no case, so the views stay as they were.
     */
    private int mPosition = 1;

    /**
     * Each case loads the lists it shows with show*(true) and empties the others with
     * show*(false), then sets the headers and llWarn from the returned counts. Example: in mode 1
     * with 2 countdowns, 0 memos and 3 notebook entries, llWarn hides, tvOne and tvThree show, and
     * tvTwo hides.
     */
    private void showList(int position) {
        mPosition = position;
        switch (position) {
            case 1:
                tvSelect.setText("汇总列表");
                int oneA = showOne(true);
                int twoA = showTwo(true);
                int threeA = showThree(true);
                if (oneA == 0 && twoA == 0 && threeA == 0) {
                    llWarn.setVisibility(View.VISIBLE);
                    tvOne.setVisibility(View.GONE);
                    tvTwo.setVisibility(View.GONE);
                    tvThree.setVisibility(View.GONE);
                } else {
                    llWarn.setVisibility(View.GONE);
                    // The countdown count comes from showOne's return value because oneList is
                    // refilled only after the Rx hop, so its size here can still be zero. The memo
                    // and notebook lists are filled synchronously, so their sizes are already
                    // current.
                    if (oneA > 0) {
                        tvOne.setVisibility(View.VISIBLE);
                    } else {
                        tvOne.setVisibility(View.GONE);
                    }
                    if (twoList.size() > 0) {
                        tvTwo.setVisibility(View.VISIBLE);
                    } else {
                        tvTwo.setVisibility(View.GONE);
                    }
                    if (threeList.size() > 0) {
                        tvThree.setVisibility(View.VISIBLE);
                    } else {
                        tvThree.setVisibility(View.GONE);
                    }
                }
                break;
            case 2:
                tvSelect.setText("倒计时");
                int one = showOne(true);
                showTwo(false);
                showThree(false);
                // In single-type modes the chosen header stays visible even when its list is
                // empty, with the empty-state view shown beside it.
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.GONE);
                if (one == 0) {
                    llWarn.setVisibility(View.VISIBLE);
                } else {
                    llWarn.setVisibility(View.GONE);
                }
                break;
            case 3:
                tvSelect.setText("备忘录");
                int two = showTwo(true);
                showOne(false);
                showThree(false);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.VISIBLE);
                tvThree.setVisibility(View.GONE);
                if (two == 0) {
                    llWarn.setVisibility(View.VISIBLE);
                } else {
                    llWarn.setVisibility(View.GONE);
                }
                break;
            case 4:
                tvSelect.setText("笔记本");
                int three = showThree(true);
                showTwo(false);
                showOne(false);
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
                tvThree.setVisibility(View.VISIBLE);
                if (three == 0) {
                    llWarn.setVisibility(View.VISIBLE);
                } else {
                    llWarn.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Fetches the countdown rows on the calling thread and hands them to resumeView, which fills
     * oneList asynchronously, so the returned count is the fetched size rather than oneList's.
     * With code false, an empty list still goes through resumeView, which stops the timer and
     * clears the rows.
     */
    private int showOne(boolean code) {
        List<NoteTimeEntity> list = new ArrayList<>();
        if (code)
            list.addAll(dao.getAllNoteTime("countdown"));
        resumeView(list);
        return list.size();
    }

    /**
     * Refills the memo list synchronously and returns its new size; with code false the list is
     * left empty.
     */
    private int showTwo(boolean code) {
        twoList.clear();
        if (code)
            twoList.addAll(dao.getAllNoteTime("memorandum"));
        twoAda.notifyDataSetChanged();
        return twoList.size();
    }

    /**
     * Works like showTwo, using the notebook type key.
     */
    private int showThree(boolean code) {
        threeList.clear();
        if (code)
            threeList.addAll(dao.getAllNoteTime("takenotes"));
        threeAda.notifyDataSetChanged();
        return threeList.size();
    }

    /**
     * Cancels the timer and disposes the last reload subscription. The reload field is not
     * cleared, so a later call disposes it again, which RxJava treats as a no-op.
     */
    public void pauseView() {
        stopCountdownTimer();
        if (reloadDisposable != null) {
            reloadDisposable.dispose();
        }
    }

    /**
     * Subscription of the most recent resumeView call, kept so pauseView can cancel a reload that
     * has not delivered yet.
     */
    private Disposable reloadDisposable;

    /**
     * Replaces the countdown rows through an Rx hop from io back to the main thread, then starts
     * the timer. Any running timer and any reload still on its way are cancelled before new rows
     * arrive.
     */
    public void resumeView(List<NoteTimeEntity> listdata) {
        // The map step only returns the list that was passed in, so the io hop does no fetching.
        // It moves delivery to a later main-thread pass, after onSubscribe has already cleared the
        // rows.
        Observable.just(1)
                .map(a -> listdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<NoteTimeEntity>>() {
                    // onSubscribe runs on the calling thread before any emission. The old timer and
                    // any earlier reload are stopped and the list cleared first, so no tick sees a
                    // half-filled list.
                    @Override
                    public void onSubscribe(Disposable d) {
                        pauseView();
                        reloadDisposable = d;
                        oneList.clear();
                        oneAda.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(List<NoteTimeEntity> list) {
                        // Rows are added without notifying the adapter. The timer's first tick,
                        // which has zero delay, fills their text and calls notifyDataSetChanged.
                        oneList.addAll(list);
                        startCountdownTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Handle of the running one-second timer, or null when none is running.
     */
    private Disposable countdownDisposable;

    /**
     * Always restarts: any previous timer is disposed first, so at most one timer ticks at a time.
     */
    private void startCountdownTimer() {
        stopCountdownTimer();
        // The initial delay of 0 gives a tick right away, then one every second. The ticks are
        // timed on the computation scheduler; the remaining-time text is computed and the adapter
        // redrawn on the main thread, where oneList is changed.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The current time is read once per tick, so every row in a pass is
                        // measured against the same instant.
                        long nowtime = Calendar.getInstance().getTimeInMillis();
                        for (int i = 0; i < oneList.size(); i++) {
                            NoteTimeEntity entity = oneList.get(i);
                            // Only a date strictly before now counts as expired; a date equal to
                            // now falls through to the unit switch.
                            if (entity.getDate() < nowtime) {
                                entity.setLast("已过期");
                            } else {
                                // Unit 0 splits the remaining milliseconds into days, hours,
                                // minutes and seconds and leaves out zero parts. Units 1 to 4 give
                                // the whole remainder in seconds, minutes, hours or days,
                                // truncated. Example: 90,061,000 ms left gives 1 day, 1 hour, 1
                                // minute and 1 second with unit 0, and 25 hours with unit 3. Any
                                // other unit leaves the previous text.
                                switch (entity.getUnit()) {
                                    case 0:
                                        long day = (entity.getDate() - nowtime) / 1000 / 60 / 60 / 24;
                                        long hour = ((entity.getDate() - nowtime) - (day * 1000 * 60 * 60 * 24)) / 1000 / 60 / 60;
                                        long minute = ((entity.getDate() - nowtime) - (day * 1000 * 60 * 60 * 24) - (hour * 1000 * 60 * 60)) / 1000 / 60;
                                        long second = ((entity.getDate() - nowtime) - (day * 1000 * 60 * 60 * 24) - (hour * 1000 * 60 * 60) - (minute * 1000 * 60)) / 1000;
                                        // The text is rebuilt from empty on each tick. With less
                                        // than one second left every part is zero, so the text
                                        // stays empty.
                                        entity.setLast("");
                                        if (day > 0) {
                                            entity.setLast(entity.getLast() + day + "天");
                                        }
                                        if (hour > 0) {
                                            entity.setLast(entity.getLast() + hour + "时");
                                        }
                                        if (minute > 0) {
                                            entity.setLast(entity.getLast() + minute + "分");
                                        }
                                        if (second > 0) {
                                            entity.setLast(entity.getLast() + second + "秒");
                                        }
                                        break;
                                    case 1:
                                        entity.setLast((entity.getDate() - nowtime) / 1000 + "秒");
                                        break;
                                    case 2:
                                        entity.setLast((entity.getDate() - nowtime) / 1000 / 60 + "分");
                                        break;
                                    case 3:
                                        entity.setLast((entity.getDate() - nowtime) / 1000 / 60 / 60 + "时");
                                        break;
                                    case 4:
                                        entity.setLast((entity.getDate() - nowtime) / 1000 / 60 / 60 / 24 + "天");
                                        break;
                                }
                            }
                        }
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The adapter is redrawn once per tick, after every row has been updated.
                        oneAda.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Can be called when no timer exists; it then only leaves the field null.
     */
    private void stopCountdownTimer() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = null;
    }

    /**
     * Passes the entity as a Serializable under the key note to the details screen.
     */
    private void startDetails(NoteTimeEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("note", entity);
        skipAct(NoteDetailsActivity.class, bundle);
    }

    /**
     * On confirm, the matching calendar event is removed by title, description, start and end
     * time, then the row is deleted from the store and the current mode is reloaded. Cancel does
     * nothing.
     */
    private void showDelete(NoteTimeEntity entity) {
        DialogUtil.showConfirmRreceiptDialog(mContext, "是否需要删除", new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void confirm() {
                CalendarUtils.deleteCalendarEvent(mContext, entity.getTitle(), entity.getDesc(), entity.getDate(), entity.getEndTime());
                dao.deleteNoteTime(entity);
                ToastUtils.showShort("删除成功");
                // Reloading through showList with the saved mode refreshes every list that mode
                // shows, which also restarts the countdown timer.
                showList(mPosition);
            }

            @Override
            public void cancel() {
            }
        });
    }
}
