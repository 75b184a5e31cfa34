/*
 * Favorites list response: the common status plus a list of saved entries, each with a title,
 * link, image and text. FavoritesActivity reads title and url to open or delete an entry, and
 * content and image to rebuild that entry's share payload.
 */
package com.gardatra.wnapp.biz.resp;

import com.gardatra.wnapp.biz.api.WnAppApiResp;

import java.util.List;

/**
 * 我的收藏列表
 */
public class FavoritesResp extends WnAppApiResp {

    private List<Favorites> favorites;

    public List<Favorites> getFavorites() {
        return favorites;
    }

    /**
     * 单条收藏，字段与添加收藏时提交的一致
     */
    public static class Favorites {
        private String title;
        private String url;
        private String image;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }
    }
}
