/*
 * Shows a delay-request form with a list of two fixed device rows, a contact number that can be
 * dialed, six time choices and a remark field. Only one time choice is highlighted at a time.
 * initViews fills the list and the phone text, and onClick handles the time images, the commit
 * button and the call button. Commit moves on to WaitDelayActivity only when the trimmed remark is
 * non-empty. The chosen time is shown but not stored.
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
import butterknife.BindViews;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.adapter.VisitableAdapter;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.model.ItemDeviceToClean;
import com.valrerel.haoniucookingoil.model.Visitable;
import com.valrerel.haoniucookingoil.util.ToastUtil;
import com.valrerel.haoniucookingoil.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class ApplyDelayActivity extends BaseActivity {
    Intent intent;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.link_phone)
    TextView linkPhone;
    @BindView(R.id.delay_remark)
    ClearEditText delayRemark;
    @BindView(R.id.date_text1)
    TextView dateText1;
    @BindView(R.id.time1)
    ImageView time1;
    @BindView(R.id.time2)
    ImageView time2;
    @BindView(R.id.date_text2)
    TextView dateText2;
    @BindView(R.id.time3)
    ImageView time3;
    @BindView(R.id.time4)
    ImageView time4;
    @BindView(R.id.date_text3)
    TextView dateText3;
    @BindView(R.id.time5)
    ImageView time5;
    @BindView(R.id.time6)
    ImageView time6;
    /**
     * Holds the same six views as time1..time6 in that order, so index 0 is time1 and index 5 is
     * time6; highlightTime relies on this order.
     */
    @BindViews({R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6})
    ImageView[] timeArr;
    private VisitableAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<Visitable> items = new ArrayList<>();
    private String remark;
    private String extraText;

    /**
     * Sets the selected image on one entry and the unselected image on all the others. For
     * example, highlightTime(2) marks time3 and clears time1, time2, time4, time5 and time6. An
     * index outside 0..5 clears all six.
     */
    private void highlightTime(int selected) {
        for (int i = 0; i < timeArr.length; i++) {
            timeArr[i].setImageResource(i == selected ? R.drawable.select_time : R.drawable.unselect_time);
        }
    }

    private void populateSampleData() {
        mTvToolbarTitle.setText("申请延期");
        adapter = new VisitableAdapter(items, context);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        linkPhone.setText("0000-00000000");
        // Adds two identical rows, then refreshes the adapter that shares this list.
        for (int i = 0; i < 2; i++) {
            ItemDeviceToClean item = new ItemDeviceToClean();
            item.setDeviceName("ZJH1212222");
            item.setUseDays("10");
            item.setCleanItem("风机 集烟罩");
            item.setAddress("示例省示例市示例区示例镇示例路");
            item.setTime("2018-10-15");
            item.setAlrmType("油烟报警");
            items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initViews() {
        populateSampleData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_delay;
    }

    /**
     * All eight views lead here. The six time cases differ only in the index they pass to
     * highlightTime.
     */
    @OnClick({R.id.commit_btn, R.id.time1, R.id.time2, R.id.time3, R.id.time4, R.id.time5, R.id.time6, R.id.call_phone_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.time1:
                highlightTime(0);
                break;
            case R.id.time2:
                highlightTime(1);
                break;
            case R.id.time3:
                highlightTime(2);
                break;
            case R.id.time4:
                highlightTime(3);
                break;
            case R.id.time5:
                highlightTime(4);
                break;
            case R.id.time6:
                highlightTime(5);
                break;

            case R.id.commit_btn:
                // Trimming first means a remark of only spaces counts as empty and blocks the
                // commit.
                remark = delayRemark.getText().toString().trim();
                if (remark.equals("")) {
                    ToastUtil.showCenteredMessage(context, "请填写延期说明");
                    return;
                } else {
                    intent = new Intent(context, WaitDelayActivity.class);
                    startActivity(intent);
                }

                break;

            case R.id.call_phone_btn:
                // Dials whatever number linkPhone currently shows.
                dialPhone(linkPhone.getText().toString());
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed.
     */
    public void dialPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);

    }
}
