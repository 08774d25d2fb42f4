/*
 * Pages through one device's over-limit records and shows the three upper limits that come with
 * each response. initViews reads the device number, shares the records list with the adapter,
 * connects refresh and load-more to the page counter, and loads page 1. Each successful response
 * carries an object holding both the limit values and a row list. The limits are written to three
 * text views on every page. The rows replace the list on page 1 and are appended on later pages,
 * and an empty later page moves the counter back. Every response finishes both refresh and
 * load-more states, and the result code decides success.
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
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ExcessiveBean;
import com.valrerel.haoniucookingoil.model.ItemExcessive;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.RefreshUtils;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the over-limit records of the device given in the "deviceNo" extra (getExcessiveRecords):
 * the limits above the list, the rows one page at a time (refresh reloads page 1, load-more appends).
 */
public class ExcessiveRecordActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.srl_fragment_me)
    SmartRefreshLayout mSrlFragmentMe;
    /**
     * Limit value views, rewritten on every successful page, not only on page 1.
     */
    @BindView(R.id.smoke_density_up)
    TextView smokeDensityUp;
    @BindView(R.id.granularity_up)
    TextView granularityUp;
    @BindView(R.id.non_meth_thycarb_up)
    TextView nonMethThycarbUp;

    /**
     * Rows requested per page of getExcessiveRecords.
     */
    private static final int PAGE_SIZE = 20;

    private List<Visitable> records = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    private String deviceNo;
    /**
     * Page counter starting at 1. A refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;

    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting the counter makes the next response clear the rows; the limits are
            // rewritten as on any page.
            page = 1;
            loadRecords();
        }
    };

    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Advanced before the request and undone by the callback if that page returns no rows.
            page++;
            loadRecords();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_excessive_record;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("超标记录");

        deviceNo = getIntent().getStringExtra("deviceNo");

        adapter = new VisitableAdapter(records, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        mSrlFragmentMe.setOnRefreshListener(refreshListener);
        mSrlFragmentMe.setOnLoadMoreListener(loadMoreListener);

        loadRecords();
    }

    private void loadRecords() {
        // The callback reads page when the response arrives, so the choice between replacing and
        // appending follows the counter at that moment.
        ApiClient.getApiService().getExcessiveRecords(deviceNo, page, PAGE_SIZE).enqueue(new ResultCallback<ResultDto<ExcessiveBean>>(context, mSrlFragmentMe) {
            @Override
            public void onSuccess(Call<ResultDto<ExcessiveBean>> call, Response<ResultDto<ExcessiveBean>> response) {
                JsonUtil.parse(response.body(), "excessiveRecordNew");
                if (response.body().getCode() == 200) {
                    // Here data is an object that wraps both the limits and this page's rows, not
                    // a plain list.
                    ExcessiveBean bean = response.body().getData();
                    //上限值
                    smokeDensityUp.setText(String.valueOf(bean.getSmokeDensityUp()));
                    granularityUp.setText(String.valueOf(bean.getGranularityUp()));
                    nonMethThycarbUp.setText(String.valueOf(bean.getNonMethThycarbUp()));
                    // The page's rows come from the nested list inside that object.
                    List<ItemExcessive> data = bean.getData();
                    // Page 1 replaces the rows, later pages are appended.
                    if (page == 1) {
                        records.clear();
                    }
                    // For example, an empty page 1 leaves the cleared list empty with no toast,
                    // and an empty page 4 sets page back to 3 and shows the no-more toast.
                    if (data == null || data.size() == 0) {
                        // An empty later page keeps the counter on the last page that had rows.
                        if (page > 1) {
                            page--;
                            ToastUtil.showCenteredToast(context, "没有更多数据了");
                        }
                    } else {
                        records.addAll(data);
                    }
                    // Notified even when no rows were added, so the list and the finish calls
                    // below always run together.
                    adapter.notifyDataSetChanged();
                    // Both finish calls run with true because one callback serves both
                    // pull-to-refresh and load-more.
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, true);
                    RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, true);
                } else {
                    // A failed code keeps the current rows and limits, shows the server message
                    // and finishes both states with false.
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                    RefreshUtils.finishRefreshIfRefreshing(mSrlFragmentMe, false);
                    RefreshUtils.finishLoadMoreIfLoading(mSrlFragmentMe, false);
                }
            }
        });
    }
}
