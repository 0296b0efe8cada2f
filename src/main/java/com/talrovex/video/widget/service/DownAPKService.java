/*
 * Runs an update download as an Android Service. Each start command supplies apk_url and apk_name
 * extras, and the name is checked to stay inside the download folder made in onCreate. The work
 * then goes to one ApkDownloader per service instance. DownloadHandler, created in onStartCommand,
 * turns the downloader's messages into a progress notification, then either launches the system
 * installer or reports a failure, and stops the service. The installer is launched only when the
 * downloaded package's name and signatures match the running app.
 */
package com.talrovex.video.widget.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.talrovex.video.widget.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import com.talrovex.video.R;

/**
 * 下载apk的Service
 */

public class DownAPKService extends Service {


    private NotificationManager notificationManager = null; //状态通知栏管理
    private NotificationCompat.Builder notificationBuilder; //状态栏


    private ApkDownloader downloader; //下载器
    /**
     * These fields hold the most recent start request; the handler reads apkDir and apkName when a
     * message arrives, not when the download began.
     */
    private String apkUrl = "";   //下载链接地址
    private String apkDir = "";   // 保存文件夹路径
    private String apkName = "";  //文件名
    private Handler handler;


    /**
     * 创建文件夹
     */
    private void prepareDownloadDir() {
        // When external storage reports mounted, the app's private files directory is used;
        // otherwise the path goes under the external storage root. Both paths end with a slash, so
        // the file name can be appended directly.
        if (isExternalStorageMounted()) {
            apkDir = getApplicationContext().getFilesDir()
                    .getAbsolutePath() + "/apk/download/";
        } else {
            apkDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/apk/download/";
        }
        File file = new File(apkDir);

        //不存在创建
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 将外部存储的状态与 "mounted" 比较
     */
    private boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /**
     * 文件是否位于下载文件夹内
     */
    private boolean isInsideDownloadDir(File file) {
        try {
            // Canonical paths resolve .. and symlinks, so a name such as ../x.apk resolves outside
            // the folder and fails the check. The trailing separator keeps a sibling folder like
            // download2 from matching download by prefix. Any IOException counts as outside.
            String base = new File(apkDir).getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * apk的包名和签名是否与当前应用一致
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element in order, so the
            // count and order of the signatures must match, as well as the package name.
            return getPackageName().equals(archive.packageName)
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        prepareDownloadDir();  //创建文件夹
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent when it restarts the service after killing it; with
        // nothing to download, the service stops at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        apkUrl = intent.getStringExtra("apk_url");
        apkName = intent.getStringExtra("apk_name");
        if (!isInsideDownloadDir(new File(apkDir + apkName))) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // The downloader is created once, so repeated starts share one downloader and its
        // downloadingUrls map, which drops a second request for a URL that is still downloading.
        if (downloader == null) {
            handler = new DownloadHandler();
            downloader = new ApkDownloader((DownloadHandler) handler);
        }
        downloader.download(apkUrl, apkDir + apkName);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 对通知栏和安装操作进行处理
     */
    public class DownloadHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes follow ApkDownloader: 0 start, 1 progress in arg1, 2 finished, 3 failed. The
            // worker sends 0 before any other code, so cases 1 to 3 can use the
            // notificationManager and notificationBuilder set up there.
            switch (msg.what) {
                case 0:
                    //创建状态栏
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    // Android 8.0 and later need a notification channel; vibration and sound are
                    // turned off on both the channel and the builder.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel channel = new NotificationChannel("down_apk_service", "下载新版本", NotificationManager.IMPORTANCE_DEFAULT);
                        channel.setDescription("下载新版本");
                        channel.enableVibration(false);
                        channel.setVibrationPattern(new long[]{0});
                        channel.setSound(null, null);
                        notificationManager.createNotificationChannel(channel);
                        notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "down_apk_service");
                    } else {
                        notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
                    }
                    notificationBuilder
                            .setSmallIcon(R.drawable.ic_notification)
                            .setTicker("正在下载新版本")
                            .setContentTitle(apkName)
                            .setVibrate(new long[]{0})
                            .setSound(null)
                            .setContentText("正在下载，请稍后...")
                            .setAutoCancel(true);
                    // Every case reuses id 1001, so progress updates replace this notification and
                    // cancel removes it.
                    notificationManager.notify(1001, notificationBuilder.build());
                    break;
                case 1:
                    int progress = msg.arg1;
                    notificationBuilder.setProgress(100, progress, false);
                    notificationBuilder.setContentInfo(progress + "%");
                    notificationManager.notify(1001, notificationBuilder.build());
                    break;
                case 2:
                    //下载完成安装apk
                    File apkFile = new File(apkDir + apkName);
                    // A package with a different name or signer, or one that cannot be parsed, is
                    // deleted instead of being offered for install.
                    if (!hasSameSignature(apkFile)) {
                        apkFile.delete();
                        notificationManager.cancel(1001);
                        ToastHelper.showShortToast("下载失败");
                        stopSelf();
                        break;
                    }
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uriData = null;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        //>6.0
                        uriData = FileProvider.getUriForFile(DownAPKService.this, "com.talrovex.video.fileprovider", apkFile);
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        //<=6.0
                        uriData = Uri.fromFile(apkFile);
                    }
                    install.setDataAndType(uriData, "application/vnd.android.package-archive");
                    startActivity(install);
                    notificationManager.cancel(1001);
                    stopSelf();
                    break;
                case 3:
                    notificationBuilder.setContentText("");
                    notificationManager.notify(1001, notificationBuilder.build());
                    ToastHelper.showShortToast("下载失败，网络连接超时");
                    stopSelf();
                    break;
            }
        }
    }

}
