/*
 * open and openH5 put the address in the "url" extra, and initView loads that extra once the base
 * layout is bound. The shared top bar stays visible, so its back button finishes this screen.
 */
package com.synovex.bhz.component.web;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;

/** Shows the page of the "url" extra; links open inside it. */
public class WebActivity extends BaseActivity {

    public static void open(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /** An H5 page of the server: base_url + "h5/" + page. */
    public static void openH5(Context context, String page) {
        // The page name is joined straight onto base_url, as BaseSubscribe also does. For page
        // "agreement" the address is base_url + "h5/agreement", so base_url needs a trailing
        // separator.
        open(context, context.getString(R.string.base_url) + "h5/" + page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
