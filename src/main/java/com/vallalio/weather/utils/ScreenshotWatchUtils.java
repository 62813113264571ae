/*
 * Spreads screenshot detection over the usual screenshot and screen-recording folders under
 * external storage. startWatching creates one ScreenshotFileObserver for each of those folders
 * that exists and forwards every new file name to the shared sCallback. stopWatching2 stops those
 * observers and drops them. sWatching keeps a second call from creating another set.
 */
package com.vallalio.weather.utils;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 用来配置监听者的工具类
 * 配置的目的是让监听者能够监听到对应的图片文件
 */
public class ScreenshotWatchUtils {

    //图片截屏的文件绝对路径常量，最后的“/”很重要
    public static final String sPicturesDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator;
    //DCIM下截屏的文件绝对路径常量，最后的“/”很重要
    public static final String sDcimDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator;
    /**
     * The screen-recording folder under DCIM, watched the same way as the screenshot folders.
     */
    public static final String sRecorderDir =
            Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + Environment.DIRECTORY_DCIM + File.separator + "ScreenRecorder" + File.separator;
    public static final String[] sScreenshotDirs = new String[]{sPicturesDir, sDcimDir, sRecorderDir};//截屏的文件路径集合，方便适配不同手机截屏所在路径

    private static List<ScreenshotFileObserver> sObservers = new ArrayList<>();
    private static ScreenshotWatchUtils.ScreenshotWatchCallback sCallback;
    private static boolean sWatching = false;

    public interface ScreenshotWatchCallback {
        void onScreenshot(String name);
    }

    //开始监听截屏事件
    public static void startWatching() {
        Log.d("ScreenshotWatchUtils", "startWatching ScreenshotCallback not null is " + (sCallback != null));
        // Starting needs three things: not already watching, a non-null sCallback and storage
        // permission; if any check fails the method returns with nothing started, so a later call
        // can try again.
        if (sWatching) {
            Log.d("ScreenshotWatchUtils", "startWatching 已经开始监听");
            return;
        }
        // 未添加callback则废弃
        if (sCallback == null) {
            Log.d("ScreenshotWatchUtils", "startWatching sScreenshotCallback is null");
            return;
        }
        // 检查app是否获得存储权限
        if (!PermissionUtils.isGranted("STORAGE")) {
            Log.d("ScreenshotWatchUtils", "startWatching 没有存储权限");
            return;
        }
        // 创建监听器监听文件夹，
        for (String path : sScreenshotDirs) {
            // A folder missing at this moment is not watched even if it appears later; sWatching
            // turns true only when at least one folder exists, so with none a later call retries.
            if (new File(path).exists()) {
                Log.e("ScreenshotWatchUtils", "file exists path = " + path);
                ScreenshotFileObserver observer = new ScreenshotFileObserver(path);
                observer.startWithCallback(new ScreenshotFileObserver.ScreenshotCallback() {
                    @Override
                    public void onScreenshot(String screenShot) {
                        Log.e("ScreenshotWatchUtils", "onEvent(): path = " + screenShot);
                        // sCallback is read when each event arrives, so replacing it later
                        // redirects events from observers that are already running.
                        if (sCallback != null) {
                            sCallback.onScreenshot(screenShot);
                        }
                    }
                });
                sObservers.add(observer);
                sWatching = true;
            }
        }
    }

    //停止监听截屏事件
    public static void stopWatching2() {
        // All observers are stopped and the list is cleared at the first folder that exists; if no
        // folder exists, the observers and sWatching are left unchanged.
        for (String path : sScreenshotDirs) {
            if (new File(path).exists()) {
                Log.e("ScreenshotWatchUtils", "file exists path = " + path);
                for (ScreenshotFileObserver observer : sObservers) {
                    observer.stopWatching();
                }
                sObservers.clear();
                sWatching = false;
            }
        }
    }
}
