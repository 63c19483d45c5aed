/*
 * Exercises the My tab: a signed-in user's ids, balances and hidden login prompt; reloading by
 * event and by pull-to-refresh with an unrecognised token; the logged-out path to the login
 * screen; and where each entry leads, from H5 pages through the uploads list, the copy-id button
 * and the withdraw shortcut.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.synovex.bhz.event.UpdateUserInfoEvent;
import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.ui.activity.MyUpLoadingActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest extends AppTest {

    private MainActivity openMyTab() {
        MainActivity main = startApp();
        click(main, R.id.my_ll);
        return main;
    }

    @Test
    public void showsUserAndReloads() {
        login("user");
        MainActivity main = openMyTab();
        // Waits for user info to load; 10001 is the id expected for the signed-in user, with zero
        // balances.
        await(() -> text(main, R.id.my_id_tv).equals("10001"));
        assertEquals("无", text(main, R.id.master_id_tv));
        assertEquals("0.00", text(main, R.id.my_withdraw_tv));
        assertEquals("0.00", text(main, R.id.today_profit_tv));
        assertEquals(View.GONE, main.findViewById(R.id.login_immediately_tv).getVisibility());
        // Swapping in an unrecognised token makes the next user-info request fault.
        SharedPreferencesUtil.setSharedPreferencesData(app(), "token", "unknown");
        // UpdateUserInfoEvent triggers a reload without leaving the tab.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        await(() -> "请先登录".equals(toast()));
        // Reset so the next wait sees a new toast, not the one just shown.
        ShadowToast.reset();
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        refresh.autoRefresh();
        // The refresh must both report the fault and return to RefreshState.None, so the pull
        // gesture ends on failure too.
        await(() -> "请先登录".equals(toast()) && refresh.getState() == RefreshState.None);
    }

    @Test
    public void loggedOutOffersLogin() {
        MainActivity main = openMyTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.login_immediately_tv).getVisibility());
        // With no token, tapping the user header finishes MainActivity and opens
        // LoginWeChatActivity.
        click(main, R.id.my_user_info_rl);
        idle(150);
        assertTrue(main.isFinishing());
        assertEquals(LoginWeChatActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void entriesLeadWhereTheySay() {
        login("user");
        MainActivity main = openMyTab();
        // Both must be loaded first: my_school_ll and service_ll expect the guide URLs stored at
        // start, and number_tv copies the loaded id.
        await(() -> !pref("guide_problem_url").isEmpty() && !text(main, R.id.my_id_tv).isEmpty());
        // ids[i] pairs with urls[i]; account_details_rl and for_details_tv both lead to
        // h5/account_details.
        int[] ids = {R.id.my_face_to_face_ll, R.id.my_contact_us_rl, R.id.my_my_favorite_ll, R.id.setting_rl,
                R.id.account_details_rl, R.id.for_details_tv, R.id.money_record_rl, R.id.my_school_ll, R.id.service_ll};
        String[] urls = {"h5/invite", "h5/contact_us", "h5/favorite", "h5/setting", "h5/account_details",
                "h5/account_details", "h5/money_record", "h5/beginner_guide", "h5/problem"};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // next() consumes each started intent, so every click is checked against its own
            // start.
            assertEquals(base() + urls[i], next(main).getStringExtra("url"));
        }
        click(main, R.id.my_up_ll);
        assertEquals(MyUpLoadingActivity.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.number_tv);
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        // The withdraw shortcut switches MainActivity to its withdraw tab rather than starting a
        // new screen.
        click(main, R.id.my_withdraw_deposit_ll);
        idle(150);
        assertTrue(main.findViewById(R.id.withdraw_ll).isSelected());
    }
}
