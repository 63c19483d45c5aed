/*
 * Drives MainActivity's five bottom tabs and checks that each click selects only its tab and shows
 * only its fragment, that fragments are added on first visit and kept afterwards, that recreation
 * restores them with the first tab selected, that guide page URLs are saved to preferences, and
 * that EventBus events switch tabs or send the user to login.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.synovex.bhz.event.BackHomeEvent;
import com.synovex.bhz.event.BackWithdrawEvent;
import com.synovex.bhz.ui.activity.LoginWeChatActivity;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.ui.fragment.ArticleFragment;
import com.synovex.bhz.ui.fragment.MyFragment;
import com.synovex.bhz.ui.fragment.TeamFragment;
import com.synovex.bhz.ui.fragment.VideoFragment;
import com.synovex.bhz.ui.fragment.WithdrawFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * TABS[i] and FRAGMENTS[i] pair by index; assertTab depends on both arrays keeping the same
     * order.
     */
    private static final int[] TABS = {R.id.video_ll, R.id.article_ll, R.id.withdraw_ll, R.id.team_ll, R.id.my_ll};
    private static final Class<?>[] FRAGMENTS = {VideoFragment.class, ArticleFragment.class, WithdrawFragment.class,
            TeamFragment.class, MyFragment.class};

    /** Asserts that only tab i is selected and only its fragment shows, among count fragments. */
    private static void assertTab(MainActivity main, int i, int count) {
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // count is how many fragments the manager holds, which shows whether fragments are created
        // on first visit only.
        assertEquals(count, fragments.size());
        for (Fragment fragment : fragments) {
            // Each held fragment must be visible exactly when it is tab i's type, so the others
            // stay attached but hidden.
            assertEquals(FRAGMENTS[i].isInstance(fragment), fragment.isVisible());
        }
        for (int j = 0; j < TABS.length; j++) {
            assertEquals(i == j, main.findViewById(TABS[j]).isSelected());
        }
    }

    @Test
    public void startShowsVideoTab() {
        // At start only VideoFragment exists, so the count is 1.
        assertTab(startApp(), 0, 1);
    }

    @Test
    public void eachTabShowsItsOwnFragmentOnce() {
        MainActivity main = startApp();
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < TABS.length; i++) {
                click(main, TABS[i]);
                // First round: visiting tab i has created i + 1 fragments, e.g. 3 after the third
                // tab; second round: all 5 exist and none is added again.
                assertTab(main, i, round == 0 ? i + 1 : TABS.length);
            }
        }
        // activeWithdrawPage selects tab 2 without adding a fragment, so the count stays at 5.
        main.activeWithdrawPage();
        idle(150);
        assertTab(main, 2, TABS.length);
    }

    @Test
    public void recreationKeepsEachFragment() {
        ActivityController<MainActivity> controller = controller(MainActivity.class, null);
        click(controller.get().findViewById(R.id.withdraw_ll));
        click(controller.get().findViewById(R.id.team_ll));
        controller.recreate();
        idle(150);
        // After recreate the video, withdraw and team fragments (3) come back, yet tab 0 is the
        // one shown.
        assertTab(controller.get(), 0, 3);
    }

    @Test
    public void guidePagesAreStored() {
        startApp();
        // Waits on one key, then expects all three guide URLs under base_url.
        await(() -> !pref("guide_problem_url").isEmpty());
        assertEquals(base() + "h5/beginner_guide", pref("guide_beginner_guide_url"));
        assertEquals(base() + "h5/make_money", pref("guide_makemoney_url"));
        assertEquals(base() + "h5/problem", pref("guide_problem_url"));
    }

    @Test
    public void guidePagesFailureShowsToast() {
        // Stopping the server first makes the guide-page request fail, which yields the toast the
        // test waits for.
        server.stop();
        startApp();
        await(() -> "网络连接失败".equals(toast()));
    }

    @Test
    public void eventsSelectTabsAndOpenLogin() {
        MainActivity main = startApp();
        EventBus.getDefault().post(new BackWithdrawEvent());
        idle(150);
        // BackWithdrawEvent adds and shows WithdrawFragment, bringing the count to 2.
        assertTab(main, 2, 2);
        // BackHomeEvent(false) returns to the video tab and keeps the activity open; with true it
        // finishes and starts LoginWeChatActivity.
        EventBus.getDefault().post(new BackHomeEvent(false));
        idle(150);
        assertTab(main, 0, 2);
        assertFalse(main.isFinishing());
        EventBus.getDefault().post(new BackHomeEvent(true));
        idle(150);
        assertTrue(main.isFinishing());
        assertEquals(LoginWeChatActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
