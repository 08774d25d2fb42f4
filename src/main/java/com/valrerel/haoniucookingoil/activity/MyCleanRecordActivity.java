/*
 * Lists the cleaning records of one device. initViews reads the "deviceNo" extra, attaches a
 * VisitableAdapter that shares the records list, and calls loadRecords. loadRecords fetches the
 * records for that device. On code 200 it turns each JSON entry into an ItemMyClean with a
 * readable status label, then notifies the adapter. Any other code shows the server message as a
 * toast.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemMyClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MyCleanRecordActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter is built on this same list instance, so adding to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<Visitable> records = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;

    private String deviceNo;

    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void initViews() {

        mTvToolbarTitle.setText("清洗记录");

        // deviceNo is null if the extra is missing, and it is passed to the API unchanged.
        deviceNo = getIntent().getStringExtra("deviceNo");

        adapter = new VisitableAdapter(records, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadRecords();
    }

    private void loadRecords() {
        // Requests the record list for deviceNo; the result is handled in onSuccess, and no
        // refresh layout is involved.
        ApiClient.getApiService().uploadWashList(deviceNo).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "uploadWashList");
                int resultCode = response.body().getCode();
                if (resultCode == 200) {

                    // Records are appended without clearing first; this is fine because initViews
                    // is the only caller and it runs once.
                    JSONArray data = jsonObject.getJSONArray("data");
                    int size = data.size();
                    JSONObject item;
                    ItemMyClean itemMyClean;
                    for (int i = 0; i < size; i++) {
                        item = data.getJSONObject(i);
                        itemMyClean = new ItemMyClean();
                        itemMyClean.setDeviceNo(item.getString("deviceNo"));
                        // A missing remark is shown as "无" rather than left null.
                        itemMyClean.setRemark(item.getString("remark")==null ? "无" : item.getString("remark"));
                        // status must be present, because a missing value unboxes null into an int
                        // and throws.
                        int status = item.getInteger("status");
                        // Maps 0, 1 and 2 to the review-state labels; any other value leaves
                        // statusStr unset, while statusInt below still keeps the raw number.
                        if (status == 0) {
                            itemMyClean.setStatusStr("审核中");
                        }
                        if (status == 1) {
                            itemMyClean.setStatusStr("已通过");
                        }
                        if (status == 2) {
                            itemMyClean.setStatusStr("已拒绝");
                        }
                        itemMyClean.setStatusInt(status);
                        // The picture fields are stored exactly as received, as single strings,
                        // for the adapter to read.
                        itemMyClean.setPics(item.getString("pics"));
                        itemMyClean.setPicsAgo(item.getString("washAgoPics"));
                        records.add(itemMyClean);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }
}
