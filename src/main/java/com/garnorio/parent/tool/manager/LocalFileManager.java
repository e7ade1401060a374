/*
 * Builds the app's local paths for cached images, stored images, general files and a downloaded
 * APK. At each call it chooses between the external cache, the internal cache and the SD card
 * root. Names for new images combine a year-month folder and a random GUID, so each call gives a
 * new path. saveApk and getApk both resolve through getApkPath, so they point at the same file.
 */
package com.garnorio.parent.tool.manager;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.common.module.utils.RandomUtil;
import com.garnorio.parent.tool.app.App;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocalFileManager {

    public static String getCachePath() {
        String cachePath;
        // The external cache is used when storage is mounted or built in; otherwise the internal
        // cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
            cachePath = App.getInstance().getExternalCacheDir().getPath();
        else
            cachePath = App.getInstance().getCacheDir().getPath();
        return cachePath;
    }


    public static String getStoragePath() {
        String path = getCachePath();
        // The SD card root wins over the cache path whenever it is available.
        if (SDCardUtils.isSDCardEnableByEnvironment())
            path = SDCardUtils.getSDCardPathByEnvironment();
        return path;
    }


    public static final String IMG_DIR_NAME = "/DCIM/Camera/";

    public static String createImgName() {
        // Gives a relative name of the form "<yyyyMM>/<guid>.jpg", which groups images into one
        // folder per month.
        return String.format("%s/%s.jpg", TimeUtils.getNowString(new SimpleDateFormat("yyyyMM", Locale.getDefault()))
                , RandomUtil.getRandomGUID());
    }

    public static String getImgCachePath() {
        return getCachePath() + File.separator + IMG_DIR_NAME;
    }


    public static String createImgCachePath() {
        return getImgCachePath() + File.separator + createImgName();
    }


    public static String getImgStoragePath() {
        // Appends the package name right after the camera folder, so stored images go into a
        // per-app subfolder of it.
        return getStoragePath() + IMG_DIR_NAME + AppUtils.getAppPackageName();
    }

    public static String createImgStoragePath() {
        return getImgStoragePath() + File.separator + createImgName();
    }


    public static final String FILE_DIR_NAME = "files/";

    public static String getFileCachePath() {
        return getCachePath() + File.separator + FILE_DIR_NAME;
    }

    public static String getFileStoragePath() {
        // The storage root has no trailing slash, so a separator is added before "files/".
        return getStoragePath() + File.separator + FILE_DIR_NAME + AppUtils.getAppPackageName();
    }


    public static final String APK_DIR_NAME = "apk";
    public static final String APK_FILE_NAME = "youzitong-teacher.apk";

    public static String getApkPath() {
        // Resolves to the cache path's files folder, then "apk", then the fixed file name.
        return getFileCachePath() + File.separator + APK_DIR_NAME + File.separator + APK_FILE_NAME;
    }

    public static boolean saveApk(InputStream is) {
        // Overwrites rather than appends, and returns whether the write succeeded.
        return FileIOUtils.writeFileFromIS(getApkPath(), is, false);
    }

    public static File getApk() {
        return FileUtils.getFileByPath(getApkPath());
    }
}
