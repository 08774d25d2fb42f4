/*
 * Shows a message list in a RecyclerView inside a SmartRefreshLayout. loadData appends three
 * ItemMsg entries to the shared messages list, notifies the adapter, and ends any active refresh
 * or load-more indicator. Pull-to-refresh sets pageNum back to 1 and clears the list before
 * loading, and load-more adds one to pageNum and appends. The first load runs from setupViews.
 */
package com.valrerel.haoniucookingoil.activity;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemMsg;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends BaseActivity{

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    private VisitableAdapter adapter;
    /**
     * Passed to VisitableAdapter in setupViews; the refresh listener and loadData change this list
     * and then call notifyDataSetChanged.
     */
    private List<Visitable> messages = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void initViews() {
        setupViews();
    }

    /**
     * Starts at 1; refresh resets it and each load-more adds one, so two load-mores after a
     * refresh leave it at 3.
     */
    private int pageNum = 1;
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            pageNum = 1;
            // Clearing before the load keeps a refresh from stacking new items on top of the old
            // ones.
            messages.clear();
            loadData();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            pageNum = pageNum + 1;
            loadData();
        }
    };

    /**
     * The adapter and layout manager are attached before the first loadData, because loadData
     * notifies the adapter.
     */
    private void setupViews() {
        mTvToolbarTitle.setText("消息中心");

        adapter = new VisitableAdapter(messages,context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        loadData();
    }

    private void loadData() {
        // Todo load Msg Data

        for (int i = 0; i < 3; i++) {
            ItemMsg msg = new ItemMsg();
            msg.setTime("2018-10-15");
            messages.add(msg);
        }
        adapter.notifyDataSetChanged();

        // Both calls run after every load, so whichever gesture started it (refresh, load-more or
        // the first setup) ends as successful.
        RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
        RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
    }
}
