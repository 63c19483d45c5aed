/*
 * The caller builds this on its own thread, which must be the UI thread when a progress dialog is
 * requested. OkHttp then calls onFailure or onResponse on a worker thread. Each of those paths
 * calls deliver once, and deliver moves to the main looper before touching the dialog or the
 * listener. progressDialog is the only state shared between construction and delivery.
 */
package com.synovex.bhz.net.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request's callback. Answers {"code","msg","data"}: code 200 hands data to onSuccess, any
 * other code its msg to onFault; a network failure goes to onFault too. Both run on the main
 * thread, after the progress dialog (shown while the request runs when asked) is dismissed.
 */
public class OnSuccessAndFaultSub implements Callback {
    private final OnSuccessAndFaultListener listener;
    private ProgressDialog progressDialog;

    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener) {
        this(listener, null, false);
    }

    /**
     * The dialog appears at construction, before the request is even queued, and needs a context
     * able to show windows. Without a context, showProgress is ignored.
     */
    public OnSuccessAndFaultSub(OnSuccessAndFaultListener listener, Context context, boolean showProgress) {
        this.listener = listener;
        if (showProgress && context != null) {
            progressDialog = ProgressDialog.show(context, null, "加载中...");
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliver(false, "网络连接失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // A body that is not a JSON object, or one with no "code", throws a RuntimeException
            // here that the catch below turns into a fault.
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (body.get("code").getAsInt() == 200) {
                JsonElement data = body.get("data");
                // Example: {"code":200,"data":{"id":"7"}} delivers the text {"id":"7"}; a missing
                // or JSON-null data delivers "".
                deliver(true, data == null || data.isJsonNull() ? "" : data.toString());
            } else {
                // If the envelope has no "msg", the lookup throws and the catch below reports the
                // HTTP status instead.
                deliver(false, body.get("msg").getAsString());
            }
        } catch (RuntimeException e) {
            // The HTTP status goes into the text, for example 500 when an error page came back
            // instead of JSON.
            deliver(false, "服务器异常(" + response.code() + ")");
        } finally {
            // Closing in finally releases the connection whichever branch ran.
            response.close();
        }
    }

    private void deliver(final boolean success, final String text) {
        // The listener runs on the main looper, so it may update views directly.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The dialog is checked for null and isShowing, so it is dismissed at most once and
            // only if it was shown.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (success) {
                listener.onSuccess(text);
            } else {
                listener.onFault(text);
            }
        });
    }
}
