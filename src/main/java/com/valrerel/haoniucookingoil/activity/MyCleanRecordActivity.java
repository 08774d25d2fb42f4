package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.RetrofitClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemMyClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import e.a.a.e_2;

import java.util.ArrayList;
import java.util.List;

import m.m_2;

/**
 * Lists cleaning records for the device number passed in the "deviceNo" extra.
 */
public class MyCleanRecordActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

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

        deviceNo = getIntent().getStringExtra("deviceNo");

        // The adapter shares this same list, so rows added later appear once notifyDataSetChanged
        // runs.
        adapter = new VisitableAdapter(records, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadRecords();
    }

    private void loadRecords() {
        // Runs once from initViews. Rows are appended, not replaced, so calling it again would
        // duplicate them.
        RetrofitClient.getApiService().uploadWashList(deviceNo).K(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(m.b_2<ResultDto> call, m_2<ResultDto> response) {
                e_2 jsonObject = JsonUtil.parseResponse(response.a(), "uploadWashList");
                int resultCode = response.a().getCode();
                if (resultCode == 200) {

                    e.a.a.b_2 data = jsonObject.J0("data");
                    int size = data.size();
                    e_2 item;
                    ItemMyClean itemMyClean;
                    for (int i = 0; i < size; i++) {
                        item = data.Q0(i);
                        itemMyClean = new ItemMyClean();
                        itemMyClean.setDeviceNo(item.R0("deviceNo"));
                        // A missing remark is shown as "无".
                        itemMyClean.setRemark(item.R0("remark")==null ? "无" : item.R0("remark"));
                        // Status 0, 1 and 2 become pending, approved and rejected. Any other value
                        // leaves the status text unset, while the raw number is still stored.
                        int status = item.I0("status");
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
                        itemMyClean.setPics(item.R0("pics"));
                        itemMyClean.setPicsAgo(item.R0("washAgoPics"));
                        records.add(itemMyClean);
                    }

                    adapter.notifyDataSetChanged();

                } else {
                    // On a non-200 code the list stays as it was and only the server message is
                    // shown.
                    ToastUtil.showCenteredToast(context, response.a().getMessage());
                }
            }
        });
    }
}
