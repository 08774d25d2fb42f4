/*
 * A host screen that sets its toolbar title and places an IndexFragment3 into the fl_container
 * view, so the order list is shown inside this activity.
 */
package com.valrerel.haoniucookingoil.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.base.BaseActivity;
import com.valrerel.haoniucookingoil.fragment.IndexFragment3;

public class CleanOrderActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    /**
     * Starts the screen with no extras; any data IndexFragment3 needs must come from elsewhere.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CleanOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvToolbarTitle.setText("清洗订单");
        // The fragment is added, not replaced, each time initViews runs, and the transaction is
        // committed asynchronously.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new IndexFragment3()).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clean_order;
    }
}
