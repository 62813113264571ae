/*
 * Inflates the native_ad_self_rendering_one layout and verifies that every view the ad template
 * uses is present, including a rain overlay made of a RelativeLayout, a FallingView and a top
 * icon. Both inflate overloads hand their inflated root to bind, which runs fifteen id lookups in
 * a fixed order and throws on the first miss. The binding keeps only the root ConstraintLayout, so
 * callers reach children through getRoot().
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallalio.weather.ui.widget.AnimButton;
import com.vallalio.weather.ui.widget.rainview.FallingView;
import com.zenvora.qqtq.R;
import com.vallaria.ad.main.YoYoMediaView;

import org.libpag.PAGView;

public final class NativeAdSelfRenderingOneBinding implements ViewBinding {
    /**
     * Sole stored reference; getRoot() returns it unchanged for the binding's lifetime.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every verified view is passed in, but only rootView is assigned; the remaining arguments are
     * dropped once the constructor returns.
     */
    private NativeAdSelfRenderingOneBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adTirpText, @NonNull ImageView btnCloseAd,
            @NonNull AnimButton button, @NonNull FrameLayout flImg,
            @NonNull ImageView iconNativeAdRainTop, @NonNull ImageView imgIcon,
            @NonNull ImageView ivImage, @NonNull ConstraintLayout llAdFlag1,
            @NonNull PAGView pagExternalView, @NonNull PAGView pagInternalView,
            @NonNull FallingView rainView, @NonNull RelativeLayout rlRainView,
            @NonNull TextView subtitle, @NonNull TextView titleView, @NonNull TextView tvAdFlag1,
            @NonNull YoYoMediaView yoyoMediaview) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with a null parent and no attachment; the returned root has no layout
     * params from a parent and must be added to a container by the caller.
     */
    @NonNull
    public static NativeAdSelfRenderingOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdSelfRenderingOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root itself; the parent,
        // when given, only supplies layout params, and attaching happens in the next step.
        View root = inflater.inflate(R.layout.native_ad_self_rendering_one, parent, false);
        // A true attachToParent with a null parent fails here, because addView is called on parent
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdSelfRenderingOneBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Before each lookup the id is written to id, so a break leaves id pointing at the first
        // missing view in this order; if icon_native_ad_rain_top and rainView are both absent,
        // icon_native_ad_rain_top is reported.
        missingId: {
            id = R.id.ad_tirp_text;
            TextView adTirpText = rootView.findViewById(id);
            if (adTirpText == null) {
                break missingId;
            }

            id = R.id.btn_close_ad;
            ImageView btnCloseAd = rootView.findViewById(id);
            if (btnCloseAd == null) {
                break missingId;
            }

            // This id and the img_icon and iv_image ids are taken from the second R class, not the
            // imported one, so the layout must use those same ids.
            id = com.vallaria.ad.R.id.button;
            AnimButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.fl_img;
            FrameLayout flImg = rootView.findViewById(id);
            if (flImg == null) {
                break missingId;
            }

            // Rain overlay pieces are checked between fl_img and img_icon for the icon, and after
            // pag_internal_view for rainView and rl_rain_view, which fixes which name is reported
            // when several are missing.
            id = R.id.icon_native_ad_rain_top;
            ImageView iconNativeAdRainTop = rootView.findViewById(id);
            if (iconNativeAdRainTop == null) {
                break missingId;
            }

            id = com.vallaria.ad.R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(id);
            if (imgIcon == null) {
                break missingId;
            }

            id = com.vallaria.ad.R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // The root itself stands in for this view, so no id is looked up; if the layout root
            // is not a ConstraintLayout this cast throws ClassCastException.
            ConstraintLayout llAdFlag1 = (ConstraintLayout) rootView;

            id = R.id.pag_external_view;
            PAGView pagExternalView = rootView.findViewById(id);
            if (pagExternalView == null) {
                break missingId;
            }

            id = R.id.pag_internal_view;
            PAGView pagInternalView = rootView.findViewById(id);
            if (pagInternalView == null) {
                break missingId;
            }

            // findViewById is typed by the assignment, so an element with this id that is not a
            // FallingView throws ClassCastException rather than returning null.
            id = R.id.rainView;
            FallingView rainView = rootView.findViewById(id);
            if (rainView == null) {
                break missingId;
            }

            id = R.id.rl_rain_view;
            RelativeLayout rlRainView = rootView.findViewById(id);
            if (rlRainView == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_ad_flag_1;
            TextView tvAdFlag1 = rootView.findViewById(id);
            if (tvAdFlag1 == null) {
                break missingId;
            }

            id = R.id.yoyo_mediaview;
            YoYoMediaView yoyoMediaview = rootView.findViewById(id);
            if (yoyoMediaview == null) {
                break missingId;
            }

            // Only reached after all fifteen lookups returned non-null views.
            return new NativeAdSelfRenderingOneBinding((ConstraintLayout) rootView, adTirpText,
                    btnCloseAd, button, flImg, iconNativeAdRainTop, imgIcon, ivImage, llAdFlag1,
                    pagExternalView, pagInternalView, rainView, rlRainView, subtitle, titleView,
                    tvAdFlag1, yoyoMediaview);
        }
        // The missing id's full resource name, in package:type/entry form, is appended to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
