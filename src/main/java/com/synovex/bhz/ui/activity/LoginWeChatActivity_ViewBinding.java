/*
 * Looks up the login screen's views in a source view tree, stores them in the activity's fields,
 * and sends clicks on four views to the activity's onClick through a debouncing listener. The
 * constructor does every lookup at once and fails on the first required view that is missing. The
 * four private view fields hold the clickable views only so that unbind can later detach their
 * listeners. unbind reverses this work and can run just once per binding.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class LoginWeChatActivity_ViewBinding implements Unbinder {
    private LoginWeChatActivity target;
    private View view7f09005d;
    private View view7f0901a8;
    private View view7f0903a9;
    private View view7f090438;

    public LoginWeChatActivity_ViewBinding(LoginWeChatActivity target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public LoginWeChatActivity_ViewBinding(final LoginWeChatActivity target, View source) {
        this.target = target;
        target.fore_rl = Utils.findRequiredViewAsType(source, R.id.fore_rl, "field 'fore_rl'", RelativeLayout.class);
        // agreement_cb is both a field and a click target, so one lookup feeds the cast, the
        // stored reference and the listener.
        View view = Utils.findRequiredView(source, R.id.agreement_cb, "field 'agreement_cb' and method 'onClick'");
        target.agreement_cb = Utils.castView(view, R.id.agreement_cb, "field 'agreement_cb'", CheckBox.class);
        this.view7f09005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.parent_id_tv = Utils.findRequiredViewAsType(source, R.id.parent_id_tv, "field 'parent_id_tv'", TextView.class);
        // These three views get only a listener and no activity field; they are kept here so
        // unbind can clear that listener.
        this.view7f0903a9 = Utils.findRequiredView(source, R.id.wx_login_tv, "method 'onClick'");
        this.view7f0903a9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.view7f090438 = Utils.findRequiredView(source, R.id.phone_login_ll, "method 'onClick'");
        this.view7f090438.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        this.view7f0901a8 = Utils.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
        this.view7f0901a8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginWeChatActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the check above and throw, instead of
        // nulling the fields twice.
        this.target = null;
        target.fore_rl = null;
        target.agreement_cb = null;
        target.parent_id_tv = null;
        this.view7f09005d.setOnClickListener(null);
        this.view7f09005d = null;
        this.view7f0903a9.setOnClickListener(null);
        this.view7f0903a9 = null;
        this.view7f090438.setOnClickListener(null);
        this.view7f090438 = null;
        this.view7f0901a8.setOnClickListener(null);
        this.view7f0901a8 = null;
    }
}
