/*
 * Shows the help screen from activity_help_center with a fixed title set in code; the toolbar back
 * icon closes it.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;

    /**
     * Text set here replaces whatever title the layout holds.
     */
    private void setTitleText() {
        mTvToolbarTitle.setText("帮助中心");
    }

    @OnClick(R.id.iv_toolbar_left)
    void onClick(View v) {
        // Only the back icon is bound to this handler, so the default branch is never used.
        switch (v.getId()) {
            case R.id.iv_toolbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        setTitleText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

}
