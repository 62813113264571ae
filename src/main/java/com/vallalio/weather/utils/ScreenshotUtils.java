/*
 * Renders a NestedScrollView's whole content, including the part scrolled off screen, into one
 * bitmap.
 */
package com.vallalio.weather.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.core.widget.NestedScrollView;

public class ScreenshotUtils {

    /**
     * 生成NestScrollView截图
     */
    public static Bitmap captureNestedScrollView(NestedScrollView scrollView) {
        // Height is the sum of the children's heights, not the visible height, and the background
        // set on each child stays after capture. RGB_565 has no alpha, and createBitmap rejects a
        // zero width or height, so the view must be laid out first.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // 背景颜色
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#F3F3F3"));
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }
}
