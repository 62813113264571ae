/*
 * Wraps an inflated weather detail layout and hands out typed references to its views. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up every required
 * id in a fixed order and stops at the first one that is absent, throwing a NullPointerException
 * that names that id. If every lookup succeeds, it builds an instance that keeps the root and a
 * subset of the views in final fields. The instance never changes after construction, and no
 * method depends on earlier calls other than this inflate-then-bind path.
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
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** Bindings for fragment_city_weather_detail.xml */
public final class FragmentCityWeatherDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout there, so a layout whose root is
   * another type fails with ClassCastException before any instance exists.
   */
  @NonNull private final RelativeLayout rootView;
  /**
   * Every public view field is non-null because bind constructs an instance only after all of its
   * lookups have returned a view. The trailing comment on each field gives the layout id it was
   * found under.
   */
  @NonNull public final ShapeFrameLayout adContainer; // ad_container
  @NonNull public final TextView airQuality; // air_quality
  @NonNull public final ImageView bgImageTop; // bg_image_top
  @NonNull public final ImageView bgRlTop; // bg_rl_top
  @NonNull public final ImageView btnBack; // btn_back
  @NonNull public final TextView highestTemperature; // highest_temperature
  @NonNull public final RelativeLayout imgAirQuality; // img_air_quality
  @NonNull public final ImageView imgCityWeather; // img_city_weather
  @NonNull public final TextView minimumTemperature; // minimum_temperature
  @NonNull public final NestedScrollView nestedScrollView; // nestedScrollView
  @NonNull public final MagicIndicator pointIndicator; // point_indicator
  @NonNull public final TextView title; // title
  @NonNull public final ShapeFrameLayout topAdContainer; // top_ad_container
  @NonNull public final TextView tvAirQuality; // tv_air_quality
  @NonNull public final TextView tvAirQualityAdvice; // tv_air_quality_advice
  @NonNull public final TextView tvAirQualityNumber; // tv_air_quality_number
  @NonNull public final TextView tvHumidity; // tv_humidity
  @NonNull public final TextView tvPressure; // tv_pressure
  @NonNull public final TextView tvRainfall; // tv_rainfall
  @NonNull public final TextView tvSunsetDownTime; // tv_sunset_down_time
  @NonNull public final TextView tvSunsetUpTime; // tv_sunset_up_time
  @NonNull public final TextView tvUltraviolet; // tv_ultraviolet
  @NonNull public final TextView tvVisibility; // tv_visibility
  @NonNull public final TextView tvWind; // tv_wind
  @NonNull public final ViewPager vpLivingIndex; // vp_living_index
  @NonNull public final TextView weatherDesc; // weather_desc
  @NonNull public final RecyclerView weatherRecyclerView; // weatherRecyclerView
  @NonNull public final TextView weatherTemperature; // weather_temperature

  /**
   * Takes every view that bind found, but keeps only the ones that have public fields. The rest,
   * such as airQualityTirp and rlTop, are still looked up and must exist, yet they
   * are dropped here. To expose one, add a field and assign it below. The argument order must
   * match the call in bind exactly, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  private FragmentCityWeatherDetailBinding(@NonNull RelativeLayout rootView, @NonNull ShapeFrameLayout adContainer, @NonNull TextView airQuality, @NonNull TextView airQualityTirp, @NonNull ImageView bgCityWeatherSunset, @NonNull ImageView bgImageTop, @NonNull ImageView bgRlTop, @NonNull ImageView btnBack, @NonNull TextView highestTemperature, @NonNull ImageView iconCityHumidityTrip, @NonNull ImageView iconCityPressureTrip, @NonNull ImageView iconCityRainfallTrip, @NonNull ImageView iconCityUltravioletTrip, @NonNull ImageView iconCityVisibilityTrip, @NonNull ImageView iconCityWindTrip, @NonNull RelativeLayout imgAirQuality, @NonNull ImageView imgCityWeather, @NonNull ShapeLinearLayout llCityWeatherDetaill, @NonNull LinearLayout llWeatherTemperature, @NonNull TextView minimumTemperature, @NonNull NestedScrollView nestedScrollView, @NonNull MagicIndicator pointIndicator, @NonNull RelativeLayout rlAirQuality, @NonNull RelativeLayout rlContentTop, @NonNull ShapeConstraintLayout rlLifeIndex, @NonNull RelativeLayout rlSunset, @NonNull ConstraintLayout rlTop, @NonNull TextView sunsetTrip, @NonNull TextView title, @NonNull ShapeFrameLayout topAdContainer, @NonNull TextView tvAirQuality, @NonNull TextView tvAirQualityAdvice, @NonNull TextView tvAirQualityNumber, @NonNull TextView tvHumidity, @NonNull TextView tvLivingIndex, @NonNull TextView tvPressure, @NonNull TextView tvRainfall, @NonNull TextView tvSunsetDownTime, @NonNull TextView tvSunsetUpTime, @NonNull TextView tvUltraviolet, @NonNull TextView tvVisibility, @NonNull TextView tvWind, @NonNull ViewPager vpLivingIndex, @NonNull TextView weatherDesc, @NonNull RecyclerView weatherRecyclerView, @NonNull TextView weatherTemperature) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.airQuality = airQuality;
    this.bgImageTop = bgImageTop;
    this.bgRlTop = bgRlTop;
    this.btnBack = btnBack;
    this.highestTemperature = highestTemperature;
    this.imgAirQuality = imgAirQuality;
    this.imgCityWeather = imgCityWeather;
    this.minimumTemperature = minimumTemperature;
    this.nestedScrollView = nestedScrollView;
    this.pointIndicator = pointIndicator;
    this.title = title;
    this.topAdContainer = topAdContainer;
    this.tvAirQuality = tvAirQuality;
    this.tvAirQualityAdvice = tvAirQualityAdvice;
    this.tvAirQualityNumber = tvAirQualityNumber;
    this.tvHumidity = tvHumidity;
    this.tvPressure = tvPressure;
    this.tvRainfall = tvRainfall;
    this.tvSunsetDownTime = tvSunsetDownTime;
    this.tvSunsetUpTime = tvSunsetUpTime;
    this.tvUltraviolet = tvUltraviolet;
    this.tvVisibility = tvVisibility;
    this.tvWind = tvWind;
    this.vpLivingIndex = vpLivingIndex;
    this.weatherDesc = weatherDesc;
    this.weatherRecyclerView = weatherRecyclerView;
    this.weatherTemperature = weatherTemperature;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use the root's
   * layout-specific API without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container from which to build layout params for
   * the root. The root's layout attributes then take effect only once a caller adds it to a
   * parent.
   */
  @NonNull
  public static FragmentCityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityWeatherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search the wrong tree. The parent is still passed so
    // that the root's layout params are generated from it.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_city_weather_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown while the root is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Performs one findViewById per required id and returns a new instance only when all of them
   * succeed; it never returns null. Views that the constructor does not keep are still looked up,
   * so removing any of those ids from the layout also makes this method throw.
   */
  @NonNull
  public static FragmentCityWeatherDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it still names the view that was not
    // found, and the error message is built from it.
    int id;
    // Each failed check breaks out of this labeled block. The only way to reach the code after the
    // block is such a break, because the success path returns from inside it.
    missingId: {
      // Resolved through the imported com.vallaria.ad.R, while most other ids use com.zenvora.qqtq.R.
      // The view in the layout must carry the id from that same R class, or the lookup returns
      // null.
      id = R.id.ad_container;
      // findViewById is generic, so the cast to the declared type happens at this assignment. A
      // view with the right id but a different class makes bind throw ClassCastException instead
      // of breaking out.
      ShapeFrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several ids are missing, the exception names
      // only the first of them in this sequence.
      id = com.zenvora.qqtq.R.id.air_quality;
      TextView airQuality = rootView.findViewById(id);
      if (airQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.air_quality_tirp;
      TextView airQualityTirp = rootView.findViewById(id);
      if (airQualityTirp == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bg_city_weather_sunset;
      ImageView bgCityWeatherSunset = rootView.findViewById(id);
      if (bgCityWeatherSunset == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bg_image_top;
      ImageView bgImageTop = rootView.findViewById(id);
      if (bgImageTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.bg_rl_top;
      ImageView bgRlTop = rootView.findViewById(id);
      if (bgRlTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.highest_temperature;
      TextView highestTemperature = rootView.findViewById(id);
      if (highestTemperature == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_humidity_trip;
      ImageView iconCityHumidityTrip = rootView.findViewById(id);
      if (iconCityHumidityTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_pressure_trip;
      ImageView iconCityPressureTrip = rootView.findViewById(id);
      if (iconCityPressureTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_rainfall_trip;
      ImageView iconCityRainfallTrip = rootView.findViewById(id);
      if (iconCityRainfallTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_ultraviolet_trip;
      ImageView iconCityUltravioletTrip = rootView.findViewById(id);
      if (iconCityUltravioletTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_visibility_trip;
      ImageView iconCityVisibilityTrip = rootView.findViewById(id);
      if (iconCityVisibilityTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.icon_city_wind_trip;
      ImageView iconCityWindTrip = rootView.findViewById(id);
      if (iconCityWindTrip == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_air_quality;
      RelativeLayout imgAirQuality = rootView.findViewById(id);
      if (imgAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.img_city_weather;
      ImageView imgCityWeather = rootView.findViewById(id);
      if (imgCityWeather == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_city_weather_detaill;
      ShapeLinearLayout llCityWeatherDetaill = rootView.findViewById(id);
      if (llCityWeatherDetaill == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_weather_temperature;
      LinearLayout llWeatherTemperature = rootView.findViewById(id);
      if (llWeatherTemperature == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.minimum_temperature;
      TextView minimumTemperature = rootView.findViewById(id);
      if (minimumTemperature == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.nestedScrollView;
      // findViewById searches the root and all of its descendants. If an id occurs more than once
      // in the tree, only one of those views is returned.
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.point_indicator;
      MagicIndicator pointIndicator = rootView.findViewById(id);
      if (pointIndicator == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_air_quality;
      RelativeLayout rlAirQuality = rootView.findViewById(id);
      if (rlAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_content_top;
      RelativeLayout rlContentTop = rootView.findViewById(id);
      if (rlContentTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_life_index;
      ShapeConstraintLayout rlLifeIndex = rootView.findViewById(id);
      if (rlLifeIndex == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rl_sunset;
      RelativeLayout rlSunset = rootView.findViewById(id);
      if (rlSunset == null) {
        break missingId;
      }

      // Also resolved through com.vallaria.ad.R rather than com.zenvora.qqtq.R.
      id = R.id.rl_top;
      ConstraintLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.sunset_trip;
      TextView sunsetTrip = rootView.findViewById(id);
      if (sunsetTrip == null) {
        break missingId;
      }

      // Also resolved through com.vallaria.ad.R rather than com.zenvora.qqtq.R.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.top_ad_container;
      ShapeFrameLayout topAdContainer = rootView.findViewById(id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_air_quality;
      TextView tvAirQuality = rootView.findViewById(id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_air_quality_advice;
      TextView tvAirQualityAdvice = rootView.findViewById(id);
      if (tvAirQualityAdvice == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_air_quality_number;
      TextView tvAirQualityNumber = rootView.findViewById(id);
      if (tvAirQualityNumber == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_humidity;
      TextView tvHumidity = rootView.findViewById(id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_living_index;
      TextView tvLivingIndex = rootView.findViewById(id);
      if (tvLivingIndex == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_pressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_rainfall;
      TextView tvRainfall = rootView.findViewById(id);
      if (tvRainfall == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_sunset_down_time;
      TextView tvSunsetDownTime = rootView.findViewById(id);
      if (tvSunsetDownTime == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_sunset_up_time;
      TextView tvSunsetUpTime = rootView.findViewById(id);
      if (tvSunsetUpTime == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_ultraviolet;
      TextView tvUltraviolet = rootView.findViewById(id);
      if (tvUltraviolet == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_visibility;
      TextView tvVisibility = rootView.findViewById(id);
      if (tvVisibility == null) {
        break missingId;
      }

      // Worked case: if the layout lacks tv_wind, every lookup from ad_container through
      // tv_visibility succeeds, this one returns null, and the break leaves id set to the tv_wind
      // id. The exception message then names that id.
      id = com.zenvora.qqtq.R.id.tv_wind;
      TextView tvWind = rootView.findViewById(id);
      if (tvWind == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.vp_living_index;
      ViewPager vpLivingIndex = rootView.findViewById(id);
      if (vpLivingIndex == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.weather_desc;
      TextView weatherDesc = rootView.findViewById(id);
      if (weatherDesc == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.weatherRecyclerView;
      RecyclerView weatherRecyclerView = rootView.findViewById(id);
      if (weatherRecyclerView == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.weather_temperature;
      TextView weatherTemperature = rootView.findViewById(id);
      if (weatherTemperature == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The cast of rootView is
      // the only place its type is checked.
      return new FragmentCityWeatherDetailBinding((RelativeLayout) rootView, adContainer, airQuality,
          airQualityTirp, bgCityWeatherSunset, bgImageTop, bgRlTop, btnBack, highestTemperature,
          iconCityHumidityTrip, iconCityPressureTrip, iconCityRainfallTrip, iconCityUltravioletTrip,
          iconCityVisibilityTrip, iconCityWindTrip, imgAirQuality, imgCityWeather, llCityWeatherDetaill,
          llWeatherTemperature, minimumTemperature, nestedScrollView, pointIndicator, rlAirQuality,
          rlContentTop, rlLifeIndex, rlSunset, rlTop, sunsetTrip, title, topAdContainer, tvAirQuality,
          tvAirQualityAdvice, tvAirQualityNumber, tvHumidity, tvLivingIndex, tvPressure, tvRainfall,
          tvSunsetDownTime, tvSunsetUpTime, tvUltraviolet, tvVisibility, tvWind, vpLivingIndex,
          weatherDesc, weatherRecyclerView, weatherTemperature);
    }
    // getResourceName produces a name of the form package:type/entry for the id left by the failed
    // lookup. It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers always receive an exception instead of a null binding when a required view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
