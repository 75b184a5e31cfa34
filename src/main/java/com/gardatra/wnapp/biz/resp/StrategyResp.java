/*
 * One game's guides: a title and a list of articles, each with a title, link, description,
 * thumbnail and time. Only the article class implements Serializable, so a single article can be
 * passed as a Serializable extra.
 */
package com.gardatra.wnapp.biz.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 攻略：每个游戏一项，接口返回数组
 */
public class StrategyResp {

    private String title;
    private List<Strategy> list;

    public String getTitle() {
        return title;
    }

    public List<Strategy> getList() {
        return list;
    }

    public static class Strategy implements Serializable {
        private String title;
        private String url;
        /**
         * The field keeps the spelling desciption, and its getter matches it.
         */
        private String desciption;
        private String thumb;
        private String time;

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

        public String getTime() {
            return time;
        }
    }
}
