/*
 * Builds displayable views for an HMS NativeAd in five layouts: medium, small image, three images,
 * image only and app download. Each static method inflates its template and finds the NativeView
 * in it. It registers the title, media, source and call-to-action children that the layout uses,
 * fills them from the ad, and binds the ad with setNativeAd. The method returns the NativeView
 * rather than the inflated root. The app-download variant also tries to register an
 * AppDownloadButton styled by the nested style class, then shows either that button or the plain
 * call-to-action button. The methods share no state, so each call is independent.
 */
package com.vallaria.ad.ads.adapter.huawei;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeView;
import com.vallaria.ad.R;
import com.vallaria.ad.utils.XLog;

/**
 * 原生广告信息流视图渲染工厂类
 *
 */
public class NativeViewFactory  {

    /**
     * Log tag, used only by the video lifecycle listener in createMediumAdView.
     */
    private static final String TAG = "NativeViewFactory";

    /**
     * 自定义广告样式: Medium视图渲染
     * 结构：标题 + 媒体内容（大图/视频）
     * @param context: 应用上下文
     * @param nativeAd: 原生广告数据
     * @return 媒体样式view
     */
    public static View createMediumAdView(Context context, NativeAd nativeAd) {
        // 1. 解析布局文件
        View container = LayoutInflater.from(context).inflate(R.layout.native_common_medium_template, null);

        // 2. 填充View数据
        NativeView nativeView = container.findViewById(R.id.native_medium_view);
        // The child views are registered with the NativeView before the ad is bound by setNativeAd
        // at the end. The later TextView casts require ad_title and ad_source to be TextViews.
        nativeView.setTitleView(container.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) container.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(container.findViewById(R.id.ad_source));
        // The call-to-action view may be missing from the layout. When it is present and the ad
        // has call-to-action text, the view must be a Button or the cast throws.
        View appInstallView = container.findViewById(R.id.ad_call_to_action);
        nativeView.setCallToActionView(appInstallView);
        if (appInstallView != null) {
            if (nativeAd.getCallToAction() != null) {
                Button button = (Button) appInstallView;
                button.setText(nativeAd.getCallToAction());
            }
            // INVISIBLE rather than GONE, so a missing call-to-action still keeps its space and
            // the layout does not shift.
            appInstallView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // 3.填充广告素材
        ((TextView)(nativeView.getTitleView())).setText(nativeAd.getTitle());
        // Media content is set on the MediaView registered above. If the layout has no ad_media
        // view, this call throws.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView)(nativeView.getAdSourceView())).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // The video listener is attached only when the ad has video, and it only logs start, play
        // and end.
        VideoOperator mVideoOperator = nativeAd.getVideoOperator();
        // 是否为视频
        if (mVideoOperator.hasVideo()) {
            mVideoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    XLog.i(TAG, "NativeAd video play start.");
                }

                @Override
                public void onVideoPlay() {
                    XLog.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoEnd() {
                    XLog.i(TAG, "NativeAd video play end.");
                }
            });
        }
        // 4. 注册图片广告对象
        nativeView.setNativeAd(nativeAd);
        // Returns the NativeView found by id, so callers get the bound ad view and not necessarily
        // the inflated root.
        return nativeView;
    }

    /**
     * 自定义广告样式: 图片渲染
     */
    public static View createSmallImageAdView(Context context, NativeAd nativeAd) {
        // 1. 解析布局文件
        View container = LayoutInflater.from(context).inflate(R.layout.native_small_image_template, null);

        // 2. 初始化View信息
        NativeView nativeView = container.findViewById(R.id.native_small_view);
        // Same registration and filling as the medium view, but without a video listener.
        nativeView.setTitleView(container.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) container.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(container.findViewById(R.id.ad_source));
        View appInstallView = container.findViewById(R.id.ad_call_to_action);
        nativeView.setCallToActionView(appInstallView);
        if (appInstallView != null) {
            if (nativeAd.getCallToAction() != null) {
                Button button = (Button) appInstallView;
                button.setText(nativeAd.getCallToAction());
            }
            appInstallView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // 3.填充广告素材
        ((TextView)(nativeView.getTitleView())).setText(nativeAd.getTitle());
        // This layout must also contain an ad_media MediaView.
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView)(nativeView.getAdSourceView())).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // 4. 注册图片广告对象
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * 自定义广告点击交互样式: 三小图渲染
     */
    public static View createThreeImagesAdView(Context context, NativeAd nativeAd) {
        // 1. 解析布局文件
        View container = LayoutInflater.from(context).inflate(R.layout.native_three_images_template, null);

        // 2. 初始化广告View信息
        // 广告主体View
        NativeView nativeView = container.findViewById(R.id.native_three_images);
        // 注册标题
        nativeView.setTitleView(container.findViewById(R.id.ad_title));
        // 注册广告源
        nativeView.setAdSourceView(container.findViewById(R.id.ad_source));
        // 注册CTA
        View appInstallView = container.findViewById(R.id.ad_call_to_action);
        // This layout registers no MediaView, because its pictures go into three plain ImageViews
        // further down.
        nativeView.setCallToActionView(appInstallView);
        if (appInstallView != null) {
            if (nativeAd.getCallToAction() != null) {
                Button button = (Button) appInstallView;
                button.setText(nativeAd.getCallToAction());
            }
            appInstallView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // 3.填充广告素材
        ImageView imageView1 = container.findViewById(R.id.image_view_1);
        ImageView imageView2 = container.findViewById(R.id.image_view_2);
        ImageView imageView3 = container.findViewById(R.id.image_view_3);
        ((TextView)(nativeView.getTitleView())).setText(nativeAd.getTitle());
        if (nativeAd.getAdSource() != null) {
            ((TextView)(nativeView.getAdSourceView())).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);
        // The images are drawn only when the ad has at least three, and any images after the third
        // are ignored. For example, an ad with two images sets none of them, so the three views
        // keep whatever the layout gives them.
        if (nativeAd.getImages() != null && nativeAd.getImages().size() >= 3) {
            imageView1.setImageDrawable(nativeAd.getImages().get(0).getDrawable());
            imageView2.setImageDrawable(nativeAd.getImages().get(1).getDrawable());
            imageView3.setImageDrawable(nativeAd.getImages().get(2).getDrawable());
        }

        // 4. 注册广告
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * 自定义广告点击交互样式: 仅广告内容图片渲染
     */
    public static View createImageOnlyAdView(Context context, NativeAd nativeAd) {
        // 1. 解析布局文件
        View container = LayoutInflater.from(context).inflate(R.layout.native_image_only_template, null);

        // 2. 初始化View对象
        NativeView nativeView = container.findViewById(R.id.native_image_only_view);
        // Only media and call-to-action are registered here, with no title and no source view.
        nativeView.setMediaView((MediaView) container.findViewById(R.id.ad_media));
        View appInstallView = container.findViewById(R.id.ad_call_to_action);
        nativeView.setCallToActionView(appInstallView);
        // Text and visibility follow the same rule as in the other layouts.
        if (appInstallView != null) {
            if (nativeAd.getCallToAction() != null) {
                Button button = (Button) appInstallView;
                button.setText(nativeAd.getCallToAction());
            }
            appInstallView.setVisibility(nativeAd.getCallToAction() != null ? View.VISIBLE : View.INVISIBLE);
        }

        // 3.填充广告素材
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // 4. 注册广告
        nativeView.setNativeAd(nativeAd);
        return nativeView;
    }

    /**
     * 自定义广告点击交互样式: 应用下载类
     */
    public static View createAppDownloadButtonAdView(Context context, NativeAd nativeAd) {
        // 1. 解析布局文件
        View container = LayoutInflater.from(context).inflate(R.layout.native_ad_with_app_download_btn_template, null);

        // 2. 填充View数据
        // 填充标题、内容、图片
        NativeView nativeView = container.findViewById(R.id.native_app_download_button_view);
        nativeView.setTitleView(container.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) container.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(container.findViewById(R.id.ad_source));
        View appInstallView = container.findViewById(R.id.ad_call_to_action);
        // The visibility of the call-to-action view is decided after registration below, not here.
        nativeView.setCallToActionView(appInstallView);
        ((TextView)(nativeView.getTitleView())).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView)(nativeView.getAdSourceView())).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() != null ? View.VISIBLE : View.INVISIBLE);

        // Sets the text only. The visibility is chosen by the result of the download button
        // registration.
        if (appInstallView != null && nativeAd.getCallToAction() != null) {
            Button button = (Button) appInstallView;
            button.setText(nativeAd.getCallToAction());
        }

        // 3.注册广告
        nativeView.setNativeAd(nativeAd);

        // 4. 填充状态
        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.app_download_btn);
        // A new style object is created for every view, using this context's resources.
        MyAppDownloadStyle myAppDownloadStyle = new MyAppDownloadStyle(context);
        appDownloadButton.setAppDownloadButtonStyle(myAppDownloadStyle);
        // register reports whether the SDK accepted the download button. If it did, the button is
        // shown, refreshAppStatus updates its state and the plain button is removed with GONE. If
        // not, the reverse happens, so at most one of the two is visible. The layout must contain
        // app_download_btn inside the NativeView, otherwise the calls on it throw.
        boolean isRegisterButton = nativeView.register(appDownloadButton);
        if (isRegisterButton) {
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            if (appInstallView != null) {
                appInstallView.setVisibility(View.GONE);
            }
        } else {
            appDownloadButton.setVisibility(View.GONE);
            if (appInstallView != null) {
                appInstallView.setVisibility(View.VISIBLE);
            }
        }
        return nativeView;
    }

    /**
     * 自定义appdownloadbutton的按钮样式
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        /**
         * Overrides only the normal-state text color and background and the processing-state text
         * color. All other states keep the defaults from AppDownloadButtonStyle.
         */
        public MyAppDownloadStyle(Context context) {
            super(context);

            normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            normalStyle.setBackground(context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));
            processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }
}
