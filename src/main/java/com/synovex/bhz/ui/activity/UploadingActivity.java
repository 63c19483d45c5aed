/*
 * Lets the user submit an article link, typed into connect_et, for upload, or open a fixed search
 * page in WebActivity. initData stores the myType extra, which later decides whether the top bar's
 * right button returns to the uploads list or opens it. A link must pass MatchStringUtil.isUrl
 * before BaseSubscribe.uploadArticle sends it; on success this screen closes and
 * MyUpLoadingActivity opens.
 */
package com.synovex.bhz.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.util.MatchStringUtil;

import java.util.HashMap;

public class UploadingActivity extends BaseActivity {

    @BindView(R.id.connect_et)
    EditText connect_et;

    /**
     * getStringExtra returns null when the extra is missing, so this field can be null after
     * initData despite the empty default.
     */
    private String myType = "";

    @OnClick({R.id.start_up_Loading_btn, R.id.start_seek_btn})
    void buttonClick(View v) {
        switch (v.getId()) {
            case R.id.start_up_Loading_btn:
                // The text is trimmed before validation so leading or trailing spaces alone don't
                // make a link fail isUrl.
                String connectStr = connect_et.getText().toString().trim();
                if (MatchStringUtil.isUrl(connectStr)) {
                    invokeUploadArticle(connectStr);
                } else {
                    baseToast.showToast("链接格式不正确");
                }
                break;
            case R.id.start_seek_btn:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "https://weixin.sogou.com");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("上传");
        baseTopBar.setRightText("我的上传");
    }

    @Override
    protected void initData() {
        super.initData();
        // Only the value "1" changes topBarOnRightClick; null or any other value opens a new
        // MyUpLoadingActivity.
        myType = getIntent().getStringExtra("myType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_loading;
    }

    @Override
    protected void topBarOnRightClick() {
        super.topBarOnRightClick();
        // When opened from the "my uploads" page, just go back to it
        if (myType != null && myType.equals("1")) {
            finish();
        } else {
            // Passes type "1" to the uploads page it opens.
            Intent intent = new Intent(this, MyUpLoadingActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }

    private void invokeUploadArticle(final String url) {
        // The request carries a single "url" entry holding the validated link.
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("url", url);
        BaseSubscribe.uploadArticle(stringMap, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                baseToast.showToast("上传成功");
                // finish() only marks this activity to close, so the following startActivity still
                // runs; pressing back from MyUpLoadingActivity therefore skips this screen.
                finish();
                Intent intent = new Intent(UploadingActivity.this, MyUpLoadingActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFault(String errorMsg) {
                // The failure message is shown unchanged, and the activity stays open so the user
                // can correct the link.
                baseToast.showToast(errorMsg);
            }
        }, this, false));
    }

}
