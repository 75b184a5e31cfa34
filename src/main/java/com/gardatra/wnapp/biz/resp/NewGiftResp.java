/*
 * Starter gift list: each pack has an id held as text, an image, a title and a game name.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

/**
 * 新手礼包（横向列表）
 */
public class NewGiftResp {

    private List<Pack> pack;

    public List<Pack> getPack() {
        return pack;
    }

    public static class Pack {
        // 礼包ID，数字字符串
        private String packnum;
        private String image;
        private String title;
        private String game;

        /**
         * The id is text, so numeric use needs Integer.parseInt, which throws
         * NumberFormatException for null, empty or non-digit values.
         */
        public String getPacknum() {
            return packnum;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getGame() {
            return game;
        }
    }
}
