/*
 * Exercises the article-upload screens under Robolectric: submitting a link while logged in,
 * refusing bad links or a missing login, opening the search page, and listing a user's uploads.
 * Each test launches an activity with the AppTest helpers, takes the intent that screen starts and
 * launches the next screen from it, then checks toasts, loaded URLs, list order and which
 * activities finish.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovex.bhz.bean.ArticleBean;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.ui.activity.MyUpLoadingActivity;
import com.synovex.bhz.ui.activity.TransmitMakeMoneyActivity;
import com.synovex.bhz.ui.activity.UploadingActivity;
import com.synovex.bhz.util.GsonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTest {

    @Test
    public void uploadOpensMyUploads() {
        login("user");
        // The spaces are deliberate: the stub server's URL pattern rejects any whitespace, so this
        // success shows the link is trimmed before it is sent.
        Intent next = upload("  https://mp.example.com/s/1 ");
        assertEquals("上传成功", toast());
        assertEquals(MyUpLoadingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void uploadRefusals() {
        UploadingActivity up = launch(UploadingActivity.class, null);
        EditText link = up.findViewById(R.id.connect_et);
        // No login happens here, and the stub server answers any upload without a token with 请先登录,
        // so getting the format toast at once shows these links are refused in the app before any
        // request.
        for (String text : new String[]{"", "ftp://example.com"}) {
            link.setText(text);
            click(up, R.id.start_up_Loading_btn);
            assertEquals("链接格式不正确", toast());
        }
        link.setText("https://example.com");
        click(up, R.id.start_up_Loading_btn);
        // A well-formed link passes the app's own check and goes to the server, whose refusal
        // arrives later, so this waits instead of asserting straight away.
        await(() -> "请先登录".equals(toast()));
        assertFalse(up.isFinishing());
    }

    @Test
    public void searchOpensWebPage() {
        UploadingActivity up = launch(UploadingActivity.class, null);
        click(up, R.id.start_seek_btn);
        WebActivity web = launch(WebActivity.class, next(up));
        WebView webView = web.findViewById(R.id.web_view);
        assertEquals("https://weixin.sogou.com", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getWebViewClient());
        click(web, R.id.base_back_tv);
        assertTrue(web.isFinishing());
    }

    @Test
    public void myUploadsListsNewestFirst() {
        login("user");
        upload("https://example.com/1");
        MyUpLoadingActivity list = launch(MyUpLoadingActivity.class, upload("https://example.com/2"));
        assertEquals("我的上传", text(list, R.id.base_title_tv));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        await(() -> recycler.getChildCount() == 2);
        // The stub server lists a user's articles from last added to first and uses the URL as the
        // title, so the second upload fills row 0.
        assertEquals("https://example.com/2", ((TextView) recycler.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        // Row 1 is the older upload, so the article passed on as JSON must carry the first URL.
        click(recycler.getChildAt(1));
        Intent article = next(list);
        assertEquals(TransmitMakeMoneyActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://example.com/1", GsonUtil.fromJson(article.getStringExtra("article"), ArticleBean.class).getUrl());
        click(list, R.id.base_right_tv);
        UploadingActivity up = launch(UploadingActivity.class, next(list));
        click(up, R.id.base_right_tv);
        assertTrue(up.isFinishing());
        // With type "1" the right button closes the list rather than opening the upload screen,
        // while the first list, whose button opened that screen, stays open.
        MyUpLoadingActivity fromUpload = launch(MyUpLoadingActivity.class, new Intent().putExtra("type", "1"));
        click(fromUpload, R.id.base_right_tv);
        assertTrue(fromUpload.isFinishing());
        assertFalse(list.isFinishing());
    }
}
