/*
 * An available app version filled from JSON: number, name, download link and a force flag. Boxed
 * fields stay null when the JSON omits them.
 */
package com.synovex.bhz.bean;

public class VersionBean {
    private Integer versionCode;
    private String versionName;
    private String downloadUrl;
    private Boolean isForce;

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Boolean isIsForce() {
        return isForce;
    }
}
