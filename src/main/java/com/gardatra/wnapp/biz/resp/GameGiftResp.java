/*
 * Gift list grouped by game: the common status, then one entry per game with its name, icon, site
 * address, share icon and gift list. Each gift carries its id, image, required points, text,
 * claimed count, title and claimed flag.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

import java.util.List;

/**
 * 按游戏分组的礼包列表
 */
public class GameGiftResp extends WnAppApiResp {

    private List<GameGiftModel> list;

    public List<GameGiftModel> getList() {
        return list;
    }

    /**
     * 游戏
     */
    public static class GameGiftModel {
        private String gamename;
        private String icon;
        // 官网地址
        private String url;
        private String shareicon;
        /**
         * Returns null when the field was never filled, so check before iterating.
         */
        private List<GiftModel> giftlist;

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getShareicon() {
            return shareicon;
        }

        public List<GiftModel> getGiftlist() {
            return giftlist;
        }

        /**
         * 礼包
         */
        public static class GiftModel {
            // -1 表示礼包异常
            private int giftid;
            private String image;
            // 所需积分
            private int integral;
            private String content;
            // 已领取数量
            private int counts;
            private String title;
            // 1：已领取
            private int isget;

            /**
             * A value of -1 marks a broken gift, so check for it before using the id.
             */
            public int getGiftid() {
                return giftid;
            }

            public String getImage() {
                return image;
            }

            /**
             * An int field, so a missing value reads as 0 required points.
             */
            public int getIntegral() {
                return integral;
            }

            public String getContent() {
                return content;
            }

            public int getCounts() {
                return counts;
            }

            public String getTitle() {
                return title;
            }

            /**
             * An int field, so a missing value reads as 0, which is not the claimed value 1.
             */
            public int getIsget() {
                return isget;
            }
        }
    }
}
