/*
 * Binds MainActivity's five tab layouts and its content frame into the activity's fields, and
 * routes a click on any tab to buttonClick. Each tab is both a field and a click target, so the
 * constructor does one required lookup per tab. It reuses the result for the cast, a private view
 * field and a debouncing listener. The private fields exist so that unbind can detach those
 * listeners; unbind also nulls the activity's fields and can run only once.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    private View view7f0903a9;
    private View view7f09024e;
    private View view7f09036c;
    private View view7f0903bf;
    private View view7f0903cf;

    public MainActivity_ViewBinding(MainActivity target) {
        // Binds against the window's decor view, so the content layout must be set first or a
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.video_ll, "field 'video_ll' and method 'buttonClick'");
        target.video_ll = Utils.castView(view, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
        this.view7f0903cf = view;
        // The debouncing listener drops a click that arrives before the main thread's next pass
        // after an earlier one, so a fast double tap on a tab runs buttonClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // The local view is reused for each tab; each result is stored in its own field before the
        // next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.article_ll, "field 'article_ll' and method 'buttonClick'");
        target.article_ll = Utils.castView(view, R.id.article_ll, "field 'article_ll'", LinearLayout.class);
        this.view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_ll, "field 'withdraw_ll' and method 'buttonClick'");
        target.withdraw_ll = Utils.castView(view, R.id.withdraw_ll, "field 'withdraw_ll'", LinearLayout.class);
        this.view7f0903bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_ll, "field 'team_ll' and method 'buttonClick'");
        target.team_ll = Utils.castView(view, R.id.team_ll, "field 'team_ll'", LinearLayout.class);
        this.view7f0903a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_ll, "field 'my_ll' and method 'buttonClick'");
        target.my_ll = Utils.castView(view, R.id.my_ll, "field 'my_ll'", LinearLayout.class);
        this.view7f09036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // The content frame is bound without a listener, so it needs no private field here.
        target.ly_content = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'ly_content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;
        target.video_ll = null;
        target.article_ll = null;
        target.withdraw_ll = null;
        target.team_ll = null;
        target.my_ll = null;
        target.ly_content = null;
        // Removing each listener drops the view's reference to a listener that points at the
        // activity.
        this.view7f0903cf.setOnClickListener(null);
        this.view7f0903cf = null;
        this.view7f09024e.setOnClickListener(null);
        this.view7f09024e = null;
        this.view7f0903bf.setOnClickListener(null);
        this.view7f0903bf = null;
        this.view7f0903a9.setOnClickListener(null);
        this.view7f0903a9 = null;
        this.view7f09036c.setOnClickListener(null);
        this.view7f09036c = null;
    }
}
