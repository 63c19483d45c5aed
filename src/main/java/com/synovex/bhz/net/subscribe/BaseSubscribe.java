/*
 * Every endpoint method calls post. post builds a form body from the optional map and adds the
 * stored token as a header. It then queues the call on the shared client, so each method returns
 * at once. The answer comes back later to the given OnSuccessAndFaultSub on an OkHttp worker
 * thread. Endpoints without parameters pass null and send an empty form. The context comes from
 * BaseApplication, so no request may start before the application's onCreate has run.
 */
package com.synovex.bhz.net.subscribe;

import android.content.Context;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseApplication;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One method per server endpoint: a form POST to base_url + name, with the stored token in the
 * header "token".
 */
public class BaseSubscribe {
    /**
     * One shared client, so all requests reuse the same connection pool and dispatcher threads
     * instead of each building its own.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static void post(String name, Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        // Needed for resources and preferences; this is null before the application's onCreate.
        Context context = BaseApplication.getInstance();
        FormBody.Builder form = new FormBody.Builder();
        // A null map yields an empty form. Entries are added in the map's iteration order, so a
        // HashMap gives no fixed field order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        // The URL is base_url with the endpoint name appended, for example base_url +
        // "collectArticle" for collectArticle.
        Request request = new Request.Builder()
                .url(context.getString(R.string.base_url) + name)
                .header("token", SharedPreferencesUtil.getSharedPreferencesData(context, "token"))
                .post(form.build())
                .build();
        // enqueue never blocks the caller; OkHttp calls exactly one of the subscriber's onResponse
        // or onFailure on a background thread.
        CLIENT.newCall(request).enqueue(subscriber);
    }

    public static void login(Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        post("login", params, subscriber);
    }

    public static void guideH5Url(OnSuccessAndFaultSub subscriber) {
        post("guideH5Url", null, subscriber);
    }

    public static void version(Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        post("version", params, subscriber);
    }

    public static void userinfo(OnSuccessAndFaultSub subscriber) {
        post("userinfo", null, subscriber);
    }

    public static void bindParent(Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        post("bindParent", params, subscriber);
    }

    public static void uploadArticle(Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        post("uploadArticle", params, subscriber);
    }

    public static void myArticles(OnSuccessAndFaultSub subscriber) {
        post("myArticles", null, subscriber);
    }

    public static void collectArticle(Map<String, String> params, OnSuccessAndFaultSub subscriber) {
        post("collectArticle", params, subscriber);
    }
}
