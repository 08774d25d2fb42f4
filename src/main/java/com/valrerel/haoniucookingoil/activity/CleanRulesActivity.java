/*
 * Shows a static rules page whose only runtime step is setting the toolbar title; the content
 * comes entirely from the activity_clean_rules layout.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class CleanRulesActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_rules;
    }

    private void initTitle() {
        mTvToolbarTitle.setText("规定");
    }

    @Override
    protected void initViews() {
        // The title is the only view this activity changes.
        initTitle();
    }
}
