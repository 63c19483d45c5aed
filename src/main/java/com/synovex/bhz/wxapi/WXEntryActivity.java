/*
 * Handles WeChat callbacks: the SDK's handleIntent passes each incoming intent to onResp, and a
 * sign-in code is exchanged through BaseSubscribe.login for a token kept under the token
 * preference. installedApi is a static helper that checks for WeChat and registers the app id
 * before use. The token written here is what SharedPreferencesUtil later returns to the rest of
 * the app and to the tests.
 */
package com.synovex.bhz.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.synovex.bhz.R;
import com.synovex.bhz.base.BaseToast;
import com.synovex.bhz.net.subscribe.BaseSubscribe;
import com.synovex.bhz.net.tool.OnSuccessAndFaultListener;
import com.synovex.bhz.net.tool.OnSuccessAndFaultSub;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.util.GsonUtil;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Receives WeChat's answers. A successful sign-in logs in with its code, stores the token and
 * starts MainActivity anew; every other answer just closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so an intent delivered to a running instance
     * still reaches the SDK.
     */
    private IWXAPI api;
    private BaseToast baseToast;

    /** The WeChat API for wx_app_id, or null after a toast when WeChat is not installed. */
    public static IWXAPI installedApi(Context context, BaseToast toast) {
        String appId = context.getString(R.string.wx_app_id);
        // The last argument is the SDK's signature-check flag: true here, false in onCreate.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            toast.showToast("请先安装微信");
            return null;
        }
        // Registration happens only after the install check, so when WeChat is missing nothing is
        // registered and the caller gets null.
        api.registerApp(appId);
        return api;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseToast = new BaseToast(this);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);
        // The SDK calls back into onReq or onResp on this object for the launching intent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent for any later reader.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers that are not a sign-in, such as a share result, close the screen with no toast
        // and no token change; LoginTest checks this with a SendMessageToWX.Resp.
        if (resp.getType() != ConstantsAPI.COMMAND_SENDAUTH) {
            finish();
            return;
        }
        // Cancel gets its own toast; any other error code, e.g. ERR_AUTH_DENIED in LoginTest, gets
        // the generic failure toast.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            baseToast.showToast(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消登录" : "登录失败");
            finish();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The cast holds because only COMMAND_SENDAUTH responses get past the first check.
        params.put("code", ((SendAuth.Resp) resp).code);
        BaseSubscribe.login(params, new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                JsonObject login = GsonUtil.fromJson(result, JsonObject.class);
                // The token is written before the restart, so it is in place by the time the new
                // MainActivity is created.
                SharedPreferencesUtil.setSharedPreferencesData(WXEntryActivity.this, "token", login.get("token").getAsString());
                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK drops every existing activity of the task, so the user
                // lands on a fresh MainActivity with nothing to go back to.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFault(String errMsg) {
                // errMsg is shown as given and the screen closes with no token stored.
                baseToast.showToast(errMsg);
                finish();
            }
        }, this, true));
    }
}
