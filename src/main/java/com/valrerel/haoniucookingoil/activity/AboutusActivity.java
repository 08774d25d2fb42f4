/*
 * Shows the about screen: initViews sets the toolbar title, and both privacy-policy links open
 * PrivacyPolicyActivity.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;

public class AboutusActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    private Intent intent;

    private void setupToolbar() {
        mTvToolbarTitle.setText("关于我们");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initViews() {
        setupToolbar();
    }

    /**
     * Both ids open the same screen, with no extras passed. The Intent is stored in the intent
     * field and replaced on every click, so nothing carries over between clicks; an id not listed
     * here falls through to default and does nothing.
     */
    @OnClick({R.id.privacy_policy1, R.id.privacy_policy2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_policy1:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break; 
            case R.id.privacy_policy2:
                intent = new Intent(context, PrivacyPolicyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
