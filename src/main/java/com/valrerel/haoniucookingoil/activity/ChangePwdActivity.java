/*
 * Screen built on BaseActivity that inflates activity_register1, binds the back icon, title and
 * phone views, and sends next_btn clicks to onClick. initView and the switch in onClick contain no
 * statements.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.view.CodeCountDownTimer;

public class ChangePwdActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView mIvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.phone)
    TextView phone;
    private int type;
    private String oldPassword;
    private String newPassword;
    private boolean passwordVisible;
    private CodeCountDownTimer countDownTimer = null;

    private void initView() {

    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the ids bound above and next_btn, or the bindings fail.
        return R.layout.activity_register1;
    }

    @OnClick({R.id.next_btn})
    void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
