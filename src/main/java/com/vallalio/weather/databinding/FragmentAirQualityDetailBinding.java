/*
 * Binds the fragment_air_quality_detail layout, whose root is a RelativeLayout, to typed view
 * fields. inflate builds the tree from that layout resource and hands the root to bind. bind looks
 * up each required child by id, one after another, and only when all are present does it call the
 * private constructor, which stores the views in public final fields. The first absent view stops
 * the lookups and becomes a NullPointerException naming that id's resource, so a caller never gets
 * an instance with a null field.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.vallaria.ad.R;

import org.libpag.PAGView;

/**
 * One instance wraps one inflated tree; its fields cannot be reassigned, so a different tree needs
 * a fresh bind.
 */
public final class FragmentAirQualityDetailBinding implements ViewBinding {
  /**
   * The bound view itself, cast to RelativeLayout in bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgWhiteCircleBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PAGView pagBall;

  @NonNull
  public final RecyclerView rv24hoursAirQuality;

  @NonNull
  public final RecyclerView rv7dayAirQuality;

  @NonNull
  public final RecyclerView rvAqi;

  @NonNull
  public final RecyclerView rvHealthSuggest;

  @NonNull
  public final ShapeView spBigBg;

  @NonNull
  public final ShapeTextView tvAirQualityTips;

  @NonNull
  public final TextView tvAirQualityValue;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under view_top_bg binds here without a cast failure.
   */
  @NonNull
  public final View viewTopBg;

  private FragmentAirQualityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeFrameLayout adContainer, @NonNull ImageView btnBack,
      @NonNull ImageView imgLocal, @NonNull ImageView imgWhiteCircleBg,
      @NonNull NestedScrollView nestedScrollView, @NonNull PAGView pagBall,
      @NonNull ConstraintLayout rlTop, @NonNull RecyclerView rv24hoursAirQuality,
      @NonNull RecyclerView rv7dayAirQuality, @NonNull RecyclerView rvAqi,
      @NonNull RecyclerView rvHealthSuggest, @NonNull ShapeView spBigBg,
      @NonNull ShapeTextView spTips1, @NonNull TextView tv24HoursAirQuality,
      @NonNull TextView tv7dayAirQuality, @NonNull ShapeTextView tvAirQualityTips,
      @NonNull TextView tvAirQualityValue, @NonNull ShapeTextView tvAqiDetail,
      @NonNull TextView tvHealthAdvice, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvSuggest, @NonNull TextView tvTips1, @NonNull TextView tvTitle,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.imgLocal = imgLocal;
    this.imgWhiteCircleBg = imgWhiteCircleBg;
    this.nestedScrollView = nestedScrollView;
    this.pagBall = pagBall;
    this.rv24hoursAirQuality = rv24hoursAirQuality;
    this.rv7dayAirQuality = rv7dayAirQuality;
    this.rvAqi = rvAqi;
    this.rvHealthSuggest = rvHealthSuggest;
    this.spBigBg = spBigBg;
    this.tvAirQualityTips = tvAirQualityTips;
    this.tvAirQualityValue = tvAirQualityValue;
    this.tvReleaseTime = tvReleaseTime;
    this.tvSuggest = tvSuggest;
    this.tvTitle = tvTitle;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is not attached and, with no parent,
   * LayoutInflater ignores its layout_ attributes.
   */
  @NonNull
  public static FragmentAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAirQualityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always gets attach set to false. A non-null parent still supplies the
    // LayoutParams type for the root, while attaching is left to the check below.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_air_quality_detail, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException before
    // any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the attach means a layout missing a view still ends up inside parent when bind
    // throws.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the ids may sit at any depth, but
   * rootView must be a RelativeLayout for the cast at the end.
   */
  @NonNull
  public static FragmentAirQualityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw with id left at the failing lookup, so the
    // order of these lookups decides which missing view is named.
    missingId: {
      // ad_container, rl_top and tv_title resolve through the imported com.vallaria.ad R class; every
      // other id and the layout use com.zenvora.qqtq.R.
      id = R.id.ad_container;
      // Each typed assignment casts what findViewById found, so a view of the wrong class under an
      // id throws ClassCastException, not the missing-view error.
      ShapeFrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_local;
      ImageView imgLocal = rootView.findViewById(id);
      if (imgLocal == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_white_circle_bg;
      ImageView imgWhiteCircleBg = rootView.findViewById(id);
      if (imgWhiteCircleBg == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.pag_ball;
      PAGView pagBall = rootView.findViewById(id);
      if (pagBall == null) {
        break missingId;
      }

      id = R.id.rl_top;
      ConstraintLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_24hours_air_quality;
      RecyclerView rv24hoursAirQuality = rootView.findViewById(id);
      if (rv24hoursAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_7day_air_quality;
      RecyclerView rv7dayAirQuality = rootView.findViewById(id);
      if (rv7dayAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_aqi;
      RecyclerView rvAqi = rootView.findViewById(id);
      if (rvAqi == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_health_suggest;
      RecyclerView rvHealthSuggest = rootView.findViewById(id);
      if (rvHealthSuggest == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.sp_big_bg;
      ShapeView spBigBg = rootView.findViewById(id);
      if (spBigBg == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.sp_tips1;
      ShapeTextView spTips1 = rootView.findViewById(id);
      if (spTips1 == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_24_hours_air_quality;
      TextView tv24HoursAirQuality = rootView.findViewById(id);
      if (tv24HoursAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_7day_air_quality;
      TextView tv7dayAirQuality = rootView.findViewById(id);
      if (tv7dayAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_air_quality_tips;
      ShapeTextView tvAirQualityTips = rootView.findViewById(id);
      if (tvAirQualityTips == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_air_quality_value;
      TextView tvAirQualityValue = rootView.findViewById(id);
      if (tvAirQualityValue == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_aqi_detail;
      ShapeTextView tvAqiDetail = rootView.findViewById(id);
      if (tvAqiDetail == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_health_advice;
      TextView tvHealthAdvice = rootView.findViewById(id);
      if (tvHealthAdvice == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // Every lookup above has passed when this runs. The cast to RelativeLayout is the last check
      // and throws ClassCastException for a root of any other type.
      return new FragmentAirQualityDetailBinding((RelativeLayout) rootView, adContainer, btnBack,
          imgLocal, imgWhiteCircleBg, nestedScrollView, pagBall, rlTop, rv24hoursAirQuality,
          rv7dayAirQuality, rvAqi, rvHealthSuggest, spBigBg, spTips1, tv24HoursAirQuality,
          tv7dayAirQuality, tvAirQualityTips, tvAirQualityValue, tvAqiDetail, tvHealthAdvice,
          tvReleaseTime, tvSuggest, tvTips1, tvTitle, viewTopBg);
    }
    // Example: with tv_title and view_top_bg both absent, the lookups stop at tv_title, so id
    // holds com.vallaria.ad.R.id.tv_title and the message names that resource. view_top_bg is
    // reported only by a later bind once tv_title exists.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reaches whoever called inflate or bind, so a layout that drops any required id
    // fails as soon as it is bound rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
