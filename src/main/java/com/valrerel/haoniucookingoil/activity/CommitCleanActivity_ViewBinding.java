/*
 * Connects CommitCleanActivity's annotated fields and click handler to the views of its layout,
 * using ButterKnife's helpers. The constructor looks up each required view by id and stores it in
 * the matching activity field. For the six slot images and for the commit and select_company
 * views, it also sets a listener that forwards to the activity's onClick. References to those
 * eight clickable views are kept here so that unbind can detach their listeners, and unbind nulls
 * every field this class set.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class CommitCleanActivity_ViewBinding implements Unbinder {
    private CommitCleanActivity target;

    private View viewTime1;
    private View viewTime6;
    private View viewTime4;
    private View viewTime2;
    private View viewTime3;
    private View viewTime5;
    private View viewCommitBtn;
    private View viewSelectCompany;

    /**
     * Uses the window's decor view as the root, so every id is searched for across the whole
     * activity window; the content view must already be set.
     */
    @UiThread
    public CommitCleanActivity_ViewBinding(CommitCleanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommitCleanActivity_ViewBinding(final CommitCleanActivity target, View source) {
        this.target = target;

        // view is reused for each click target: the view is found once, cast into its field where
        // one exists, remembered, and then given a listener.
        View view;
        // findRequiredViewAsType throws, with the quoted description in its message, if the id is
        // absent or the view has another type, so a layout change that drops one of these ids
        // stops binding here.
        target.mDeviceCount = Utils.findRequiredViewAsType(source, R.id.device_count, "field 'mDeviceCount'", TextView.class);
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", ClearEditText.class);
        target.linkPhone = Utils.findRequiredViewAsType(source, R.id.link_phone, "field 'linkPhone'", ClearEditText.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        target.dateText1 = Utils.findRequiredViewAsType(source, R.id.date_text1, "field 'dateText1'", TextView.class);
        // findRequiredView followed by castView is used where the same view also needs a listener;
        // the description names both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.time1, "field 'time1' and method 'onClick'");
        target.time1 = Utils.castView(view, R.id.time1, "field 'time1'", ImageView.class);
        viewTime1 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has processed the
        // current one, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time2, "field 'time2' and method 'onClick'");
        target.time2 = Utils.castView(view, R.id.time2, "field 'time2'", ImageView.class);
        viewTime2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dateText2 = Utils.findRequiredViewAsType(source, R.id.date_text2, "field 'dateText2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time3, "field 'time3' and method 'onClick'");
        target.time3 = Utils.castView(view, R.id.time3, "field 'time3'", ImageView.class);
        viewTime3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time4, "field 'time4' and method 'onClick'");
        target.time4 = Utils.castView(view, R.id.time4, "field 'time4'", ImageView.class);
        viewTime4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dateText3 = Utils.findRequiredViewAsType(source, R.id.date_text3, "field 'dateText3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time5, "field 'time5' and method 'onClick'");
        target.time5 = Utils.castView(view, R.id.time5, "field 'time5'", ImageView.class);
        viewTime5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.time6, "field 'time6' and method 'onClick'");
        target.time6 = Utils.castView(view, R.id.time6, "field 'time6'", ImageView.class);
        viewTime6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The commit and select_company views have no field in the activity; only the listener and
        // the local reference needed by unbind are kept.
        view = Utils.findRequiredView(source, R.id.commit_btn, "method 'onClick'");
        viewCommitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_company, "method 'onClick'");
        viewSelectCompany = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Looks up the six ids again to build timeArr in time1 to time6 order. Each lookup is
        // required and so cannot return null, which means the filtered array always has six
        // entries and its indexes match selectTime.
        target.timeArr = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.time1, "field 'timeArr'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.time2, "field 'timeArr'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.time3, "field 'timeArr'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.time4, "field 'timeArr'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.time5, "field 'timeArr'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.time6, "field 'timeArr'", ImageView.class));
    }

    /**
     * Throws if the bindings were already cleared, so a second call is an error. The target is
     * cleared first; then each activity field is nulled and each click listener is removed.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommitCleanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDeviceCount = null;
        target.mTvToolbarTitle = null;
        target.recyclerView = null;
        target.realName = null;
        target.linkPhone = null;
        target.companyName = null;
        target.dateText1 = null;
        target.time1 = null;
        target.time2 = null;
        target.dateText2 = null;
        target.time3 = null;
        target.time4 = null;
        target.dateText3 = null;
        target.time5 = null;
        target.time6 = null;
        target.timeArr = null;

        // Removing the listeners drops their references to the target activity, so the views no
        // longer keep it reachable.
        viewTime1.setOnClickListener(null);
        viewTime1 = null;
        viewTime2.setOnClickListener(null);
        viewTime2 = null;
        viewTime3.setOnClickListener(null);
        viewTime3 = null;
        viewTime4.setOnClickListener(null);
        viewTime4 = null;
        viewTime5.setOnClickListener(null);
        viewTime5 = null;
        viewTime6.setOnClickListener(null);
        viewTime6 = null;
        viewCommitBtn.setOnClickListener(null);
        viewCommitBtn = null;
        viewSelectCompany.setOnClickListener(null);
        viewSelectCompany = null;
    }
}
