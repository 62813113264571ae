/*
 * View binding for the fragment_current_weather layout. inflate turns the layout into views and
 * passes the root to bind, which looks up each required child by id in a fixed order. bind builds
 * the binding only when every view is found; the first missing id aborts the lookup and surfaces
 * as a NullPointerException naming that resource. Some ids come from the com.vallaria.ad R class
 * rather than the app's own. The constructor receives every looked-up view but keeps only a subset
 * as public fields, so the rest are checked for presence and then dropped.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.vallalio.weather.ui.widget.CustomRecyclerView;
import com.zenvora.qqtq.R;

public final class FragmentCurrentWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ShapeFrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgAirQuality;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgWeather;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as CustomRecyclerView rather than a plain RecyclerView, so the layout must use that
   * type or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomRecyclerView rv24Weather;

  @NonNull
  public final RecyclerView rvAqi;

  @NonNull
  public final RecyclerView rvPrediction;

  @NonNull
  public final RecyclerView rvWeather;

  @NonNull
  public final ShapeConstraintLayout spClContent;

  @NonNull
  public final ShapeConstraintLayout spClRain;

  @NonNull
  public final ShapeFrameLayout topAdContainer;

  @NonNull
  public final TextView tvAirQualityTips;

  @NonNull
  public final TextView tvAirQualityValue;

  @NonNull
  public final TextView tvPredictionContent;

  /**
   * A ShapeTextView rather than a plain TextView, matching the type bind looks up for
   * tv_range_tempe.
   */
  @NonNull
  public final ShapeTextView tvRangeTempe;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewTopBg;

  /**
   * Private, so instances come only from bind; parameters such as clCurrentWeather, llAqi, rlTop,
   * spBigBg and tvSun are accepted but not stored.
   */
  private FragmentCurrentWeatherBinding(@NonNull RelativeLayout root,
      @NonNull ShapeFrameLayout adContainer, @NonNull ImageView btnBack,
      @NonNull ConstraintLayout clCurrentWeather, @NonNull ImageView imgAirQuality,
      @NonNull ImageView imgLocal, @NonNull ImageView imgWeather, @NonNull LinearLayout llAqi,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout rlTop,
      @NonNull CustomRecyclerView rv24Weather, @NonNull RecyclerView rvAqi,
      @NonNull RecyclerView rvPrediction, @NonNull RecyclerView rvWeather,
      @NonNull ShapeView spBigBg, @NonNull ShapeConstraintLayout spClContent,
      @NonNull ShapeConstraintLayout spClRain, @NonNull ShapeFrameLayout topAdContainer,
      @NonNull TextView tvAirQualityTips, @NonNull TextView tvAirQualityValue,
      @NonNull TextView tvAqiTitle, @NonNull TextView tvBig, @NonNull TextView tvMiddle,
      @NonNull TextView tvPredictionContent, @NonNull TextView tvRainTitle,
      @NonNull ShapeTextView tvRangeTempe, @NonNull TextView tvSmall, @NonNull TextView tvSuggest,
      @NonNull TextView tvSun, @NonNull TextView tvTemp, @NonNull TextView tvTips1,
      @NonNull TextView tvTitle, @NonNull TextView tvWeather, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewLine4,
      @NonNull View viewTopBg) {
    this.root = root;
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.imgAirQuality = imgAirQuality;
    this.imgLocal = imgLocal;
    this.imgWeather = imgWeather;
    this.nestedScrollView = nestedScrollView;
    this.rv24Weather = rv24Weather;
    this.rvAqi = rvAqi;
    this.rvPrediction = rvPrediction;
    this.rvWeather = rvWeather;
    this.spClContent = spClContent;
    this.spClRain = spClRain;
    this.topAdContainer = topAdContainer;
    this.tvAirQualityTips = tvAirQualityTips;
    this.tvAirQualityValue = tvAirQualityValue;
    this.tvPredictionContent = tvPredictionContent;
    this.tvRangeTempe = tvRangeTempe;
    this.tvSuggest = tvSuggest;
    this.tvTemp = tvTemp;
    this.tvTitle = tvTitle;
    this.tvWeather = tvWeather;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so that the inflated view itself, not the parent,
    // is returned and bound; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_current_weather, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentWeatherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the view that was
    // not found. Example: if btn_back is absent, ad_container has already passed, id equals
    // R.id.btn_back, and the exception names that resource.
    missingId: {
      // ad_container, rl_top and tv_title are resolved from the com.vallaria.ad R class; the other
      // ids come from the app's R.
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

      id = R.id.cl_current_weather;
      ConstraintLayout clCurrentWeather = rootView.findViewById(id);
      if (clCurrentWeather == null) {
        break missingId;
      }

      id = R.id.img_air_quality;
      ImageView imgAirQuality = rootView.findViewById(id);
      if (imgAirQuality == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = rootView.findViewById(id);
      if (imgLocal == null) {
        break missingId;
      }

      id = R.id.img_weather;
      ImageView imgWeather = rootView.findViewById(id);
      if (imgWeather == null) {
        break missingId;
      }

      id = R.id.ll_aqi;
      LinearLayout llAqi = rootView.findViewById(id);
      if (llAqi == null) {
        break missingId;
      }

      // This layout id is camel-case, nestedScrollView, unlike the snake-case ids around it.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.rl_top;
      ConstraintLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_24_weather;
      CustomRecyclerView rv24Weather = rootView.findViewById(id);
      if (rv24Weather == null) {
        break missingId;
      }

      id = R.id.rv_aqi;
      RecyclerView rvAqi = rootView.findViewById(id);
      if (rvAqi == null) {
        break missingId;
      }

      id = R.id.rv_prediction;
      RecyclerView rvPrediction = rootView.findViewById(id);
      if (rvPrediction == null) {
        break missingId;
      }

      id = R.id.rv_weather;
      RecyclerView rvWeather = rootView.findViewById(id);
      if (rvWeather == null) {
        break missingId;
      }

      // sp_big_bg must be present even though the binding does not expose it.
      id = R.id.sp_big_bg;
      ShapeView spBigBg = rootView.findViewById(id);
      if (spBigBg == null) {
        break missingId;
      }

      id = R.id.sp_cl_content;
      ShapeConstraintLayout spClContent = rootView.findViewById(id);
      if (spClContent == null) {
        break missingId;
      }

      id = R.id.sp_cl_rain;
      ShapeConstraintLayout spClRain = rootView.findViewById(id);
      if (spClRain == null) {
        break missingId;
      }

      id = R.id.top_ad_container;
      ShapeFrameLayout topAdContainer = rootView.findViewById(id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_tips;
      TextView tvAirQualityTips = rootView.findViewById(id);
      if (tvAirQualityTips == null) {
        break missingId;
      }

      id = R.id.tv_air_quality_value;
      TextView tvAirQualityValue = rootView.findViewById(id);
      if (tvAirQualityValue == null) {
        break missingId;
      }

      // The same presence-only check applies to tv_aqi_title, tv_big, tv_middle, tv_rain_title,
      // tv_small, tv_sun and tv_tips1.
      id = R.id.tv_aqi_title;
      TextView tvAqiTitle = rootView.findViewById(id);
      if (tvAqiTitle == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = rootView.findViewById(id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = rootView.findViewById(id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_prediction_content;
      TextView tvPredictionContent = rootView.findViewById(id);
      if (tvPredictionContent == null) {
        break missingId;
      }

      id = R.id.tv_rain_title;
      TextView tvRainTitle = rootView.findViewById(id);
      if (tvRainTitle == null) {
        break missingId;
      }

      id = R.id.tv_range_tempe;
      ShapeTextView tvRangeTempe = rootView.findViewById(id);
      if (tvRangeTempe == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = rootView.findViewById(id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = rootView.findViewById(id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      // view_top_bg is the last check; reaching the return means all 37 child views were found.
      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentCurrentWeatherBinding((RelativeLayout) rootView, adContainer, btnBack,
          clCurrentWeather, imgAirQuality, imgLocal, imgWeather, llAqi, nestedScrollView, rlTop,
          rv24Weather, rvAqi, rvPrediction, rvWeather, spBigBg, spClContent, spClRain,
          topAdContainer, tvAirQualityTips, tvAirQualityValue, tvAqiTitle, tvBig, tvMiddle,
          tvPredictionContent, tvRainTitle, tvRangeTempe, tvSmall, tvSuggest, tvSun, tvTemp,
          tvTips1, tvTitle, tvWeather, viewLine1, viewLine2, viewLine3, viewLine4, viewTopBg);
    }
    // Reached only through a break; getResourceName converts the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
