/*
 * Stand-in for the app-update library's DownloadManager, which no registry here serves: only the
 * members MainActivity calls. download() really fetches apkUrl on a background thread into
 * <external cache dir>/<apkName>; no installer or notification is shown.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadManager {
    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This stub builds a new manager on every call, whereas the library's getInstance returns one
     * shared instance.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** The file appears under its name only once it is whole. */
    public void download() {
        final File target = new File(context.getExternalCacheDir(), apkName);
        new Thread(() -> {
            File part = new File(target.getPath() + ".part");
            try (InputStream in = new URL(apkUrl).openStream()) {
                Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                Log.e("DownloadManager", "download failed: " + apkUrl, e);
            }
        }).start();
    }
}
