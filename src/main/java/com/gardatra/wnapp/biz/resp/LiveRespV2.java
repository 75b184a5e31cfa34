/*
 * Live stream list, nested as data then list. Each entry has a cover, title, game name, mobile
 * page link and three share fields. Unlike the responses that extend the common base, it has no
 * msgcode or msg of its own.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 直播列表（分页）
 */
public class LiveRespV2 {

    private LiveData data;

    public LiveData getData() {
        return data;
    }

    /**
     * Wrapper level for the nested data object; getData returns null if it was never filled.
     */
    public static class LiveData {
        private List<LiveModel> list;

        public List<LiveModel> getList() {
            return list;
        }

        /**
         * 单个直播
         */
        public static class LiveModel {
            private String cover;
            private String title;
            private String game_name;
            // 直播地址（手机页）
            private String live_link_m;
            /**
             * The share text, picture and title are kept apart from title and cover, so a share
             * can use its own text and image.
             */
            private String share_info;
            private String share_pic;
            private String share_title;

            public String getCover() {
                return cover;
            }

            public String getTitle() {
                return title;
            }

            public String getGame_name() {
                return game_name;
            }

            public String getLive_link_m() {
                return live_link_m;
            }

            public String getShare_info() {
                return share_info;
            }

            public String getShare_pic() {
                return share_pic;
            }

            public String getShare_title() {
                return share_title;
            }
        }
    }
}
