/*
 * The dialog builds its views in the constructor, so setVersion and setIsCancelButtonShown work
 * before or after show. The listener is optional and only read when confirm is clicked, so it may
 * be set at any time after construction. With cancel hidden, confirm is the only button that
 * closes the dialog.
 */
package com.synovex.bhz.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.synovex.bhz.R;

/** Tells of a new version. Cancel dismisses it; confirm dismisses it and calls the listener. */
public class CheckVersionDialog extends Dialog {
    private final TextView versionTv;
    private final View cancelBtn;
    private OnCheckVersionDialogListener listener;

    public interface OnCheckVersionDialogListener {
        void onConfirm();
    }

    public CheckVersionDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_check_version);
        versionTv = findViewById(R.id.version_tv);
        cancelBtn = findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener runs, so the listener may open another
        // screen or dialog without this one still showing.
        findViewById(R.id.confirm_btn).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setVersion(String versionName) {
        versionTv.setText("发现新版本 " + versionName);
    }

    public void setIsCancelButtonShown(boolean shown) {
        // GONE takes the button out of the layout entirely rather than leaving an empty gap.
        cancelBtn.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    public void setOnCheckVersionDialogListener(OnCheckVersionDialogListener listener) {
        this.listener = listener;
    }
}
