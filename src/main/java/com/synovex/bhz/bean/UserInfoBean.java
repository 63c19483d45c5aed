/*
 * The user's profile as MyFragment parses it from the userinfo answer. Id, parent id, balance and
 * today's money are shown as text. Boxed fields are null when the JSON omits them.
 */
package com.synovex.bhz.bean;

public class UserInfoBean {
    private String id;
    private String parentId;
    private Boolean isBindParent;
    private String money;
    private String todayMoney;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public Boolean isIsBindParent() {
        return isBindParent;
    }

    public String getMoney() {
        return money;
    }

    public String getTodayMoney() {
        return todayMoney;
    }
}
