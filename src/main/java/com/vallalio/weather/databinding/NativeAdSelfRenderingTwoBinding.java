/*
 * Inflates the native_ad_self_rendering_two layout and confirms that all views needed by the ad
 * template exist, exposing the result as a ViewBinding. Both inflate overloads delegate to bind,
 * which looks up twelve children by id in a set order and throws as soon as one is absent. The
 * binding retains only its root ConstraintLayout, so callers reach children through getRoot().
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallalio.weather.ui.widget.AnimButton;
import com.zenvora.qqtq.R;
import com.vallaria.ad.main.YoYoMediaView;

import org.libpag.PAGView;

public final class NativeAdSelfRenderingTwoBinding implements ViewBinding {
    /**
     * Only field of the binding; getRoot() returns it directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Takes every verified view, though only rootView is stored; the other arguments are not kept
     * past construction.
     */
    private NativeAdSelfRenderingTwoBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView adTirpText, @NonNull ImageView btnCloseAd,
            @NonNull AnimButton button, @NonNull FrameLayout flImg, @NonNull ImageView imgIcon,
            @NonNull ImageView ivImage, @NonNull ConstraintLayout llAdFlag2,
            @NonNull PAGView pagExternalView, @NonNull PAGView pagInternalView,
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
     * Null parent and no attachment: the root gets no layout params derived from a parent, and
     * adding it to a container is left to the caller.
     */
    @NonNull
    public static NativeAdSelfRenderingTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NativeAdSelfRenderingTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater returns the inflated root instead of the parent; a given
        // parent still shapes the root's layout params, and attachment is done manually next.
        View root = inflater.inflate(R.layout.native_ad_self_rendering_two, parent, false);
        // Calling with attachToParent true and a null parent fails at addView, so a parent is
        // required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NativeAdSelfRenderingTwoBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Each id is saved in id just before its lookup, so after a break id names the first
        // missing view in this order; if tv_ad_flag_1 and yoyo_mediaview are both missing,
        // tv_ad_flag_1 is reported.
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

            // Like img_icon and iv_image below, this id is read from the second R class rather
            // than the imported one, and the layout must use the same id.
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

            // The root itself is used for this view via a cast, so nothing is looked up; a
            // non-ConstraintLayout root throws ClassCastException here.
            ConstraintLayout llAdFlag2 = (ConstraintLayout) rootView;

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

            // Only reached when every one of the twelve lookups succeeded.
            return new NativeAdSelfRenderingTwoBinding((ConstraintLayout) rootView, adTirpText,
                    btnCloseAd, button, flImg, imgIcon, ivImage, llAdFlag2, pagExternalView,
                    pagInternalView, subtitle, titleView, tvAdFlag1, yoyoMediaview);
        }
        // The missing id is turned into its full package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
