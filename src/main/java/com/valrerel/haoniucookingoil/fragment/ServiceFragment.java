/*
 * Service tab with a titled toolbar and two entries. One entry opens the clean order list through
 * CleanOrderActivity.start, and the other starts CommitCleanActivity directly. Taps reach
 * onViewClicked through the generated binding, which chooses the screen by the tapped view's id.
 */
package com.valrerel.haoniucookingoil.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.activity.CleanOrderActivity;
import com.valrerel.haoniucookingoil.activity.CommitCleanActivity;
import com.valrerel.haoniucookingoil.base.BaseFragment;

public class ServiceFragment extends BaseFragment {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @Override
    protected void initView() {
        tvToolbarTitle.setText("服务");
        // The left toolbar icon is hidden on this tab.
        ivToolbarLeft.setVisibility(View.GONE);
    }
    @OnClick({R.id.clean_order_view, R.id.wait_clean_view})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.clean_order_view:
                CleanOrderActivity.start(activity);
                break;
            case R.id.wait_clean_view:
                startActivity(new Intent(activity, CommitCleanActivity.class));
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }
}
