/*
 * Lists devices in a RecyclerView inside a SmartRefreshLayout, and the toolbar's right-hand text
 * opens AddDeviceActivity. Pull-to-refresh sets page back to 1 and load-more increments it; both
 * then call loadDevices, as does the initial setup. loadDevices appends three locally built
 * ItemBindDevice entries to the shared items list, notifies the adapter and ends the refresh or
 * load-more gesture in progress.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemBindDevice;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class BindDeviceActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView mTvToolbarRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set by item clicks from the clicked view's tag, which is used as an index into items.
     */
    private int selectedPosition;
    private ItemBindDevice selectedDevice;
    private List<Visitable> items = new ArrayList<>();
    /**
     * One-based page number: a refresh resets it to 1, and each load-more adds one.
     */
    private int page = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 1;
            loadDevices();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            page++;
            loadDevices();
        }
    };

    /**
     * Builds three ItemBindDevice entries with fixed field values and appends them.
     */
    private void loadDevices() {
        for (int i = 0; i < 3; i++) {
            ItemBindDevice bean = new ItemBindDevice();
            bean.setDeviceName("ZJH1212222");
            bean.setDeviceModel("ZJ333");
            bean.setAddress("示例省示例市示例区示例路");
            bean.setTime("2018-10-15");
            bean.setBind(true);
            items.add(bean);
        }

        // items is not cleared here, so every call, a refresh included, lengthens the list by
        // three.
        adapter.notifyDataSetChanged();

        // Both finish calls run on every load, so whichever gesture started the call is ended.
        RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
        RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
    }

    private void initRecyclerView() {
        mTvToolbarTitle.setText("绑定");
        mTvToolbarRight.setText("添加");

        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The listeners are set before the first load, so every later pull or scroll-to-end goes
        // to loadDevices.
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        // The handler casts the view's tag to int and the item at that position to ItemBindDevice.
        // A tag of another type, or an item of another type, throws ClassCastException.
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = (int) view.getTag();
                selectedDevice = (ItemBindDevice) items.get(selectedPosition);
                switch (view.getId()) {
                }
            }
        });

        loadDevices();
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device;
    }

    @OnClick({R.id.tv_toolbar_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right:
                startActivity(new Intent(context, AddDeviceActivity.class));
                break;
        }
    }
}
