/*
 * initView hides the shared top bar and parses the "article" extra into articleBean. It then fills
 * the header, loads the article's url into the web view and wires pull-to-refresh to reload it.
 * articleBean is the state every tap reads. The share buttons send its shareUrl and title to
 * WeChat, and the link button copies shareUrl. The collect buttons post its id and write the
 * server's answer back into it. The text-size buttons set the web view's zoom and mark which of
 * the three is selected.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.bean.ArticleBean;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.PlatformUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

/**
 * Shows one uploaded article (the "article" extra, as JSON) and lets the user forward it to
 * WeChat, copy its share link, change the text size and collect it.
 */
public class TransmitMakeMoneyActivity extends BaseActivity {
    @BindView(R.id.hand_iv)
    ImageView hand_iv;
    @BindView(R.id.transmit_iv)
    ImageView transmit_iv;
    @BindView(R.id.make_money_iv)
    ImageView make_money_iv;
    @BindView(R.id.back_ll)
    LinearLayout back_ll;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.wx_ll)
    LinearLayout wx_ll;
    @BindView(R.id.get_link_ll)
    LinearLayout get_link_ll;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.transmit_title_tv)
    TextView transmit_title_tv;
    @BindView(R.id.transmit_date_tv)
    TextView transmit_date_tv;
    @BindView(R.id.transmit_number_tv)
    TextView transmit_number_tv;
    @BindView(R.id.transmit_text_min_tv)
    TextView transmit_text_min_tv;
    @BindView(R.id.transmit_text_centre_tv)
    TextView transmit_text_centre_tv;
    @BindView(R.id.transmit_text_max_tv)
    TextView transmit_text_max_tv;
    @BindView(R.id.transmit_collect_iv)
    ImageView transmit_collect_iv;
    @BindView(R.id.collect_ll)
    LinearLayout collect_ll;
    @BindView(R.id.webview_wv)
    WebView mWebView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    /**
     * Set once in initView and read by every click handler afterwards; only its collect flag
     * changes later.
     */
    private ArticleBean articleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmit_make_money;
    }

    @Override
    protected void initView() {
        super.initView();
        hideBaseTopBar();
        // The extra must hold article JSON; a null parse result would fail at the first getter
        // below.
        articleBean = GsonUtil.fromJson(getIntent().getStringExtra("article"), ArticleBean.class);
        transmit_title_tv.setText(articleBean.getTitle());
        transmit_date_tv.setText(articleBean.getDate());
        // number is an int, so it is turned into text first; setText with an int would be taken as
        // a resource id.
        transmit_number_tv.setText(String.valueOf(articleBean.getNumber()));
        money_tv.setText(articleBean.getMoney());
        // Boolean.TRUE.equals counts a missing flag as not collected.
        transmit_collect_iv.setSelected(Boolean.TRUE.equals(articleBean.isIsCollect()));
        // A plain WebViewClient keeps link taps inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(articleBean.getUrl());
        // The refresh indicator is closed as soon as the reload starts, not when the page finishes
        // loading.
        refresh_layout.setOnRefreshListener(layout -> {
            mWebView.reload();
            layout.finishRefresh();
        });
    }

    @OnClick({R.id.transmit_iv, R.id.make_money_iv, R.id.back_ll, R.id.wx_ll, R.id.get_link_ll, R.id.transmit_text_min_tv,
            R.id.transmit_text_centre_tv, R.id.transmit_text_max_tv, R.id.transmit_collect_iv, R.id.collect_ll})
    void buttonClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.wx_ll:
                // WXSceneSession sends the page to a chat; the transmit icon below uses
                // WXSceneTimeline to post it to Moments.
                shareToWeChat(SendMessageToWX.Req.WXSceneSession);
                break;
            case R.id.transmit_iv:
                shareToWeChat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case R.id.get_link_ll:
                PlatformUtil.copyText(this, articleBean.getShareUrl());
                baseToast.showToast("复制成功");
                break;
            case R.id.transmit_text_min_tv:
                // Zoom values are percentages: 80, 100 for normal size, and 120.
                setTextZoom(80, transmit_text_min_tv);
                break;
            case R.id.transmit_text_centre_tv:
                setTextZoom(100, transmit_text_centre_tv);
                break;
            case R.id.transmit_text_max_tv:
                setTextZoom(120, transmit_text_max_tv);
                break;
            // The icon and its surrounding row do the same thing.
            case R.id.transmit_collect_iv:
            case R.id.collect_ll:
                invokeCollectArticle();
                break;
            case R.id.make_money_iv:
                // Opens whatever address is stored under "guide_makemoney_url".
                WebActivity.open(this, SharedPreferencesUtil.getSharedPreferencesData(this, "guide_makemoney_url"));
                break;
        }
    }

    /**
     * Applies the zoom, then selects only the chosen button; for example, setTextZoom(120,
     * transmit_text_max_tv) selects max and deselects min and centre.
     */
    private void setTextZoom(int zoom, TextView chosen) {
        mWebView.getSettings().setTextZoom(zoom);
        transmit_text_min_tv.setSelected(chosen == transmit_text_min_tv);
        transmit_text_centre_tv.setSelected(chosen == transmit_text_centre_tv);
        transmit_text_max_tv.setSelected(chosen == transmit_text_max_tv);
    }

    private void shareToWeChat(int scene) {
        // A null API means nothing is sent.
        IWXAPI api = WXEntryActivity.installedApi(this, baseToast);
        if (api == null) {
            return;
        }
        // The message is a web page card: the share link with the article title.
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(articleBean.getShareUrl()));
        message.title = articleBean.getTitle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond timestamp keeps the transaction id distinct between taps.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Posts the article id without a progress dialog. On success, the answer's collect flag
     * becomes the new state of both articleBean and the icon. On fault, the state is left
     * unchanged and the message is shown.
     */
    private void invokeCollectArticle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", articleBean.getId());
        BaseSubscribe.collectArticle(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                ArticleBean answer = GsonUtil.fromJson(result, ArticleBean.class);
                // Example: data {"isCollect":true} selects the icon; an empty data "" parses to no
                // answer, which counts as not collected.
                articleBean.setIsCollect(answer != null && Boolean.TRUE.equals(answer.isIsCollect()));
                transmit_collect_iv.setSelected(articleBean.isIsCollect());
            }

            @Override
            public void onFault(String errMsg) {
                baseToast.showToast(errMsg);
            }
        }, this, false));
    }
}
