/*
 * One article, filled from server JSON by GsonUtil and passed between screens as JSON text. The
 * getters only read fields; the collect flag is the one value code can change.
 */
package com.synovex.bhz.bean;

public class ArticleBean {
    private String id;
    private String title;
    private String url;
    private String date;
    private int number;
    private String money;
    /**
     * The flag is boxed, so it is null when the JSON omits it; callers compare it with
     * Boolean.TRUE so null counts as not collected.
     */
    private Boolean isCollect;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }

    public int getNumber() {
        return number;
    }

    public String getMoney() {
        return money;
    }

    public Boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
