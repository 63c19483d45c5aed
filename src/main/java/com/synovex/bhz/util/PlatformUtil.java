/*
 * Small helpers that read the installed version code and put plain text on the system clipboard.
 */
package com.synovex.bhz.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;

public class PlatformUtil {
    /** The installed versionCode, or 0 when the package can't be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current primary clip; MyFragmentTest and TransmitTest read the copied text
        // back as item 0 of this clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("bhz", text));
    }
}
