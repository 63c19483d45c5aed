/*
 * Wraps one context so callers can show a short toast with a single call; the context is kept as
 * long as this object lives.
 */
package com.synovex.bhz.base;

import android.content.Context;
import android.widget.Toast;

public class BaseToast {
    private final Context context;

    public BaseToast(Context context) {
        this.context = context;
    }

    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
