/*
 * Carries three page links filled from JSON; there are only getters, so the values come solely
 * from parsing.
 */
package com.synovex.bhz.bean;

public class GuideH5Bean {
    private String beginnerGuideUrl;
    private String makeMoneyUrl;
    private String problemUrl;

    public String getBeginnerGuideUrl() {
        return beginnerGuideUrl;
    }

    public String getMakeMoneyUrl() {
        return makeMoneyUrl;
    }

    public String getProblemUrl() {
        return problemUrl;
    }
}
