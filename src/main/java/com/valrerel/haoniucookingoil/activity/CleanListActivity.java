/*
 * Fetches the cleaning records of one device, named by the launching intent, and shows them in a
 * vertical list. initViews reads the device number, connects the list to the records list and
 * calls loadRecords. loadRecords runs only from initViews, so the records load once each time the
 * views are set up. There is no paging and no refresh.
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
import com.valrerel.haoniucookingoil.model.ItemClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the cleaning records of the device given in the "deviceNo" extra (getDeviceWashList).
 */
public class CleanListActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<Visitable> records = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    private String deviceNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_list;
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("清洗记录");

        // Null if the launching intent carries no "deviceNo" extra; the value is passed as is to
        // getDeviceWashList.
        deviceNo = getIntent().getStringExtra("deviceNo");

        // The adapter shares the records list, so loaded rows show after notifyDataSetChanged.
        adapter = new VisitableAdapter(records, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadRecords();
    }

    private void loadRecords() {
        // The null second argument means no refresh layout goes to this callback, unlike the paged
        // record screens that pass theirs.
        ApiClient.getApiService().getDeviceWashList(deviceNo).enqueue(new ResultCallback<ResultDto<List<ItemClean>>>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto<List<ItemClean>>> call, Response<ResultDto<List<ItemClean>>> response) {
                JsonUtil.parse(response.body(), "getDeviceWashList");
                // Only code 200 counts as success. Clearing first makes a repeated load replace
                // the rows rather than duplicate them, and a null data field leaves the list
                // empty.
                if (response.body().getCode() == 200) {
                    records.clear();
                    if (response.body().getData() != null) {
                        records.addAll(response.body().getData());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Any other code keeps the rows already shown and displays the server's
                    // message instead.
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }
}
