/*
 * Covers app start with a signed-in user: an unrecognised token produces an error toast, a
 * published release raises CheckVersionDialog for versionCode 2 but not for 1, a forced release
 * hides cancel and ignores outside touches, and confirming downloads the APK into the external
 * cache.
 */
package com.synovex.bhz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.synovex.bhz.component.dialog.CheckVersionDialog;
import com.synovex.bhz.util.SharedPreferencesUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoggedInStartTest extends AppTest {

    private static CheckVersionDialog shownVersionDialog() {
        // getShownDialogs keeps dialogs shown earlier even if dismissed since, so isShowing
        // narrows it to the live one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CheckVersionDialog && dialog.isShowing()) {
                return (CheckVersionDialog) dialog;
            }
        }
        return null;
    }

    /** Logs in, publishes a release of type 1 and starts the app; answers the version dialog. */
    private CheckVersionDialog startWithRelease(int versionCode, boolean isForce, byte[] apk) {
        // The token comes from a full sign-in through WXEntryActivity, as a real user would get
        // it.
        login("user");
        server.publishRelease("1", versionCode, "v" + versionCode, isForce, apk);
        startApp();
        // 600 ms of looper time lets start-up requests go out; waitFor then polls up to 1.5 s
        // without failing, because a missing dialog is a valid answer.
        idle(600);
        waitFor(() -> shownVersionDialog() != null, 1500);
        return shownVersionDialog();
    }

    @Test
    public void userInfoFaultShowsItsMessage() {
        // An unrecognised token value makes user-info loading fault; the test waits for the
        // resulting toast.
        SharedPreferencesUtil.setSharedPreferencesData(app(), "token", "unknown");
        startApp();
        await(() -> "请先登录".equals(toast()));
    }

    @Test
    public void versionCheckOffersOnlyNewerReleases() {
        // byte[1] is enough content for a release that is never downloaded here.
        CheckVersionDialog forced = startWithRelease(2, true, new byte[1]);
        assertEquals("发现新版本 v2", ((TextView) forced.findViewById(R.id.version_tv)).getText().toString());
        assertEquals(View.GONE, forced.findViewById(R.id.cancel_btn).getVisibility());
        assertFalse(shadowOf(forced).isCancelableOnTouchOutside());
        // Dismissed by hand because a forced dialog offers no cancel button.
        forced.dismiss();
        CheckVersionDialog unforced = startWithRelease(2, false, new byte[1]);
        assertTrue(shadowOf(unforced).isCancelableOnTouchOutside());
        click(unforced.findViewById(R.id.cancel_btn));
        assertFalse(unforced.isShowing());
        // Version 1 counts as not newer, so no dialog appears and the helper returns null.
        assertNull(startWithRelease(1, false, new byte[1]));
    }

    @Test
    public void confirmDownloadsTheRelease() throws Exception {
        byte[] apk = "apk bytes".getBytes();
        CheckVersionDialog dialog = startWithRelease(3, false, apk);
        click(dialog.findViewById(R.id.confirm_btn));
        assertFalse(dialog.isShowing());
        // Expected name is bhz- plus the versionCode plus .apk, here bhz-3.apk in
        // getExternalCacheDir().
        File file = new File(app().getExternalCacheDir(), "bhz-3.apk");
        // The download finishes asynchronously, so the file is polled for before its bytes are
        // compared.
        await(file::exists);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }
}
