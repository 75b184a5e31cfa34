/*
 * Holds one download job: the source url, the target directory and file name, and progress fields.
 * The id, paths and url have public setters. Percent and totalSize can only be set from inside the
 * com.tortetro.lib.download package, so outside code can read progress but not change it.
 */
package com.tortetro.lib.download;

/**
 * 一个下载任务：下载 url 保存到 saveDirPath/fileName
 */
public class DownloadTask {

    private String id;
    private String saveDirPath;
    private String fileName;
    private String url;
    // 已下载百分比 0~100
    private float percent;
    // 文件总大小（字节）
    private long totalSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSaveDirPath() {
        return saveDirPath;
    }

    public void setSaveDirPath(String saveDirPath) {
        this.saveDirPath = saveDirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getPercent() {
        return percent;
    }

    /**
     * Package-private. Nothing here enforces the 0 to 100 range.
     */
    void setPercent(float percent) {
        this.percent = percent;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }
}
