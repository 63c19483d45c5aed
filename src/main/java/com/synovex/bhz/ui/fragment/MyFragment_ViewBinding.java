/*
 * Connects MyFragment to the views of its layout and sends taps on fifteen of them to the
 * fragment's buttonClick method, then undoes all of it in unbind. The constructor looks up each id
 * under the source view, casts the result to the field's declared type and stores it on the
 * fragment. For every clickable view it also keeps the plain View in a private field of its own,
 * so unbind can still detach the listener after the fragment's fields are cleared. The constructor
 * runs once per binding, and unbind may be called at most once; a second call throws.
 */
package com.synovex.bhz.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.component.view.MarqueeView;

/**
 * Holds the fragment it bound plus the fifteen clickable views, and releases both in unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and unbind uses null here as its sign that the
     * bindings were already cleared.
     */
    private MyFragment target;

    /**
     * These copies of the clickable views are needed because unbind nulls the fragment's fields
     * before it removes the listeners.
     */
    private View myUserInfoRlView;
    private View myFaceToFaceLlView;
    private View myContactUsRlView;
    private View myMyFavoriteLlView;
    private View settingRlView;
    private View accountDetailsRlView;
    private View forDetailsTvView;
    private View myWithdrawDepositLlView;
    private View myUpLlView;
    private View mySchoolLlView;
    private View moneyRecordRlView;
    private View loginImmediatelyTvView;
    private View serviceLlView;
    private View numberTvView;
    private View masterIdTvView;

    /**
     * The source is the root view that holds every id below. Each required lookup throws
     * IllegalStateException if an id is absent or its view is not of the expected class, so a
     * layout change that drops or retypes one of these views fails here rather than later.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // The refresh layout gets no click handler, so one combined find-and-cast call is enough
        // and no View copy is kept.
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
        // This one local is reused for every clickable view, and each block finishes with it
        // before the next lookup overwrites it.
        View view;
        // The description string only appears in the error message if the lookup fails; it does
        // not affect binding.
        view = Utils.findRequiredView(source, R.id.my_user_info_rl, "field 'my_user_info_rl' and method 'buttonClick'");
        target.my_user_info_rl = Utils.castView(view, R.id.my_user_info_rl, "field 'my_user_info_rl'", RelativeLayout.class);
        // Kept before the listener is attached, so unbind can reach this exact view once
        // my_user_info_rl on the fragment is null.
        myUserInfoRlView = view;
        // The debouncing listener drops rapid repeat taps before calling doClick. It captures the
        // final target parameter, so each listener keeps a reference to the fragment until unbind
        // replaces it with null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view goes to this same method with the tapped view as its
                // argument, so the fragment must tell the sources apart from that argument.
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_face_to_face_ll, "field 'my_face_to_face_ll' and method 'buttonClick'");
        target.my_face_to_face_ll = Utils.castView(view, R.id.my_face_to_face_ll, "field 'my_face_to_face_ll'", LinearLayout.class);
        myFaceToFaceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_contact_us_rl, "field 'my_contact_us_rl' and method 'buttonClick'");
        target.my_contact_us_rl = Utils.castView(view, R.id.my_contact_us_rl, "field 'my_contact_us_rl'", RelativeLayout.class);
        myContactUsRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_my_favorite_ll, "field 'my_my_favorite_ll' and method 'buttonClick'");
        target.my_my_favorite_ll = Utils.castView(view, R.id.my_my_favorite_ll, "field 'my_my_favorite_ll'", LinearLayout.class);
        myMyFavoriteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_rl, "field 'setting_rl' and method 'buttonClick'");
        target.setting_rl = Utils.castView(view, R.id.setting_rl, "field 'setting_rl'", RelativeLayout.class);
        settingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_details_rl, "field 'account_details_rl' and method 'buttonClick'");
        target.account_details_rl = Utils.castView(view, R.id.account_details_rl, "field 'account_details_rl'", RelativeLayout.class);
        accountDetailsRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        // Plain text views such as for_details_tv take listeners the same way as the layouts
        // above; casting to TextView only fixes the field's type.
        view = Utils.findRequiredView(source, R.id.for_details_tv, "field 'for_details_tv' and method 'buttonClick'");
        target.for_details_tv = Utils.castView(view, R.id.for_details_tv, "field 'for_details_tv'", TextView.class);
        forDetailsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_withdraw_deposit_ll, "field 'my_withdraw_deposit_ll' and method 'buttonClick'");
        target.my_withdraw_deposit_ll = Utils.castView(view, R.id.my_withdraw_deposit_ll, "field 'my_withdraw_deposit_ll'", LinearLayout.class);
        myWithdrawDepositLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_up_ll, "field 'my_up_ll' and method 'buttonClick'");
        target.my_up_ll = Utils.castView(view, R.id.my_up_ll, "field 'my_up_ll'", LinearLayout.class);
        myUpLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_school_ll, "field 'my_school_ll' and method 'buttonClick'");
        target.my_school_ll = Utils.castView(view, R.id.my_school_ll, "field 'my_school_ll'", LinearLayout.class);
        mySchoolLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.money_record_rl, "field 'money_record_rl' and method 'buttonClick'");
        target.money_record_rl = Utils.castView(view, R.id.money_record_rl, "field 'money_record_rl'", RelativeLayout.class);
        moneyRecordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_immediately_tv, "field 'login_immediately_tv' and method 'buttonClick'");
        target.login_immediately_tv = Utils.castView(view, R.id.login_immediately_tv, "field 'login_immediately_tv'", TextView.class);
        loginImmediatelyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_ll, "field 'service_ll' and method 'buttonClick'");
        target.service_ll = Utils.castView(view, R.id.service_ll, "field 'service_ll'", LinearLayout.class);
        serviceLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        // number_tv is the last of the first fourteen clickable views. The text views bound next
        // are looked up without listeners, before master_id_tv.
        view = Utils.findRequiredView(source, R.id.number_tv, "field 'number_tv' and method 'buttonClick'");
        target.number_tv = Utils.castView(view, R.id.number_tv, "field 'number_tv'", TextView.class);
        numberTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        // These three text views are bound for display only, so unbind nulls their fields but has
        // no saved View to clear.
        target.my_withdraw_tv = Utils.findRequiredViewAsType(source, R.id.my_withdraw_tv, "field 'my_withdraw_tv'", TextView.class);
        target.today_profit_tv = Utils.findRequiredViewAsType(source, R.id.today_profit_tv, "field 'today_profit_tv'", TextView.class);
        target.my_id_tv = Utils.findRequiredViewAsType(source, R.id.my_id_tv, "field 'my_id_tv'", TextView.class);
        // master_id_tv is bound with a listener, unlike the three ids just before it, and is the
        // fifteenth clickable view with a saved copy.
        view = Utils.findRequiredView(source, R.id.master_id_tv, "field 'master_id_tv' and method 'buttonClick'");
        target.master_id_tv = Utils.castView(view, R.id.master_id_tv, "field 'master_id_tv'", TextView.class);
        masterIdTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.buttonClick(clicked);
            }
        });
        // Display-only lookups close the constructor; the first missing id in order is the one
        // reported if several are absent.
        target.user_icon_iv = Utils.findRequiredViewAsType(source, R.id.user_icon_iv, "field 'user_icon_iv'", ImageView.class);
        // The layout id is spelled marqueView while the field is marqueeView; the lookup goes by
        // the id, so renaming one does not rename the other.
        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueView, "field 'marqueeView'", MarqueeView.class);
    }

    /**
     * Must follow a completed constructor, because every saved View is dereferenced below without
     * a null check.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // Makes a repeated unbind fail loudly instead of silently nulling already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that if anything below throws, a later call still reports the bindings
        // as cleared.
        this.target = null;

        // After this block any fragment code that reads these fields gets null, so view access
        // after unbinding must be guarded in the fragment.
        target.refresh_layout = null;
        target.my_user_info_rl = null;
        target.my_face_to_face_ll = null;
        target.my_contact_us_rl = null;
        target.my_my_favorite_ll = null;
        target.setting_rl = null;
        target.account_details_rl = null;
        target.for_details_tv = null;
        target.my_withdraw_deposit_ll = null;
        target.my_up_ll = null;
        target.my_school_ll = null;
        target.money_record_rl = null;
        target.login_immediately_tv = null;
        target.service_ll = null;
        target.number_tv = null;
        target.my_withdraw_tv = null;
        target.today_profit_tv = null;
        target.my_id_tv = null;
        target.master_id_tv = null;
        target.user_icon_iv = null;
        target.marqueeView = null;

        // Setting the listener to null drops the anonymous listener and, through it, the view's
        // reference to the fragment; each saved View is then nulled too.
        myUserInfoRlView.setOnClickListener(null);
        myUserInfoRlView = null;
        myFaceToFaceLlView.setOnClickListener(null);
        myFaceToFaceLlView = null;
        myContactUsRlView.setOnClickListener(null);
        myContactUsRlView = null;
        myMyFavoriteLlView.setOnClickListener(null);
        myMyFavoriteLlView = null;
        settingRlView.setOnClickListener(null);
        settingRlView = null;
        accountDetailsRlView.setOnClickListener(null);
        accountDetailsRlView = null;
        forDetailsTvView.setOnClickListener(null);
        forDetailsTvView = null;
        myWithdrawDepositLlView.setOnClickListener(null);
        myWithdrawDepositLlView = null;
        myUpLlView.setOnClickListener(null);
        myUpLlView = null;
        mySchoolLlView.setOnClickListener(null);
        mySchoolLlView = null;
        moneyRecordRlView.setOnClickListener(null);
        moneyRecordRlView = null;
        loginImmediatelyTvView.setOnClickListener(null);
        loginImmediatelyTvView = null;
        serviceLlView.setOnClickListener(null);
        serviceLlView = null;
        numberTvView.setOnClickListener(null);
        numberTvView = null;
        // master_id_tv is handled last, matching its place in the constructor; all fifteen saved
        // views are cleared once this runs.
        masterIdTvView.setOnClickListener(null);
        masterIdTvView = null;
    }
}
