/*
 * Serializable response holding a new version string and a download address as two Strings, each
 * with a plain getter and setter and null until set.
 */
package com.bravavo.timenode.www.data.bean;

import java.io.Serializable;

public class VersionRsp implements Serializable {

    /**
     * 新版本号
     */
    private String newVersion;

    /**
     * 下载地址
     */
    private String downUrl;

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }
}
