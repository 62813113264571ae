/*
 * A frame layout that hosts one native ad in a container whose top margin is cleared when views
 * are bound. For any non-null ad, bindAdView shows and empties the container, but it fills it only
 * for self-rendered ads. For those, it picks one of four layouts from the ad config and fills
 * text, icon and image or video. It then registers click and exposure handling, wires a close
 * button that reports and removes this view, and starts a button animation. The two private
 * helpers choose which PAG file to play and how to size it, based on layout style and placement
 * type.
 */
package com.vallalio.weather.helper.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.vallalio.weather.app.YoYoApplication;
import com.vallalio.weather.data.model.bean.AdConfigBean;
import com.vallalio.weather.helper.WeatherHelper;
import com.vallalio.weather.ui.widget.AnimButton;
import com.vallalio.weather.ui.widget.BaseFrameLayout;
import com.vallalio.weather.ui.widget.rainview.FallingView;
import com.vallalio.weather.utils.AdUtils;
import com.vallalio.weather.utils.ImageLoadUtils;
import com.vallalio.weather.utils.ReportUtils;
import com.zenvora.qqtq.R;
import com.vallaria.ad.ads.GmYoYoAd;
import com.vallaria.ad.ads.adapter.yoyo.NativeEmptyView;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoMediaView;
import com.vallaria.ad.mbridge.MbYoYoAd;

import java.util.HashMap;

import org.libpag.PAGView;

public class NativeAdView extends BaseFrameLayout {
    /**
     * Assigned in bindViews. bindAdView dereferences it, so bindViews must have run before any ad
     * is bound.
     */
    FrameLayout adContainer;

    /**
     * The construction context, used for inflating ad layouts, creating the exposure tracker and
     * playing PAG animations.
     */
    private final Context context;

    public NativeAdView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_can_close_native_ad;
    }

    @Override
    protected void bindViews(View view) {
        adContainer = findViewById(R.id.ad_container_layout);
        ImageView closeIcon = findViewById(com.vallaria.ad.R.id.iv_close);

        // Only margin-type params carry a top margin. It is forced to 0, and the params are set
        // again so the change takes effect.
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = 0;
                adContainer.setLayoutParams(marginLayoutParams);
            }
        }

    }

    public void bindAdView(AdConfigBean adConfigBean, YoYoAd ad, int adPlaceType) {
        if (ad != null) {
            adContainer.setVisibility(View.VISIBLE);
            adContainer.removeAllViews();
            // When the source equals 12, exposure is reported at once on the content layout. Any
            // other source defers exposure to NativeEmptyView's show callback.
            boolean isGm5461Style = ad.getSource() == 12;
            // Express ads get nothing further, so the container is left visible but empty.
            if (!ad.isNativeExpress()) {
                final int adStyle = adConfigBean.getSelfRenderingNativeStyle();
                // This default is used when the configured style is outside 1 to 4. For example,
                // style 0 or 7 matches no case and still gets layout one.
                int adLayoutId = R.layout.native_ad_self_rendering_one;
                //自渲染页面样式
                switch (adStyle) {
                    case 1:
                        adLayoutId = R.layout.native_ad_self_rendering_one;
                        break;
                    case 2:
                        adLayoutId = R.layout.native_ad_self_rendering_two;
                        break;
                    case 3:
                        adLayoutId = R.layout.native_ad_self_rendering_three;

                        break;
                    case 4:

                        adLayoutId = R.layout.native_ad_self_rendering_four;

                        break;
                }
                // Inflated without a parent, then added to the ad-specific container from
                // AdContainerFactory with match-parent width and wrap-content height.
                ViewGroup adView = (ViewGroup) LayoutInflater.from(context).inflate(adLayoutId, null);
                ViewGroup contentLayout = AdContainerFactory.createContainer(getContext(), ad);
                contentLayout.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (adView != null) {
                    TextView titleView = adView.findViewById(R.id.titleView);
                    TextView desc = adView.findViewById(R.id.subtitle);
                    TextView adTip = adView.findViewById(R.id.ad_tirp_text);
                    RelativeLayout rlVideoAd = adView.findViewById(R.id.rl_rain_view);
                    FallingView fallingView = adView.findViewById(R.id.rainView);
                    String adTipText = adConfigBean.getSelfRenderingNativeTitle();
                    // The tip text comes from the config, not the ad; an empty config value hides
                    // the tip view.
                    if (!TextUtils.isEmpty(adTipText)) {
                        adTip.setText(adTipText);
                        adTip.setVisibility(View.VISIBLE);
                    } else {
                        adTip.setVisibility(View.GONE);
                    }
                    String adTitle = ad.getTitle();
                    // An empty ad title leaves the text defined in the layout.
                    if (!TextUtils.isEmpty(adTitle)) {
                        titleView.setText(adTitle);
                    }
                    String adDesc = ad.getDescription();

                    // Layouts without a subtitle view are tolerated. When the ad has no
                    // description, the text is cleared rather than left as the layout's text.
                    if (desc != null) {
                        if (!TextUtils.isEmpty(adDesc)) {
                            desc.setText(adDesc);
                        } else {
                            desc.setText("");
                        }
                    }

                    AnimButton adbutton = adView.findViewById(com.vallaria.ad.R.id.button);
                    if (adbutton != null) {
                        // Button text falls back in order: the ad's own text, then the config
                        // text, then a fixed default label.
                        String adbuttonText = ad.getButtonText();
                        if (!TextUtils.isEmpty(adbuttonText)) {
                            adbutton.setText(adbuttonText);
                        } else {
                            String adbutton_text = adConfigBean.getSelfRenderingNativeButtonText();
                            if (!TextUtils.isEmpty(adbutton_text)) {
                                adbutton.setText(adbutton_text);
                            } else {
                                adbutton.setText("查看详情");
                            }
                        }

                    }

                    //自渲染信息流icon
                    ImageView adLogo = adView.findViewById(com.vallaria.ad.R.id.img_icon);
                    String icon = ad.getIconUrl();
                    // The icon is loaded with corner radius 5, and only when the layout has an
                    // icon view and the ad has a non-empty URL.
                    if (context != null && adLogo != null && !TextUtils.isEmpty(icon)) {
                        ImageLoadUtils.loadImageWithRadius(YoYoApplication.instance.getApplicationContext(), icon, adLogo, 5);
                    }
                    //关闭按钮
                    ImageView adclose = adView.findViewById(R.id.btn_close_ad);
                    // On click, the close is reported with the ad's SDK info when that is present.
                    // This view is then removed from a ViewGroup parent, and the parent is hidden.
                    // Without such a parent, this view is emptied and hidden. Any exception is
                    // caught and ignored.
                    if (adclose != null) {
                        adclose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    if (adConfigBean != null && ad != null && ad.getSdkInfo() != null) {
                                        SdkInfo sdkInfo = ad.getSdkInfo();
                                        AdUtils.reportAdClose(sdkInfo.getSource(), sdkInfo.getAdPlaceId(), "原生", adConfigBean.getAdPlace(), sdkInfo.getUuAdId(), "", "模板", "", "", sdkInfo.getECPM());
                                    }
                                    if (NativeAdView.this.getParent() instanceof ViewGroup) {
                                        ViewGroup parent = (ViewGroup) NativeAdView.this.getParent();
                                        NativeAdView.this.removeAllViews();
                                        parent.removeView(NativeAdView.this);
                                        parent.setVisibility(View.GONE);
                                    } else {
                                        NativeAdView.this.removeAllViews();
                                        NativeAdView.this.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });
                    }
                    // The content goes in first, so in the deferred case the empty view added
                    // below is the container's last child.
                    adContainer.addView(contentLayout);

                    if (isGm5461Style) {
                        ad.exposure(contentLayout);
                    } else {
                        // Only onAdShow matters here: ad.exposure receives the view passed to that
                        // callback, which shadows the outer contentLayout. The other three
                        // callbacks do nothing.
                        NativeEmptyView nativeEmptyView = new NativeEmptyView(context, adContainer);
                        nativeEmptyView.setCallback(new NativeEmptyView.EmptyViewCalback() {
                            @Override
                            public void onAdShow(View contentLayout) {
                                ad.exposure(contentLayout);
                            }

                            @Override
                            public void onWindowFocusChanged(boolean hasFocus) {

                            }

                            @Override
                            public void onAttachedToWindow() {

                            }

                            @Override
                            public void onDetachedFromWindow() {

                            }
                        });
                        adContainer.addView(nativeEmptyView);
                        // Checking is switched on only after the callback is set and the view has
                        // been added to the container.
                        nativeEmptyView.setNeedCheckingShow(true);
                    }

                    int adButtonStyle = adConfigBean.getSelfRenderingNativeButtonDynamic();

                    // Model 1 marks a video ad. This decides which media view id the GM binder
                    // gets and whether the media view or the main image is rendered below.
                    boolean isVideoAd = (ad.getModel() == 1) ? true : false;

                    // May be null when the chosen layout has no media view. Every use below either
                    // checks for null or passes it on as is.
                    YoYoMediaView mediaView = adView.findViewById(R.id.yoyo_mediaview);
                    //点击区域
                    if (ad instanceof GmYoYoAd) {
                        //Gm广告，使用view binder注册渲染的view，其中需要mediaview的要传入其id，没有的传0
                        GMViewBinder viewBinder = new GMViewBinder.Builder(adLayoutId)
                                .titleId(com.vallaria.ad.R.id.title)
                                .descriptionTextId(com.vallaria.ad.R.id.text)
                                .mediaViewIdId(isVideoAd ? R.id.gm_media_view : 0)
                                .mainImageId(com.vallaria.ad.R.id.iv_image)
                                .build();
                        // The media view is added to a GM ad only for video ads and only when the
                        // layout has one. The binder's media view id is 0 in the non-video case.
                        // Clicks are then registered with the native_ad_container view.
                        if (isVideoAd && mediaView != null) {
                            ((GmYoYoAd) ad).addMediaView(mediaView);
                        }
                        ((GmYoYoAd) ad).onAdClicked(contentLayout, viewBinder, adView.findViewById(R.id.native_ad_container));
                    } else {
                        // MbYoYoAd receives the media view even if it is null or the ad is not a
                        // video. Other ads register only the content layout for clicks.
                        if (ad instanceof MbYoYoAd) {
                            ((MbYoYoAd) ad).addMediaView(mediaView);
                        }
                        ad.onAdClicked(contentLayout);
                    }
                    //渲染视频或者大图
                    if (isVideoAd) {
                        if (mediaView != null) {
                            ad.bindMediaView(mediaView);
                        }
                    } else {
                        ImageView mainBg = adView.findViewById(com.vallaria.ad.R.id.iv_image);
                        // The main image is loaded with radius 6, only when the layout has the
                        // image view and the ad supplies a non-empty first image URL.
                        if (context != null && mainBg != null && !TextUtils.isEmpty(ad.getImgUrl1())) {
                            ImageLoadUtils.loadImageWithRadius(YoYoApplication.instance.getApplicationContext(), ad.getImgUrl1(), mainBg, 6);
                        }
                    }

                    // Button style from the config: 1 and any unlisted value stop the button
                    // animation. Styles 2 and 5 start AnimButton animations with modes 2 and 1,
                    // each passing -1. Styles 3 and 4 play PAG animations in the internal or
                    // external PAG view.
                    if (adButtonStyle == 1) {
                        if (adbutton != null) {
                            adbutton.stopAnimation();
                        }
                    } else if (adButtonStyle == 2) {
                        if (adbutton != null) {
                            adbutton.startAnimation(2, -1);
                        }
                    } else if (adButtonStyle == 3) {
                        PAGView pagView = adView.findViewById(R.id.pag_internal_view);
                        applyInternalButtonAnim(adStyle, adPlaceType, pagView);
                    } else if (adButtonStyle == 4) {
                        PAGView pagView = adView.findViewById(R.id.pag_external_view);
                        applyExternalButtonAnim(adStyle, adPlaceType, pagView);
                    } else if (adButtonStyle == 5) {
                        if (adbutton != null) {
                            adbutton.startAnimation(1, -1);
                        }
                    } else {
                        if (adbutton != null) {
                            adbutton.stopAnimation();
                        }
                    }
                    // Fires once per self-rendered bind and sends both choices as strings. For
                    // example, layout style 2 with button style 4 sends selfnative_type "2" and
                    // button_type "4".
                    ReportUtils.reportEvent("report_selfnative_ad_show", new HashMap<String, String>() {
                        {
                            put("selfnative_type", String.valueOf(adStyle));
                            put("button_type", String.valueOf(adButtonStyle));
                        }
                    });
                }
            }
        }
    }

    /**
     * Picks the internal button file by placement type: sun for 1 and 2, rain for 9 to 12, and
     * duoyun for 3, 4 and every unlisted type. Only placements 1 and 2 with a style other than 1
     * use width-based sizing; all other cases play scaled with -1 arguments.
     */
    private void applyInternalButtonAnim(int adStyle, int adPlaceType, PAGView pagView) {
        // A null view means the chosen layout has no internal PAG view, so nothing is played.
        if (pagView == null)
            return;
        if (adPlaceType == 1 || adPlaceType == 2) {
            if (adStyle == 1) {
                WeatherHelper.Companion.getInstance().playPagWithScale(context, pagView, "pag_button_sun.pag", -1, -1);
            } else {
                // The width is SizeUtils.dp2px(100f), while the other branches pass -1.
                WeatherHelper.Companion.getInstance().playPagByWidth(context, pagView, "pag_button_sun.pag", SizeUtils.dp2px(100f), -1);
            }
        } else if (adPlaceType == 3 || adPlaceType == 4) {
            WeatherHelper.Companion.getInstance().playPagWithScale(context, pagView, "pag_button_duoyun.pag", -1, -1);
        } else if (adPlaceType == 9 || adPlaceType == 10 || adPlaceType == 11 || adPlaceType == 12) {
            WeatherHelper.Companion.getInstance().playPagWithScale(context, pagView, "pag_button_rain.pag", -1, -1);
        } else {
            WeatherHelper.Companion.getInstance().playPagWithScale(context, pagView, "pag_button_duoyun.pag", -1, -1);
        }
    }

    /**
     * Picks the external button file and sizing by placement type, then by layout style where the
     * placement branches further.
     */
    private void applyExternalButtonAnim(int adStyle, int adPlaceType, PAGView pagView) {
        // A null view means the chosen layout has no external PAG view, so nothing is played.
        if (pagView == null)
            return;
        if (adPlaceType == 1 || adPlaceType == 2) {
            if (adStyle == 1) {
                // Style 1 passes a raw 80, while the other style passes SizeUtils.dp2px(60f). The two width
                // values are not in the same form.
                WeatherHelper.Companion.getInstance().playPagByWidth(context, pagView, "pag_button_external_sun.pag", 80, -1);
            } else {
                WeatherHelper.Companion.getInstance().playPagByWidth(context, pagView, "pag_button_external_sun.pag", SizeUtils.dp2px(60f), -1);
            }
        } else if (adPlaceType == 3 || adPlaceType == 4) {
            // Placements 3 and 4, and 9 to 12, are sized by height rather than width. Placements 9
            // to 12 share the rain file with the internal button.
            WeatherHelper.Companion.getInstance().playPagByHeight(context, pagView, "pag_button_external_duoyun.pag", -1, -1);
        } else if (adPlaceType == 9 || adPlaceType == 10 || adPlaceType == 11 || adPlaceType == 12) {
            WeatherHelper.Companion.getInstance().playPagByHeight(context, pagView, "pag_button_rain.pag", -1, -1);
        } else {
            // Placement types not listed above reuse the external sun file sized by width. Style 1
            // passes 80, as for placements 1 and 2, while other styles pass 150.
            if (adStyle == 1) {
                WeatherHelper.Companion.getInstance().playPagByWidth(context, pagView, "pag_button_external_sun.pag", 80, -1);
            } else {
                WeatherHelper.Companion.getInstance().playPagByWidth(context, pagView, "pag_button_external_sun.pag", 150, -1);
            }
        }
    }
}
