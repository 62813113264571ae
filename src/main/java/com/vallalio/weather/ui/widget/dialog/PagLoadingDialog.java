/*
 * Wraps an AlertDialog that shows a caller-given layout containing a PAGView, which loops a PAG
 * animation loaded from the app's assets. A style of 0 picks the ad animation file and any other
 * value picks the normal one. A null activity leaves every field null, so show and release then do
 * nothing. show starts playback and stretches the window to full display width; release stops
 * playback and dismisses.
 */
package com.vallalio.weather.ui.widget.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.zenvora.qqtq.R;

import org.libpag.PAGFile;
import org.libpag.PAGView;

public class PagLoadingDialog {

    private AlertDialog alertDialog;
    private View contentView;
    private PAGView pagView;
    private ImageView loadingImage;
    private Activity activity;
    private String pagFileName = "pag_loading_ad.pag";

    public PagLoadingDialog(Activity context, int layoutId, int style) {
        if (context != null) {
            alertDialog = new AlertDialog.Builder(context).create();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
            if (style == 0) {
                pagFileName = "pag_loading_ad.pag";
            } else {
                pagFileName = "pag_loading_normal.pag";
            }
            // Taps outside the dialog do not dismiss it.
            alertDialog.setCanceledOnTouchOutside(false);
            inflateView(context, layoutId);
        }
    }

    private void inflateView(Activity context, int layoutId) {
        this.activity = context;
        contentView = context.getLayoutInflater().inflate(layoutId, null);
        // The layout must contain a view with id pag_view; if it does not, pagView is null and
        // show skips playback.
        pagView = contentView.findViewById(R.id.pag_view);
    }

    /**
     * Every step is null-checked, so release also works when construction received no activity.
     */
    public void release() {
        if (loadingImage != null) {
            loadingImage.clearAnimation();
        }
        if (pagView != null) {
            pagView.stop();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    public void show() {
        // Skips showing for a finishing activity or a dialog already on screen, so repeated calls
        // do not reload or restart the animation.
        if (alertDialog != null && activity != null && !activity.isFinishing() && !alertDialog.isShowing()) {
            alertDialog.show();
            // The content is set after show(), because the dialog installs its own layout when
            // first shown and would replace content set earlier.
            alertDialog.setContentView(contentView);
            if (pagView != null) {
                // The animation file is loaded from assets again on every show.
                PAGFile pagFile = PAGFile.Load(activity.getAssets(), pagFileName);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.play();
            }

            Window window = alertDialog.getWindow();
            Display display = window.getWindowManager().getDefaultDisplay();

            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is set after show, once the window exists, so the dialog spans the full
            // display width and stays centred.
            lp.width = display.getWidth();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }
}
