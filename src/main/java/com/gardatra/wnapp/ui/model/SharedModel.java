/*
 * Carries the fields of a share request, namely title, text, remote and local image, url, title
 * url and type, as a plain bean. It implements Serializable so a whole instance can be placed in
 * an Intent extra and read back on the other side.
 */
package com.gardatra.wnapp.ui.model;

import java.io.Serializable;

/**
 * Share payload passed to WebViewActivity under "shared_type". type is one of "?status=0",
 * "?isApp=0" or "Favorites".
 */
public class SharedModel implements Serializable {
    /**
     * Every field is null until its setter is called. The getters return the stored value
     * unchanged and nothing checks the values.
     */
    private String title;
    private String text;
    private String imageUrl;
    private String localImage;
    private String url;
    private String titleUrl;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalImage() {
        return localImage;
    }

    public void setLocalImage(String localImage) {
        this.localImage = localImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
