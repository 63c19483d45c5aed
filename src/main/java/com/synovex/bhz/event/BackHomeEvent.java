/*
 * An EventBus message posted by MyFragment. Its flag is fixed at construction.
 */
package com.synovex.bhz.event;

/**
 * Asks MainActivity to return to the video tab, and to open the login screen when openLogin is set.
 */
public class BackHomeEvent {
    private final boolean openLogin;

    public BackHomeEvent(boolean openLogin) {
        this.openLogin = openLogin;
    }

    public boolean isOpenLogin() {
        return openLogin;
    }
}
