/*
 * Shows the member's retrofit records in a vertical list. initViews wires the list to an adapter
 * that reads this screen's records list, then loads once. A 200 reply replaces the list contents
 * and redraws them; any other code shows the server's message.
 */
package com.valrerel.haoniucookingoil.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.config.MyApplication;
import com.valrerel.haoniucookingoil.model.ItemRemould;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the retrofit records of the logged-in member (getRemouldImages).
 */
public class RemouldListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read directly by the adapter, so its contents must be replaced in place. Assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<Visitable> records = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remould_list;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("改造记录");

        // The adapter shares the records list, so loaded rows show after notifyDataSetChanged.
        adapter = new VisitableAdapter(records, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Runs after the adapter is set, so the reply always has an adapter to notify.
        loadRecords();
    }

    private void loadRecords() {
        // The member id is read when the request is built, so it is the one held by MyApplication
        // at that moment.
        ApiClient.getApiService().getRemouldImages(MyApplication.getMemberId()).enqueue(new ResultCallback<ResultDto<List<ItemRemould>>>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto<List<ItemRemould>>> call, Response<ResultDto<List<ItemRemould>>> response) {
                JsonUtil.parse(response.body(), "getRemouldImages");
                if (response.body().getCode() == 200) {
                    // Cleared before adding, so a repeated load replaces rows instead of appending
                    // duplicates. A null data field leaves an empty list.
                    records.clear();
                    if (response.body().getData() != null) {
                        records.addAll(response.body().getData());
                    }
                    // A full refresh, since the new list may be shorter, longer or entirely
                    // different.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }
}
