/*
 * Connects TransmitMakeMoneyActivity's view fields to views looked up by id under a root view, and
 * sends clicks on ten of them to the activity's buttonClick(View). The constructor finds each
 * required view, casts it to the field's type and assigns it; for clickable views it also keeps
 * the raw View and attaches a debouncing click listener. unbind() undoes both steps and may run
 * only once, since a second call throws IllegalStateException.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;

public class TransmitMakeMoneyActivity_ViewBinding implements Unbinder {
    private TransmitMakeMoneyActivity target;
    /**
     * Each of these fields holds a view that received a click listener, so unbind() can detach it
     * later; views bound without a click handler are not kept here.
     */
    private View view7f0802fc;
    private View view7f0801a9;
    private View view7f08006d;
    private View view7f08036c;
    private View view7f080140;
    private View view7f080301;
    private View view7f0802ff;
    private View view7f080300;
    private View view7f0802fa;
    private View view7f0800aa;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set when this runs, or the required lookups throw.
     */
    public TransmitMakeMoneyActivity_ViewBinding(TransmitMakeMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target receives the found views and is kept until
     * unbind() clears it.
     */
    public TransmitMakeMoneyActivity_ViewBinding(final TransmitMakeMoneyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is absent under source or the view has the wrong type.
        target.hand_iv = Utils.findRequiredViewAsType(source, R.id.hand_iv, "field 'hand_iv'", ImageView.class);
        View view;
        // Clickable views are fetched as a plain View first and cast afterwards, so the same
        // reference can be stored both in the target field and in the local listener field.
        view = Utils.findRequiredView(source, R.id.transmit_iv, "field 'transmit_iv' and method 'buttonClick'");
        target.transmit_iv = Utils.castView(view, R.id.transmit_iv, "field 'transmit_iv'", ImageView.class);
        view7f0802fc = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread runs, so a quick double tap calls buttonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.make_money_iv, "field 'make_money_iv' and method 'buttonClick'");
        target.make_money_iv = Utils.castView(view, R.id.make_money_iv, "field 'make_money_iv'", ImageView.class);
        view7f0801a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'back_ll' and method 'buttonClick'");
        target.back_ll = Utils.castView(view, R.id.back_ll, "field 'back_ll'", LinearLayout.class);
        view7f08006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // Bound for display only; no click listener is attached to the list.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.wx_ll, "field 'wx_ll' and method 'buttonClick'");
        target.wx_ll = Utils.castView(view, R.id.wx_ll, "field 'wx_ll'", LinearLayout.class);
        view7f08036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_link_ll, "field 'get_link_ll' and method 'buttonClick'");
        target.get_link_ll = Utils.castView(view, R.id.get_link_ll, "field 'get_link_ll'", LinearLayout.class);
        view7f080140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // These four text views only receive values; none of them gets a click handler.
        target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
        target.transmit_title_tv = Utils.findRequiredViewAsType(source, R.id.transmit_title_tv, "field 'transmit_title_tv'", TextView.class);
        target.transmit_date_tv = Utils.findRequiredViewAsType(source, R.id.transmit_date_tv, "field 'transmit_date_tv'", TextView.class);
        target.transmit_number_tv = Utils.findRequiredViewAsType(source, R.id.transmit_number_tv, "field 'transmit_number_tv'", TextView.class);
        // The min, centre and max amount labels all share buttonClick, which has to tell them
        // apart by v.getId().
        view = Utils.findRequiredView(source, R.id.transmit_text_min_tv, "field 'transmit_text_min_tv' and method 'buttonClick'");
        target.transmit_text_min_tv = Utils.castView(view, R.id.transmit_text_min_tv, "field 'transmit_text_min_tv'", TextView.class);
        view7f080301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transmit_text_centre_tv, "field 'transmit_text_centre_tv' and method 'buttonClick'");
        target.transmit_text_centre_tv = Utils.castView(view, R.id.transmit_text_centre_tv, "field 'transmit_text_centre_tv'", TextView.class);
        view7f0802ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transmit_text_max_tv, "field 'transmit_text_max_tv' and method 'buttonClick'");
        target.transmit_text_max_tv = Utils.castView(view, R.id.transmit_text_max_tv, "field 'transmit_text_max_tv'", TextView.class);
        view7f080300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.transmit_collect_iv, "field 'transmit_collect_iv' and method 'buttonClick'");
        target.transmit_collect_iv = Utils.castView(view, R.id.transmit_collect_iv, "field 'transmit_collect_iv'", ImageView.class);
        view7f0802fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // collect_ll and transmit_collect_iv both route to buttonClick, so either the icon or its
        // surrounding layout can trigger the same handling.
        view = Utils.findRequiredView(source, R.id.collect_ll, "field 'collect_ll' and method 'buttonClick'");
        target.collect_ll = Utils.castView(view, R.id.collect_ll, "field 'collect_ll'", LinearLayout.class);
        view7f0800aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // The field name differs from the layout id webview_wv; the lookup uses the id, and the
        // quoted field name only appears in error messages.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview_wv, "field 'mWebView'", WebView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target and clears the field before doing any work, so a repeated unbind()
        // hits the null check instead of clearing twice.
        TransmitMakeMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any activity code still running
        // that reads them would throw NullPointerException.
        target.hand_iv = null;
        target.transmit_iv = null;
        target.make_money_iv = null;
        target.back_ll = null;
        target.recycler_view = null;
        target.wx_ll = null;
        target.get_link_ll = null;
        target.money_tv = null;
        target.transmit_title_tv = null;
        target.transmit_date_tv = null;
        target.transmit_number_tv = null;
        target.transmit_text_min_tv = null;
        target.transmit_text_centre_tv = null;
        target.transmit_text_max_tv = null;
        target.transmit_collect_iv = null;
        target.collect_ll = null;
        target.mWebView = null;
        target.refresh_layout = null;

        // Detaching the listeners stops the views from holding anonymous listeners that capture
        // the activity.
        view7f0802fc.setOnClickListener(null);
        view7f0802fc = null;
        view7f0801a9.setOnClickListener(null);
        view7f0801a9 = null;
        view7f08006d.setOnClickListener(null);
        view7f08006d = null;
        view7f08036c.setOnClickListener(null);
        view7f08036c = null;
        view7f080140.setOnClickListener(null);
        view7f080140 = null;
        view7f080301.setOnClickListener(null);
        view7f080301 = null;
        view7f0802ff.setOnClickListener(null);
        view7f0802ff = null;
        view7f080300.setOnClickListener(null);
        view7f080300 = null;
        view7f0802fa.setOnClickListener(null);
        view7f0802fa = null;
        view7f0800aa.setOnClickListener(null);
        view7f0800aa = null;
    }
}
