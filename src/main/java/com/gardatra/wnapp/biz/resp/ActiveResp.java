/*
 * Paged activity list: the current page and total page count as strings, plus the list of activity
 * entries. Each entry is a set of display strings (thumbnail, title, info, watch and join counts,
 * date) read through getters only, since neither level has setters.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 活动列表（分页）
 */
public class ActiveResp {

    // 页码都是字符串，比较时按字符串比较
    private String currPage;
    /**
     * Under String.compareTo, "9" compares greater than "10" because '9' sorts after '1', so these
     * page values only compare correctly as numbers after parsing.
     */
    private String sumPage;
    private List<ActiveModel> act;

    public String getCurrPage() {
        return currPage;
    }

    public String getSumPage() {
        return sumPage;
    }

    /**
     * Returns null when the act field was never filled, so check before iterating.
     */
    public List<ActiveModel> getAct() {
        return act;
    }

    /**
     * 单个活动
     */
    public static class ActiveModel {
        private String thumb;
        private String title;
        private String info;
        private String watch;
        private String join;
        private String date;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getWatch() {
            return watch;
        }

        public String getJoin() {
            return join;
        }

        public String getDate() {
            return date;
        }
    }
}
