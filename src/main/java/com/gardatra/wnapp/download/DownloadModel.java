/*
 * Pairs a download address with a file name; both are set once in the constructor and there are no
 * setters.
 */
package com.gardatra.wnapp.download;

/**
 * 要下载的文件：地址和文件名（不含 .apk）
 */
public class DownloadModel {

    private String url;
    private String fileName;

    public DownloadModel(String url, String fileName) {
        this.url = url;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }
}
