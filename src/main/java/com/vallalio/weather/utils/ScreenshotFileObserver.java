/*
 * Watches one directory for newly created files and passes each new file name to a callback.
 * Events are ignored while the app is in the background, and so are repeats of a recently seen
 * name. startWithCallback attaches the callback and stopWatching clears it, so no events are
 * delivered after stopping.
 */
package com.vallalio.weather.utils;

import android.os.FileObserver;
import android.text.TextUtils;
import android.util.Log;

import com.vallalio.weather.app.YoYoApplication;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotFileObserver extends FileObserver {

    private ScreenshotCallback callback = null;
    private final List<Integer> hashes = new ArrayList();

    public ScreenshotFileObserver(String str) {
        // 只监听截图文件夹下新建的文件
        super(str, FileObserver.CREATE);
        Log.e("ScreenshotFileObserver", "ScreenshotFileObserver():" + str);
    }

    public void startWithCallback(ScreenshotCallback callback) {
        super.startWatching();
        // The callback is assigned after watching starts, and events that arrive in between find
        // callback null and are ignored.
        this.callback = callback;
    }

    @Override
    public void onEvent(int event, String path) {
        boolean isBackground = YoYoApplication.instance.isBackground();
        Log.e("ScreenshotFileObserver", "onEvent(): path = " + path + ",event = " + event + ", isBackground = " + isBackground);
        if (isBackground) {
            return;
        }
//        event 表示需要监听的事件类型,比如说删除,访问,sd卡被移除等,具体的事件类型，
//        可以查看FileObserver类,有所有的事件（mask）
//        可以通过event和特定的mask 做位与操作，来决定是否处理，这里我们只需要CREATE类型
//        path表示的是被监听事件操作的文件路径或者目录，只是一个相对路径
        synchronized ("ScreenshotFileObserver") {
            if (event == CREATE && callback != null && !TextUtils.isEmpty(path)) {
                int hashCode = path.hashCode();
                // Names are remembered by hashCode, and the list is cleared once it holds more
                // than 10, so a name can fire again after 11 other names.
                if (hashes.contains(hashCode)) {
                    return;
                }
                if (hashes.size() > 10) {
                    hashes.clear();
                }
                hashes.add(hashCode);
                callback.onScreenshot(path);
                Log.e("ScreenshotFileObserver", "mScreenshotCallback.onScreenshot()");
            }
        }
    }

    @Override
    public void stopWatching() {
        super.stopWatching();
        callback = null;
    }

    //定义监听截屏文件的回调接口
    public interface ScreenshotCallback {
        void onScreenshot(String name);
    }
}
