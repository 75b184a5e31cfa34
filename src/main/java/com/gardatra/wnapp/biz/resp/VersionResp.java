/*
 * Data holder for what IVersionApi.getVersion emits: a name plus a list of Version entries. Each
 * entry holds the app name, update text, download path, version string and a forced-update flag,
 * all as strings.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 获取版本信息json
 *
 */
public class VersionResp {

    private String name;
    /**
     * A list rather than a single entry; the caller decides which element to read.
     */
    private List<Version> intro;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Version> getIntro() {
        return intro;
    }

    public void setIntro(List<Version> intro) {
        this.intro = intro;
    }

    /**
     * 版本更新信息
     */
    public static class Version {
        private String appname;
        private String appvinfo;
        /**
         * Download location of the update, kept as text.
         */
        private String apppath;
        private String appversion;
        /**
         * Held as a String, not a boolean, so callers must compare its text to decide whether the
         * update is forced.
         */
        private String isForced;

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getAppvinfo() {
            return appvinfo;
        }

        public void setAppvinfo(String appvinfo) {
            this.appvinfo = appvinfo;
        }

        public String getApppath() {
            return apppath;
        }

        public void setApppath(String apppath) {
            this.apppath = apppath;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

        public String getIsForced() {
            return isForced;
        }

        public void setIsForced(String isForced) {
            this.isForced = isForced;
        }
    }

}
