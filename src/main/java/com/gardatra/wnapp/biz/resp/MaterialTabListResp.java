/*
 * Extra materials list: each tab entry has a title, a link, description text and a thumbnail, read
 * through getters only.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 资料--更多资料列表
 */
public class MaterialTabListResp {

    private List<MaterialTab> list;

    public List<MaterialTab> getList() {
        return list;
    }

    public static class MaterialTab {
        private String title;
        private String url;
        /**
         * The field keeps the spelling desciption, and its getter matches it.
         */
        private String desciption;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getDesciption() {
            return desciption;
        }

        public String getThumb() {
            return thumb;
        }
    }
}
