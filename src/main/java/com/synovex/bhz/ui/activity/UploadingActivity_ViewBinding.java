/*
 * Connects UploadingActivity's connect_et to its view and routes both buttons' clicks to
 * buttonClick(View) through debouncing listeners. unbind() clears the field and detaches the
 * listeners, and throws IllegalStateException if called a second time.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovex.bhz.R;

public class UploadingActivity_ViewBinding implements Unbinder {
    private UploadingActivity target;
    /**
     * Only the two buttons are stored here, because only they get click listeners that unbind()
     * must remove.
     */
    private View view7f0802a7;
    private View view7f0802a6;

    public UploadingActivity_ViewBinding(UploadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UploadingActivity_ViewBinding(final UploadingActivity target, View source) {
        this.target = target;

        target.connect_et = Utils.findRequiredViewAsType(source, R.id.connect_et, "field 'connect_et'", EditText.class);
        View view;
        // The buttons have no field in the activity, so the view is looked up without a cast and
        // is kept only for listener removal.
        view = Utils.findRequiredView(source, R.id.start_up_Loading_btn, "method 'buttonClick'");
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_seek_btn, "method 'buttonClick'");
        view7f0802a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UploadingActivity target = this.target;
        // The field is nulled right after this check, so a second call always fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.connect_et = null;

        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
        view7f0802a6.setOnClickListener(null);
        view7f0802a6 = null;
    }
}
