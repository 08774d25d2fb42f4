/*
 * Shows a contact screen with the title set in code, built on the activity_aboutus layout; the
 * back icon closes it.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

/**
 * 联系客服页面
 */
public class LinkCustomerActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    private void setTitleText() {
        mTvToolbarTitle.setText("联系客服");
    }

    @Override
    protected int getLayoutId() {
        // Inflates activity_aboutus; the title is replaced afterwards in initViews.
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initViews() {
        setTitleText();
    }

    @OnClick(R.id.iv_toolbar_left)
    void onClick(View v) {
        // Only the back icon is bound to this handler, so the default branch never runs.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }
}
