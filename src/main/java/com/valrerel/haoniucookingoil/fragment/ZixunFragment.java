/*
 * Shows a list of news items with pull-to-refresh and opens a detail screen for a tapped item.
 * initView builds the adapter over newsList, wires refresh and clicks, and then fetches right
 * away. Each successful reply clears and refills newsList, and pull-to-refresh sends the same
 * request again. A tap on a row's root view reads the row position from its tag and passes that
 * item's id to MsgDetailActivity.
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.MsgDetailActivity;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseFragment;
import com.valrerel.haoniucookingoil.model.ItemMsg;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ZixunFragment extends BaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    @BindView(R.id.empty_view)
    View emptyView;
    private VisitableAdapter newsAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * loadNews clears and refills this one instance and then notifies the adapter built with it in
     * initNewsView.
     */
    private List<Visitable> newsList = new ArrayList<>();
    private Intent detailIntent;
    //region 获取资讯数据
    private void loadNews() {
        // The callback is given the host activity. Only code 200 rebuilds the list; any other code
        // shows the body's message as a toast.
        ApiClient.getApiService().getNews().enqueue(new ResultCallback<ResultDto>(activity, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject=JsonUtil.parse(response.body(),"getNews");
                if (response.body().getCode()==200){
                    JSONArray newsArray=jsonObject.getJSONArray("data");
                    // The reply replaces the rows; the old ones stay until it comes.
                    newsList.clear();
                    int length=newsArray.size();
                    for(int i=0;i<length;i++){
                        JSONObject newsJson=newsArray.getJSONObject(i);
                        ItemMsg news = new ItemMsg();
                        news.setTitle(newsJson.getString("newsTitle"));
                        news.setImg(newsJson.getString("imgUrl"));
                        news.setTime(newsJson.getString("createTime"));
                        // Each row keeps title, image URL, time and id; only the id is used later,
                        // when the row is tapped.
                        news.setId(newsJson.getInteger("id"));
                        newsList.add(news);
                    }
                    // The adapter is notified once, after the loop. The header then finishes as
                    // successful, and the empty view shows only when the reply held no items.
                    newsAdapter.notifyDataSetChanged();
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    if (newsList.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtil.showCenteredToast(activity,response.body().getMessage());
                    // On failure the header finishes as failed, and the old rows and the empty
                    // view are left unchanged.
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                }
            }
        });
    }
    //endregion

    //region 下拉刷新
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            loadNews();
        }
    };
    //endregion

    private void initNewsView() {
        tvToolbarTitle.setText("资讯");
        // The left toolbar icon is hidden on this tab.
        ivToolbarLeft.setVisibility(View.GONE);

        newsAdapter = new VisitableAdapter(newsList, activity);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView1.setLayoutManager(layoutManager);
        recyclerView1.setAdapter(newsAdapter);
        mSrlFragmentMe.setOnRefreshListener(refreshListener);

        // Only taps on a row's root view are handled. Its tag holds the row position, which
        // indexes into newsList.
        newsAdapter.setClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(final android.view.View v) {
                switch (v.getId()) {
                    case R.id.root_view:
                        int clickedPosition = (Integer) v.getTag();
                        ItemMsg news = (ItemMsg) newsList.get(clickedPosition);
                        detailIntent = new Intent(activity, MsgDetailActivity.class);
                        // Only the item's id is passed, as the "id" extra.
                        detailIntent.putExtra("id", news.getId());
                        startActivity(detailIntent);
                        break;
                }
            }
        });
        // The first fetch starts after the adapter and listeners are in place, so the reply always
        // has an adapter to notify.
        loadNews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        initNewsView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zixun;
    }
    @OnClick(R.id.tv_toolbar_right)
    void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
