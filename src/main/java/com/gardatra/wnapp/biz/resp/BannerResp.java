/*
 * Plain data holder for a banner response: a name plus a list of BannerModel entries, each pairing
 * a packnum with an image string.
 */
package com.gardatra.wnapp.biz.resp;

import java.util.List;

public class BannerResp {
    private String name;
    /**
     * Null until set; callers should check it before iterating.
     */
    private List<BannerModel> pack;

    public String getName() {
        return name;
    }

    public void setName(String mName) {
        this.name = mName;
    }

    public List<BannerModel> getPack() {
        return pack;
    }

    public void setPack(List<BannerModel> mPack) {
        this.pack = mPack;
    }

    public static class BannerModel {
        private String packnum;
        private String image;

        public String getPacknum() {
            return packnum;
        }

        public void setPacknum(String packnum) {
            this.packnum = packnum;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
