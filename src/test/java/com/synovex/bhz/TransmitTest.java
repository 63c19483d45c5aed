/*
 * Tests TransmitMakeMoneyActivity opened the way a user reaches it: sign in, upload a link, tap it
 * in MyUpLoadingActivity. It checks the article header and web view, pull-to-refresh reloading the
 * page, the share, copy-link, text-size, collect and make-money buttons, the collect fault after
 * the token is replaced, and the back button.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.synovex.bhz.ui.activity.MyUpLoadingActivity;
import com.synovex.bhz.ui.activity.TransmitMakeMoneyActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransmitTest extends AppTest {
    /**
     * Used as the uploaded link and expected again as the title and the page the web view loads.
     */
    private static final String URL = "https://example.com/a";

    /** Logs in, uploads URL and taps it in my uploads. */
    private TransmitMakeMoneyActivity openArticle() {
        login("user");
        // upload returns the intent UploadingActivity started, and MyUpLoadingActivity is launched
        // with it as real navigation would.
        MyUpLoadingActivity list = launch(MyUpLoadingActivity.class, upload(URL));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Waits for the single row of the link just uploaded.
        await(() -> recycler.getChildCount() == 1);
        click(recycler.getChildAt(0));
        // The row click only records the start request; launching with next(list) creates the
        // article screen from that intent.
        return launch(TransmitMakeMoneyActivity.class, next(list));
    }

    @Test
    public void showsArticleAndReloads() {
        TransmitMakeMoneyActivity transmit = openArticle();
        assertEquals(URL, text(transmit, R.id.transmit_title_tv));
        // Expected as today's ISO yyyy-MM-dd text from LocalDate.
        assertEquals(LocalDate.now().toString(), text(transmit, R.id.transmit_date_tv));
        assertEquals("0", text(transmit, R.id.transmit_number_tv));
        // Matches the "0.10" given to StubServer in AppTest.
        assertEquals("0.10", text(transmit, R.id.money_tv));
        assertFalse(transmit.findViewById(R.id.transmit_collect_iv).isSelected());
        WebView webView = transmit.findViewById(R.id.webview_wv);
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
        SmartRefreshLayout refresh = transmit.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        // Exactly one reload plus an ended refresh shows the pull gesture reloads the page once
        // and then finishes.
        await(() -> shadowOf(webView).getReloadInvocations() == 1 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void buttonsShareCopyZoomCollect() {
        TransmitMakeMoneyActivity transmit = openArticle();
        click(transmit, R.id.wx_ll);
        assertEquals("请先安装微信", toast());
        click(transmit, R.id.get_link_ll);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The share link combines base_url, article id 1 and the user's id 10001 as parent.
        assertEquals(base() + "share?article=1&parent=10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        int[] sizes = {R.id.transmit_text_min_tv, R.id.transmit_text_centre_tv, R.id.transmit_text_max_tv};
        // zooms[i] pairs with sizes[i]: small 80, medium 100, large 120 percent text zoom, with
        // only the tapped size left selected.
        int[] zooms = {80, 100, 120};
        WebView webView = transmit.findViewById(R.id.webview_wv);
        for (int i = 0; i < sizes.length; i++) {
            click(transmit, sizes[i]);
            assertEquals(zooms[i], webView.getSettings().getTextZoom());
            for (int j = 0; j < sizes.length; j++) {
                assertEquals(i == j, transmit.findViewById(sizes[j]).isSelected());
            }
        }
        // The icon and collect_ll flip the same collected state, first on, then back off.
        click(transmit, R.id.transmit_collect_iv);
        await(() -> transmit.findViewById(R.id.transmit_collect_iv).isSelected());
        click(transmit, R.id.collect_ll);
        await(() -> !transmit.findViewById(R.id.transmit_collect_iv).isSelected());
        // With an unrecognised token the collect request faults and its toast appears.
        SharedPreferencesUtil.setSharedPreferencesData(app(), "token", "unknown");
        click(transmit, R.id.collect_ll);
        await(() -> "请先登录".equals(toast()));
        // Set directly because this test never starts MainActivity, which is where
        // MainActivityTest sees the guide URLs stored.
        SharedPreferencesUtil.setSharedPreferencesData(app(), "guide_makemoney_url", base() + "h5/make_money");
        click(transmit, R.id.make_money_iv);
        assertEquals(base() + "h5/make_money", next(transmit).getStringExtra("url"));
        click(transmit, R.id.back_ll);
        assertTrue(transmit.isFinishing());
    }
}
