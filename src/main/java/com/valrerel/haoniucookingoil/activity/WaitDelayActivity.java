/*
 * Shows a waiting screen: setUpViews fills the remaining-time, reason, delay-time and apply-time
 * views with fixed text and lists two ItemDeviceToClean rows that carry the same values. Clicks on
 * the call and cancel buttons both arrive at onClick, and the call button opens the phone dialer
 * with phoneNumber filled in.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.Visitable;

import java.util.ArrayList;
import java.util.List;

public class WaitDelayActivity extends BaseActivity {

    Intent intent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.remain_time)
    TextView remainTime;
    @BindView(R.id.delay_reason)
    TextView delayReason;
    @BindView(R.id.delay_time)
    TextView delayTime;
    @BindView(R.id.apply_time)
    TextView applyTime;
    private VisitableAdapter adapter;
    private List<Visitable> items = new ArrayList<Visitable>();
    private LinearLayoutManager layoutManager;
    private String phoneNumber;
    private int stateFlag;

    @Override
    protected void initViews() {
        setUpViews();
    }

    private void setUpViews() {

        mTvToolbarTitle.setText("等待处理");
        // The adapter wraps the same items list that the loop below fills, so the rows appear
        // after notifyDataSetChanged.
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        phoneNumber = "0571-8888888888888";
        remainTime.setText("1天20小时29分");
        delayReason.setText("其他");
        delayTime.setText("11-30 12:00-14:00");
        applyTime.setText("11-29 12:00");

        // Adds two rows with identical values; the notifyDataSetChanged call afterwards makes the
        // adapter, which is already attached, show them.
        for (int i = 0; i < 2; i++) {
            ItemDeviceToClean item = new ItemDeviceToClean();
            item.setDeviceName("ZJH1212222");
            item.setUseDays("10");
            item.setCleanItem("风机 集烟罩");
            item.setAddress("示例省示例市示例区示例路");
            item.setTime("2018-10-15");
            item.setAlrmType("油烟报警");
            items.add(item);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, and the user still places the
     * call, so no call permission is required.
     */
    public void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Both buttons' clicks arrive here and are told apart by view id.
     */
    @OnClick({R.id.call_phone_btn, R.id.cancel_delay_btn})
    void onClick(View v) {
        if (v.getId() == R.id.call_phone_btn) {
            dialPhone(phoneNumber);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_delay;
    }
}
