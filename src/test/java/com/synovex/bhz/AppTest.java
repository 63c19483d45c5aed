package com.synovex.bhz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;


import com.synovex.bhz.server.StubServer;
import com.synovex.bhz.ui.activity.MainActivity;
import com.synovex.bhz.util.SharedPreferencesUtil;
import com.synovex.bhz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts the server stand-in for each test and drives the app from its start. */
public abstract class AppTest {
    protected StubServer server;
    private final java.util.List<ActivityController<?>> started = new java.util.ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(app().getString(R.string.base_url), "0.10");
    }

    @After
    public void stopAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        EventBus.clearCaches();
        server.stop();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T launch(Class<T> cls, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        idle(150);
        return controller.get();
    }

    protected MainActivity startApp() {
        return launch(MainActivity.class, null);
    }

    /** Logs a WeChat user in through WXEntryActivity, as WeChat's answer would. */
    protected void login(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        launch(WXEntryActivity.class, null).onResp(resp);
        waitFor(() -> !SharedPreferencesUtil.getSharedPreferencesData(app(), "token").isEmpty());
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        idle(150);
    }

    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
