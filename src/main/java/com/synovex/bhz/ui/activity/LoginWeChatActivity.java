/*
 * Taps arrive through ButterKnife's OnClick binding. The WeChat button sends an auth request only
 * when the agreement box is ticked and installedApi returns an API. The answer is handled in
 * WXEntryActivity, not here. The agreement and phone login entries open server H5 pages in
 * WebActivity.
 */
package com.synovex.bhz.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseActivity;
import com.synovex.bhz.component.web.WebActivity;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/** Sign-in through WeChat, once the user agreement is ticked. WeChat answers WXEntryActivity. */
public class LoginWeChatActivity extends BaseActivity {
    @BindView(R.id.fore_rl)
    RelativeLayout fore_rl;
    @BindView(R.id.agreement_cb)
    CheckBox agreement_cb;
    @BindView(R.id.parent_id_tv)
    TextView parent_id_tv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_wechat;
    }

    @Override
    protected void initView() {
        super.initView();
        baseTopBar.setTitle("登录");
    }

    /**
     * agreement_cb is bound for clicks but has no case below, so tapping it only toggles the box.
     */
    @OnClick({R.id.agreement_cb, R.id.wx_login_tv, R.id.phone_login_ll, R.id.agreement_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_login_tv:
                if (!agreement_cb.isChecked()) {
                    baseToast.showToast("请先阅读并同意用户协议");
                    return;
                }
                // A null result stops here without sending any request.
                IWXAPI api = WXEntryActivity.installedApi(this, baseToast);
                if (api != null) {
                    SendAuth.Req req = new SendAuth.Req();
                    // snsapi_userinfo asks WeChat for user-info scope rather than a silent login.
                    req.scope = "snsapi_userinfo";
                    // WeChat returns this state with its answer, so the receiver can tie the
                    // answer to this request.
                    req.state = "bhz_login";
                    api.sendReq(req);
                }
                break;
            case R.id.agreement_tv:
                WebActivity.openH5(this, "agreement");
                break;
            case R.id.phone_login_ll:
                WebActivity.openH5(this, "phone_login");
                break;
        }
    }
}
