/*
 * One game's materials: a title and a list of categories, each with an icon, a title and a list of
 * named links. Both nested levels implement Serializable, so a category or link can go into a
 * Bundle as a Serializable extra; the outer class does not implement it.
 */
package com.gardatra.wnapp.biz.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 资料：每个游戏一项，接口返回数组
 */
public class MaterialResp {

    private String title;
    private List<Material> kind;

    public String getTitle() {
        return title;
    }

    public List<Material> getKind() {
        return kind;
    }

    /**
     * 资料分类
     */
    public static class Material implements Serializable {
        private String icon;
        private String title;
        /**
         * Returns null from getList when the category came with no entries.
         */
        private List<MaterialModel> list;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public List<MaterialModel> getList() {
            return list;
        }

        /**
         * 分类下的条目
         */
        public static class MaterialModel implements Serializable {
            private String name;
            private String url;

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
