/*
 * Stand-in for the app-update library's UpdateConfiguration, which no registry here serves: only
 * the member MainActivity calls.
 */
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean usePlatform;

    public UpdateConfiguration setUsePlatform(boolean usePlatform) {
        this.usePlatform = usePlatform;
        return this;
    }
}
