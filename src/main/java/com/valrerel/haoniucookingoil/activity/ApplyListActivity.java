/*
 * Fetches the user's installation requests once, when the screen is built, and shows them in a
 * RecyclerView through VisitableAdapter. loadApplyList turns each JSON record into an
 * ItemApplyInstall holding display-ready strings and appends it to the items list the adapter was
 * given. The adapter is notified once, after the loop.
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
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.model.ItemApplyInstall;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows the user's installation requests as one list loaded from getInstallList.
 */
public class ApplyListActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Intent intent;
    private LinearLayoutManager layoutManager;
    private VisitableAdapter adapter;
    /**
     * The same list instance is handed to VisitableAdapter, so appending here and then calling
     * notifyDataSetChanged is how rows appear.
     */
    private List<Visitable> items = new ArrayList<>();

    private void loadApplyList() {
        Call<ResultDto> call = ApiClient.getApiService().getInstallList();
        call.enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                // The body is read as a fastjson object, and the records come from its data array.
                JSONObject result = JsonUtil.parse(response.body(), "applyList");
                if (response.body().getCode() == 200) {
                    JSONArray arrays = result.getJSONArray("data");
                    int size = arrays.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject object = arrays.getJSONObject(i);
                        ItemApplyInstall bean = new ItemApplyInstall();
                        bean.setId(object.getInteger("id"));
                        bean.setName(object.getString("linkName"));
                        bean.setPhone(object.getString("linkMobile"));
                        // Labels and joins are done here so the adapter can show the strings as
                        // they are. The address joins the four parts with no separator: 甲省, 乙市, 丙区
                        // and 1号 become 甲省乙市丙区1号.
                        bean.setRemark("备注: "+object.getString("remark"));
                        bean.setAddress(object.getString("provinceName") + object.getString("cityName")+object.getString("districtName")+
                                object.getString("detailAddress"));
                        bean.setTime("申请时间: "+object.getString("createTime"));
                        int status = object.getIntValue("status");
                        bean.setStatus(status);
                        // Only status 0 shows 未处理, and every other value shows 已处理. getIntValue
                        // yields 0 for an absent key, so such a record shows as 未处理.
                        bean.setStatusStr(status==0?"未处理":"已处理");
                        items.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    private void initRecyclerView() {
        mTvToolbarTitle.setText("预约记录");

        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Called after the adapter is attached, so the callback's notify reaches a RecyclerView
        // that is already bound.
        loadApplyList();
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_list;
    }
}
