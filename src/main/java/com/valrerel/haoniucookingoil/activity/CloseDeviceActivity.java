/*
 * Shows a device summary form with device details, a contact and a remark field, and sets only the
 * toolbar title at start. When the commit button is pressed, it opens CloseDeviceDetailActivity.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class CloseDeviceActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.device_img)
    ImageView deviceImg;
    @BindView(R.id.device_name)
    TextView deviceName;
    @BindView(R.id.use_days)
    TextView useDays;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.link_phone)
    TextView linkPhone;
    /**
     * A ClearEditText for free-text remarks; onClick does not read it.
     */
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.commit_btn)
    TextView commitBtn;

    private Intent intent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_device;
    }

    private void initTitle() {
        mTvToolbarTitle.setText("关闭设备");
    }

    @Override
    protected void initViews() {
        initTitle();
    }

    @OnClick({R.id.commit_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // The next screen is started with no extras, and this activity stays on the back
                // stack beneath it.
                intent = new Intent(context, CloseDeviceDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}
