/*
 * Company game list: each entry has a title, description, thumbnail, apk download address and site
 * address, read through getters only.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 公司游戏列表，接口返回数组，取第一项
 */
public class TorteTroResp {

    private List<TorteTro> list;

    public List<TorteTro> getList() {
        return list;
    }

    public static class TorteTro {
        private String title;
        /**
         * The field keeps the spelling desciption, and its getter matches it.
         */
        private String desciption;
        private String thumb;
        // apk 下载地址
        private String download;
        // 官网地址
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDesciption() {
            return desciption;
        }

        public String getThumb() {
            return thumb;
        }

        public String getDownload() {
            return download;
        }

        public String getUrl() {
            return url;
        }
    }
}
