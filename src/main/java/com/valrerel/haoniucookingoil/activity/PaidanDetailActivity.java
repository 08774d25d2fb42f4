/*
 * Shows the detail of one order, whose orderNo arrives as an intent extra: a list of devices plus
 * the company contact and times. initViews attaches the adapter over items and then calls
 * assignOrder. Its callback appends one ItemDeviceToClean per entry in data.item, refreshes the
 * adapter and fills the washOrder fields. The phone button opens the dialer with the number
 * currently displayed.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.api.ResultCallback;
import com.valrerel.haoniucookingoil.api.ApiClient;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.ResultDto;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.AppUtils;
import com.valrerel.haoniucookingoil.util.JsonUtil;
import com.valrerel.haoniucookingoil.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PaidanDetailActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.link_phone)
    TextView linkPhone;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.call_phone_btn)
    ImageView callPhoneBtn;
    @BindView(R.id.yuyue_time)
    TextView yuyueTime;
    @BindView(R.id.clean_time)
    TextView cleanTime;

    Intent detailIntent;

    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Handed to the adapter in initViews; loadOrderDetail appends rows to it and then calls
     * notifyDataSetChanged.
     */
    private List<Visitable> items = new ArrayList<>();
    private String orderNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paidan_detail;
    }

    /**
     * Appends to items without clearing it first; it runs once, from initViews.
     */
    private void loadOrderDetail() {
        ApiClient.getApiService().assignOrder(orderNo).enqueue(new ResultCallback<ResultDto>(context, null) {
            @Override
            public void onSuccess(Call<ResultDto> call, Response<ResultDto> response) {
                JSONObject jsonObject = JsonUtil.parse(response.body(), "paidan");

                if (response.body().getCode() == 200) {
                    JSONObject data = jsonObject.getJSONObject("data");

                    JSONArray itemArray = data.getJSONArray("item");
                    int size = itemArray.size();
                    for (int i = 0; i < size; i++) {
                        JSONObject itemObject = itemArray.getJSONObject(i);

                        ItemDeviceToClean itemDeviceToClean = new ItemDeviceToClean();
                        itemDeviceToClean.setDeviceName(itemObject.getString("brand"));
                        itemDeviceToClean.setUseDays(itemObject.getString("useDay"));
                        String fengji = itemObject.getString("fengji");
                        String guandao = itemObject.getString("guandao");
                        String jiyanzao = itemObject.getString("jiyanzao");
                        String jinghuaqi = itemObject.getString("jinghuaqi");
                        String zaoyan = itemObject.getString("zaoyan");

                        // Joins the five cleaning fields with single spaces in the fixed order
                        // fengji, guandao, jiyanzao, zaoyan, jinghuaqi, each passed through
                        // AppUtils.defaultIfNull with an empty fallback. For example, values A, B,
                        // C, D, E give "A B C D E".
                        itemDeviceToClean.setCleanItem(AppUtils.defaultIfNull(fengji, "") + " " + AppUtils.defaultIfNull(guandao, "") + " " + AppUtils.defaultIfNull(jiyanzao, "") + " " + AppUtils.defaultIfNull(zaoyan, "") + " " + AppUtils.defaultIfNull(jinghuaqi, ""));
                        itemDeviceToClean.setAddress(itemObject.getString("deviceAddress"));
                        itemDeviceToClean.setTime(itemObject.getString("createTime"));
                        // Every row gets the same fixed alarm-type label, whatever the item data
                        // holds.
                        itemDeviceToClean.setAlrmType("油烟报警");

                        items.add(itemDeviceToClean);
                    }

                    adapter.notifyDataSetChanged();

                    // Header fields come from data.washOrder: company mobile, company name,
                    // appointment time, and updateTime shown as the clean time.
                    JSONObject washOrderObj = data.getJSONObject("washOrder");
                    linkPhone.setText(washOrderObj.getString("companyMobile"));
                    companyName.setText(washOrderObj.getString("companyName"));
                    yuyueTime.setText(washOrderObj.getString("appointmentTime"));
                    cleanTime.setText(washOrderObj.getString("updateTime"));
                }else {
                    ToastUtil.showCenteredToast(context, response.body().getMessage());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        mTvToolbarTitle.setText("派单详情");

        // Read before loadOrderDetail, which sends it to assignOrder.
        orderNo = getIntent().getStringExtra("orderNo");

        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        loadOrderDetail();
    }

    /**
     * ACTION_DIAL only fills in the dialer and the user still places the call, so no call
     * permission is requested here.
     */
    public void dialPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + mobile));
        startActivity(intent);
    }

    @OnClick({R.id.call_phone_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_phone_btn:
                // Dials the number shown in linkPhone, which is set from washOrder.companyMobile
                // once the order loads.
                dialPhone(linkPhone.getText().toString());
        }
    }
}
