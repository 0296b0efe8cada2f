/*
 * Callbacks that report a download's target file, its start, percent progress, failure and
 * success.
 */
package com.talrovex.video.pdfviewer;

import java.io.File;

public interface DownLoadStateListener {
    void onDownLoad(File outPutFileDir);

    // 开始
    void onDownLoadStart();

    // 进度
    void onDownloading(int progress);

    // 下载失败
    void onDownloadFailed();

    // 下载成功
    void onDownloadSuccess();

}
