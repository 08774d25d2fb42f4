/*
 * Shows a list of notices and opens a detail screen when a notice is tapped. On view setup it
 * fills a vertical RecyclerView from the getMessages reply, and pulling down on the refresh layout
 * sends the same request again. loadNotices is the one place rows are built: it runs from
 * initViews and from refreshListener, rebuilds the shared items list that the adapter reads, then
 * notifies the adapter and ends the refresh spinner. initViews needs the bound views, and it
 * creates the adapter before the first load.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.NoticeDetailActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.model.ItemNotice;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IndexFragment2 extends BaseFragment {
    /**
     * Rows the adapter displays; loadNotices clears and refills this same list object and then
     * calls notifyDataSetChanged.
     */
    private List<Visitable> items = new ArrayList<>();
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Intent intent;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;

    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;

    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;

    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * A pull only sends the request again; loadNotices ends the spinner when the reply arrives,
     * with true on a 200 code and false otherwise.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadNotices();
        }
    };

    private void loadNotices() {
        // The reply is handled in onSuccess; a code other than 200 shows the server's message and
        // leaves the current rows untouched.
        ApiClient.getApiService().getMessages().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject resultObj = JsonUtil.parse(response.body(), "getMessages");
                if (response.body().getCode() == 200) {
                    JSONArray jsonArray = resultObj.getJSONArray("data");
                    // The reply replaces the rows, so a pull-to-refresh does not append the same
                    // notices a second time, and the old rows stay until it comes.
                    items.clear();
                    int count = jsonArray.size();
                    for (int i = 0; i < count; i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        ItemNotice item = new ItemNotice();
                        item.setAlarmContent(itemObj.getString("content"));
                        item.setTitle(itemObj.getString("title"));
                        item.setTime(itemObj.getString("createTime"));
                        // The id is the notice's index in this reply, not a server value; for
                        // example, the third notice gets id 2, and a later reply numbers its
                        // notices from 0 again.
                        item.setId(i);
                        items.add(item);
                    }
                    // The whole list is redrawn, since after clear() any row may have changed.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    // An empty reply shows the empty view; any rows hide it again, so a refresh
                    // can move the screen between the two states.
                    if (items.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    // The previous rows and the empty-view state stay as they were; passing false
                    // ends the spinner as a failed refresh.
                    ToastUtil.showCenteredToast(activity, response.body().getMessage());
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                }
            }
        });
    }

    /**
     * The adapter is created and attached before the first loadNotices call, because onSuccess
     * calls adapter.notifyDataSetChanged and the adapter must already exist then.
     */
    private void initViews() {
        tvToolbarTitle.setText("通知");
        ivToolbarLeft.setVisibility(View.GONE);
        adapter = new VisitableAdapter(items, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(adapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        // Only the row's root view opens details; its tag is cast to int and used as the index
        // into items, and the cast to ItemNotice holds because loadNotices adds only ItemNotice.
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.root_view) {
                    int pos = (int) v.getTag();
                    NoticeDetailActivity.Companion.start(activity, (ItemNotice) items.get(pos));
                }
            }
        });

        // The first fill of the list; after this, rows are rebuilt only by a pull-to-refresh.
        loadNotices();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index2;
    }

    @Override
    protected void initView() {
        initViews();
    }

    @OnClick({R.id.tv_toolbar_right})
    void onClick(View v){
        switch (v.getId()){
            case R.id.tv_toolbar_right:
                break;


        }
    }
}
