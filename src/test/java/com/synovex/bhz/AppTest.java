/*
 * Base for the Robolectric tests: before each test it creates a StubServer from the app's
 * base_url, and after each test it pauses, stops and destroys every activity it started, then
 * stops that server. Activities are launched through controller, which records them, so teardown
 * covers them all. Helpers advance the main looper with idle and poll conditions with waitFor,
 * letting real time pass between polls so work on other threads can finish.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.synovex.bhz.server.StubServer;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.ui.activity.UploadingActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Starts the server stand-in for each test and drives the app from its start. */
public abstract class AppTest {
    protected StubServer server;
    /**
     * Every controller built by controller(), in start order; stopAll walks it to destroy them.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps published releases from carrying over between tests; "0.10"
        // is the figure TransmitTest later expects in money_tv.
        server = new StubServer(base(), "0.10");
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : started) {
            // Activities are torn down before the server stops, so none is left running against a
            // stopped server.
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static String base() {
        return app().getString(R.string.base_url);
    }

    protected static String pref(String key) {
        return SharedPreferencesUtil.getSharedPreferencesData(app(), key);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent next(Activity activity) {
        // Consumes the intent: each call returns the next activity start the given activity
        // requested, so asking twice moves on.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the returned screen is
        // already laid out and shown.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        // 150 ms of looper time lets work posted during startup run before the test looks.
        idle(150);
        return controller;
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    protected MainActivity startApp() {
        return launch(MainActivity.class, null);
    }

    /** Hands WXEntryActivity a successful WeChat sign-in, as WeChat would, and waits for the token. */
    protected WXEntryActivity login(String code) {
        // errCode keeps its default 0, equal to ERR_OK, so onResp takes the sign-in path.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        WXEntryActivity entry = launch(WXEntryActivity.class, null);
        entry.onResp(resp);
        // onSuccess and onFault both finish, so this returns once the login request has been
        // answered either way; await fails the test after ten seconds.
        await(entry::isFinishing);
        return entry;
    }

    /** Uploads a link on UploadingActivity; answers the intent it then starts. */
    protected Intent upload(String link) {
        UploadingActivity up = launch(UploadingActivity.class, null);
        ((EditText) up.findViewById(R.id.connect_et)).setText(link);
        click(up, R.id.start_up_Loading_btn);
        // The upload screen finishing marks the end of its request; next(up) then yields the
        // intent it started, which TransmitTest hands to MyUpLoadingActivity.
        await(up::isFinishing);
        return next(up);
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    protected static void click(View view) {
        // Asserting performClick's result makes a view with no click listener fail the test at
        // once.
        assertTrue(view.performClick());
        idle(150);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void await(BooleanSupplier condition) {
        // Ten seconds of wall-clock time, not looper time.
        assertTrue("timed out", waitFor(condition, 10000));
    }

    /** Runs the main looper until the condition holds (true) or the time is up (false). */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long deadline = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            // Checked only after the condition fails, so a condition that holds at the deadline
            // still passes.
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Each round runs 10 ms of looper time, then sleeps 10 ms (10,000,000 ns) of real time
            // so posted UI work and other threads both progress; a 10,000 ms wait is up to about a
            // thousand polls.
            idle(10);
            LockSupport.parkNanos(10000000);
        }
        return true;
    }
}
