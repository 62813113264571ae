/*
 * Holds typed references to the views of the living index detail layout and builds them by looking
 * each one up by id under the root. inflate creates the view tree without attaching it, optionally
 * adds it to the parent, and then hands the root to bind. bind is the single place where views are
 * resolved. It runs all 28 lookups in a fixed order inside a labeled block, so the first absent
 * view stops the chain and its id becomes a readable resource name in the thrown exception.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeImageView;
import com.zenvora.qqtq.R;

public final class FragmentLivingIndexDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind requires it to be a RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved through an id from com.vallaria.ad.R rather than com.zenvora.qqtq.R, so the layout
   * must use that package's ad_container id.
   */
  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnSelectToday;

  @NonNull
  public final LinearLayout btnSelectTomorrow;

  @NonNull
  public final ImageView imgIndexType;

  @NonNull
  public final ShapeImageView imgTopBg;

  @NonNull
  public final TextView indexDesc;

  @NonNull
  public final TextView indexType;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewTwo;

  @NonNull
  public final ShapeImageView todaySelectLine;

  @NonNull
  public final ShapeImageView tomorrowSelectLine;

  @NonNull
  public final TextView tvAirType;

  @NonNull
  public final TextView tvSpeedType;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTodayTime;

  @NonNull
  public final TextView tvTomorrowTime;

  @NonNull
  public final TextView tvWeatherType;

  /**
   * Takes every view that bind resolves, in bind's lookup order, and keeps the ones declared as
   * fields. The constructor is private, so every instance comes from bind, after each lookup has
   * been checked for null.
   */
  private FragmentLivingIndexDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeFrameLayout adContainer, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnSelectToday, @NonNull LinearLayout btnSelectTomorrow,
      @NonNull ImageView iconLivingIndexDetailAir, @NonNull ImageView iconLivingIndexDetailSpeed,
      @NonNull ImageView iconLivingIndexDetailTemp, @NonNull ImageView iconLivingIndexDetailWeather,
      @NonNull ImageView iconLivingIndexRecommendation, @NonNull ImageView imgIndexType,
      @NonNull ShapeImageView imgTopBg, @NonNull TextView indexDesc, @NonNull TextView indexType,
      @NonNull View lineView, @NonNull View lineViewTwo, @NonNull LinearLayout llDateSelect,
      @NonNull FrameLayout rlNativeAd, @NonNull TextView title,
      @NonNull ShapeImageView todaySelectLine, @NonNull ShapeImageView tomorrowSelectLine,
      @NonNull TextView tvAirType, @NonNull TextView tvRecommendation,
      @NonNull TextView tvSpeedType, @NonNull TextView tvTemp, @NonNull TextView tvTodayTime,
      @NonNull TextView tvTomorrowTime, @NonNull TextView tvWeatherType,
      @NonNull TextView tvWeatherTypeTrip) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.btnSelectToday = btnSelectToday;
    this.btnSelectTomorrow = btnSelectTomorrow;
    this.imgIndexType = imgIndexType;
    this.imgTopBg = imgTopBg;
    this.indexDesc = indexDesc;
    this.indexType = indexType;
    this.lineView = lineView;
    this.lineViewTwo = lineViewTwo;
    this.todaySelectLine = todaySelectLine;
    this.tomorrowSelectLine = tomorrowSelectLine;
    this.tvAirType = tvAirType;
    this.tvSpeedType = tvSpeedType;
    this.tvTemp = tvTemp;
    this.tvTodayTime = tvTodayTime;
    this.tvTomorrowTime = tvTomorrowTime;
    this.tvWeatherType = tvWeatherType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingIndexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingIndexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent, and the view is then added separately. Passing true with a null parent fails
    // with NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_living_index_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingIndexDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names exactly the view that
    // was missing.
    int id;
    // Each lookup breaks out of this block on null, so the return is reached only when all 28
    // views were found. For example, if btn_back is absent, id still holds R.id.btn_back, the
    // remaining 26 lookups are skipped, and the exception names btn_back.
    missingId: {
      // Searches under rootView, so a matching id may belong to the root itself or to any
      // descendant.
      id = com.vallaria.ad.R.id.ad_container;
      ShapeFrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_select_today;
      LinearLayout btnSelectToday = rootView.findViewById(id);
      if (btnSelectToday == null) {
        break missingId;
      }

      id = R.id.btn_select_tomorrow;
      LinearLayout btnSelectTomorrow = rootView.findViewById(id);
      if (btnSelectTomorrow == null) {
        break missingId;
      }

      id = R.id.icon_living_index_detail_air;
      ImageView iconLivingIndexDetailAir = rootView.findViewById(id);
      if (iconLivingIndexDetailAir == null) {
        break missingId;
      }

      id = R.id.icon_living_index_detail_speed;
      ImageView iconLivingIndexDetailSpeed = rootView.findViewById(id);
      if (iconLivingIndexDetailSpeed == null) {
        break missingId;
      }

      id = R.id.icon_living_index_detail_temp;
      ImageView iconLivingIndexDetailTemp = rootView.findViewById(id);
      if (iconLivingIndexDetailTemp == null) {
        break missingId;
      }

      id = R.id.icon_living_index_detail_weather;
      ImageView iconLivingIndexDetailWeather = rootView.findViewById(id);
      if (iconLivingIndexDetailWeather == null) {
        break missingId;
      }

      id = R.id.icon_living_index_recommendation;
      ImageView iconLivingIndexRecommendation = rootView.findViewById(id);
      if (iconLivingIndexRecommendation == null) {
        break missingId;
      }

      id = R.id.img_index_type;
      ImageView imgIndexType = rootView.findViewById(id);
      if (imgIndexType == null) {
        break missingId;
      }

      id = R.id.img_top_bg;
      ShapeImageView imgTopBg = rootView.findViewById(id);
      if (imgTopBg == null) {
        break missingId;
      }

      id = R.id.index_desc;
      TextView indexDesc = rootView.findViewById(id);
      if (indexDesc == null) {
        break missingId;
      }

      id = R.id.index_type;
      TextView indexType = rootView.findViewById(id);
      if (indexType == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_two;
      View lineViewTwo = rootView.findViewById(id);
      if (lineViewTwo == null) {
        break missingId;
      }

      id = R.id.ll_date_select;
      LinearLayout llDateSelect = rootView.findViewById(id);
      if (llDateSelect == null) {
        break missingId;
      }

      id = R.id.rl_native_ad;
      FrameLayout rlNativeAd = rootView.findViewById(id);
      if (rlNativeAd == null) {
        break missingId;
      }

      // This is the second id taken from com.vallaria.ad.R, so the layout must use that package's
      // title id.
      id = com.vallaria.ad.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today_select_line;
      ShapeImageView todaySelectLine = rootView.findViewById(id);
      if (todaySelectLine == null) {
        break missingId;
      }

      id = R.id.tomorrow_select_line;
      ShapeImageView tomorrowSelectLine = rootView.findViewById(id);
      if (tomorrowSelectLine == null) {
        break missingId;
      }

      id = R.id.tv_air_type;
      TextView tvAirType = rootView.findViewById(id);
      if (tvAirType == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = rootView.findViewById(id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_speed_type;
      TextView tvSpeedType = rootView.findViewById(id);
      if (tvSpeedType == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_today_time;
      TextView tvTodayTime = rootView.findViewById(id);
      if (tvTodayTime == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_time;
      TextView tvTomorrowTime = rootView.findViewById(id);
      if (tvTomorrowTime == null) {
        break missingId;
      }

      id = R.id.tv_weather_type;
      TextView tvWeatherType = rootView.findViewById(id);
      if (tvWeatherType == null) {
        break missingId;
      }

      id = R.id.tv_weather_type_trip;
      TextView tvWeatherTypeTrip = rootView.findViewById(id);
      if (tvWeatherTypeTrip == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if bind is given a root of
      // another type, even though all lookups have already succeeded.
      return new FragmentLivingIndexDetailBinding((RelativeLayout) rootView, adContainer, btnBack,
          btnSelectToday, btnSelectTomorrow, iconLivingIndexDetailAir, iconLivingIndexDetailSpeed,
          iconLivingIndexDetailTemp, iconLivingIndexDetailWeather, iconLivingIndexRecommendation,
          imgIndexType, imgTopBg, indexDesc, indexType, lineView, lineViewTwo, llDateSelect,
          rlNativeAd, title, todaySelectLine, tomorrowSelectLine, tvAirType, tvRecommendation,
          tvSpeedType, tvTemp, tvTodayTime, tvTomorrowTime, tvWeatherType, tvWeatherTypeTrip);
    }
    // Reached only through a break. It turns the numeric id into its resource name, of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
