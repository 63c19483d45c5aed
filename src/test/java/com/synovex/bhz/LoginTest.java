/*
 * Checks the sign-in screen and WeChat callbacks: the WeChat button first demands agreement, then
 * reports WeChat missing; a successful SendAuth answer stores a token and starts MainActivity in a
 * new task; refusals and non-auth answers just close WXEntryActivity without a token; and the
 * agreement and phone-login links open H5 pages under base_url.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void wxLoginNeedsAgreementAndWeChat() {
        LoginWeChatActivity login = launch(LoginWeChatActivity.class, null);
        click(login, R.id.wx_login_tv);
        assertEquals("请先阅读并同意用户协议", toast());
        // Ticking agreement_cb lets the click reach the WeChat check, which fails because no
        // WeChat app is installed in the test environment.
        click(login, R.id.agreement_cb);
        click(login, R.id.wx_login_tv);
        assertEquals("请先安装微信", toast());
    }

    @Test
    public void signInStoresTokenAndRestartsMain() {
        WXEntryActivity entry = login("code-1");
        // login() already waited for WXEntryActivity to finish, so the stored token can be read
        // straight away.
        assertFalse(pref("token").isEmpty());
        Intent main = next(entry);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Only NEW_TASK is checked; WXEntryActivity sets CLEAR_TASK alongside it.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherAnswersJustFinish() {
        SendAuth.Resp denied = new SendAuth.Resp();
        // Any code other than ERR_OK and ERR_USER_CANCEL takes the generic failure toast.
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity entry = launch(WXEntryActivity.class, null);
        entry.onResp(denied);
        assertEquals("登录失败", toast());
        assertTrue(entry.isFinishing());
        WXEntryActivity share = launch(WXEntryActivity.class, null);
        share.onResp(new SendMessageToWX.Resp());
        assertTrue(share.isFinishing());
        // Neither answer reached the login request, so the token stays empty.
        assertTrue(pref("token").isEmpty());
    }

    @Test
    public void agreementAndPhoneLoginOpenH5Pages() {
        LoginWeChatActivity login = launch(LoginWeChatActivity.class, null);
        click(login, R.id.agreement_tv);
        // The page address travels in the url extra, built from base_url plus the H5 path.
        assertEquals(base() + "h5/agreement", next(login).getStringExtra("url"));
        click(login, R.id.phone_login_ll);
        assertEquals(base() + "h5/phone_login", next(login).getStringExtra("url"));
    }
}
