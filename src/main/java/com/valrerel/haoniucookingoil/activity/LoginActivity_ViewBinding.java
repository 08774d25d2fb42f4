/*
 * Connects LoginActivity's annotated fields and its onClick handler to views in the layout, and
 * undoes this in unbind. The constructor finds each required view under the source root and
 * assigns the typed fields. It forwards clicks from five views to target.onClick through
 * DebouncingOnClickListener. It keeps a reference to each clicked view so unbind can detach its
 * listener. unbind clears the target first, so calling it a second time throws.
 */
package com.valrerel.haoniucookingoil.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrerel.haoniucookingoil.R;
import com.valrerel.haoniucookingoil.view.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private LoginActivity target;

    /**
     * These five references exist only so unbind can remove each view's click listener.
     */
    private View viewLoginBtn;
    private View viewForgetPwdBtn;
    private View viewRegisterBtn;
    private View viewPrivacyPolicy1;
    private View viewPrivacyPolicy2;

    /**
     * Uses the window's decor view as the root, so IDs are searched across the whole view tree of
     * the activity.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing view or a view of the wrong type fails here, and the quoted description names
        // the field in the error.
        target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", ClearEditText.class);
        target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", ClearEditText.class);
        // The login button is both a field and a click source, so it is found once and then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", LinearLayout.class);
        viewLoginBtn = view;
        // Rapid repeat clicks are filtered before the call reaches LoginActivity.onClick, which
        // switches on the view's ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forgetPwdBtn' and method 'onClick'");
        target.forgetPwdBtn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forgetPwdBtn'", TextView.class);
        viewForgetPwdBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onClick'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        viewRegisterBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two privacy views have no field; they are looked up only to attach the click
        // forwarder.
        view = Utils.findRequiredView(source, R.id.privacy_policy1, "method 'onClick'");
        viewPrivacyPolicy1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy2, "method 'onClick'");
        viewPrivacyPolicy2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears target before anything else, so a repeated call throws at the null check. It then
     * nulls the activity's fields and removes all five listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginName = null;
        target.loginPassword = null;
        target.loginBtn = null;
        target.forgetPwdBtn = null;
        target.registerBtn = null;

        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewForgetPwdBtn.setOnClickListener(null);
        viewForgetPwdBtn = null;
        viewRegisterBtn.setOnClickListener(null);
        viewRegisterBtn = null;
        viewPrivacyPolicy1.setOnClickListener(null);
        viewPrivacyPolicy1 = null;
        viewPrivacyPolicy2.setOnClickListener(null);
        viewPrivacyPolicy2 = null;
    }
}
