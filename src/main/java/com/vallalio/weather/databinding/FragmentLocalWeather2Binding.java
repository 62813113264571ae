/*
 * Holds typed references to the views of the fragment_local_weather2 layout so callers can reach
 * them without looking each one up again. A caller gets an instance from inflate, which inflates
 * the layout and passes its root on, or from bind, given a view that already holds that layout.
 * bind looks up every required child id in a fixed order and builds the object only when all are
 * found. The first absent id ends the search with a NullPointerException naming that id. After
 * construction every field is final, so an instance keeps pointing at the same views for its
 * lifetime.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.CustomRecyclerView;
import com.vallalio.weather.ui.widget.rainview.FallingView;
import com.zenvora.qqtq.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGView;

public final class FragmentLocalWeather2Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to ConstraintLayout,
   * so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * First of seven ShapeLinearLayout containers, matched in bind to ad_container1 through
   * ad_container7. Like the other view fields they are public final, so other code can use the
   * references but cannot reassign them.
   */
  @NonNull
  public final ShapeLinearLayout adContainer1;

  @NonNull
  public final ShapeLinearLayout adContainer2;

  @NonNull
  public final ShapeLinearLayout adContainer3;

  @NonNull
  public final ShapeLinearLayout adContainer4;

  @NonNull
  public final ShapeLinearLayout adContainer5;

  @NonNull
  public final ShapeLinearLayout adContainer6;

  @NonNull
  public final ShapeLinearLayout adContainer7;

  /**
   * Bound from btn_bottom_weather and typed as a plain LinearLayout, so only LinearLayout and View
   * methods are reachable through this field.
   */
  @NonNull
  public final LinearLayout btnBottomWeather;

  @NonNull
  public final ConstraintLayout currentTempeLayout;

  @NonNull
  public final ConstraintLayout todayWeatherLayout;

  @NonNull
  public final ConstraintLayout tomorrowWeatherLayout;

  /**
   * Custom view from the app's rainview package, found under the fallingView id. Its drawing
   * behaviour lives in that class, not in this binding.
   */
  @NonNull
  public final FallingView fallingView;

  @NonNull
  public final ImageView aqiSmallImage;

  @NonNull
  public final ImageView surroundingWeatherImage;

  @NonNull
  public final ImageView topBigBgImage;

  @NonNull
  public final LinearLayout fifteenDayMoreLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Renders PAG animation files through the libpag library. It is bound from pag_weather.
   */
  @NonNull
  public final PAGView pagWeather;

  /**
   * MagicIndicator from the hackware library, bound from point_indicator.
   */
  @NonNull
  public final MagicIndicator pointIndicator;

  /**
   * Both day-list recyclers use the app's CustomRecyclerView subclass, so code that configures
   * them can rely on that subtype.
   */
  @NonNull
  public final CustomRecyclerView fifteenDayRecycler;

  @NonNull
  public final CustomRecyclerView twentyFourHourRecycler;

  /**
   * Plain RecyclerView, unlike the two CustomRecyclerView fields above. Like any RecyclerView, it
   * shows no items until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView moreFunctionRecycler;

  @NonNull
  public final RecyclerView weatherServicesRecycler;

  @NonNull
  public final ShapeLinearLayout airQualityLayout;

  @NonNull
  public final TextView aqiNameText;

  @NonNull
  public final TextView currentPredictionText;

  @NonNull
  public final TextView currentTempeText;

  @NonNull
  public final TextView currentWeatherDescribeText;

  @NonNull
  public final TextView currentWeatherDescribe2Text;

  @NonNull
  public final TextView nationalWeatherTimeText;

  @NonNull
  public final TextView todayDescribeText;

  @NonNull
  public final TextView todayNightDescribeText;

  @NonNull
  public final TextView todayRealTimeTempeText;

  @NonNull
  public final TextView todayTempeText;

  @NonNull
  public final TextView tomorrowDescribeText;

  @NonNull
  public final TextView tomorrowNightDescribeText;

  @NonNull
  public final TextView tomorrowTempeText;

  /**
   * ViewPager bound from vp_living_index. Nothing in this class links it to pointIndicator; any
   * such pairing is done by the code that uses the binding.
   */
  @NonNull
  public final ViewPager livingIndexPager;

  /**
   * The only field that keeps the tv_ prefix of its id, tv_alert. Its lookup is the last step in
   * bind.
   */
  @NonNull
  public final TextView tvAlert;

  /**
   * Private, so the only way to get an instance is through bind. Parameter order must match the
   * argument list in bind exactly. Many parameters share the TextView type, so a swapped pair
   * would still compile but wire the wrong views to the fields.
   */
  private FragmentLocalWeather2Binding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeLinearLayout adContainer1, @NonNull ShapeLinearLayout adContainer2,
      @NonNull ShapeLinearLayout adContainer3, @NonNull ShapeLinearLayout adContainer4,
      @NonNull ShapeLinearLayout adContainer5, @NonNull ShapeLinearLayout adContainer6,
      @NonNull ShapeLinearLayout adContainer7, @NonNull LinearLayout btnBottomWeather,
      @NonNull ConstraintLayout currentTempeLayout, @NonNull ConstraintLayout todayWeatherLayout,
      @NonNull ConstraintLayout tomorrowWeatherLayout, @NonNull ConstraintLayout topContentLayout,
      @NonNull FallingView fallingView, @NonNull ImageView aqiSmallImage,
      @NonNull ImageView surroundingWeatherImage, @NonNull ImageView topBigBgImage,
      @NonNull LinearLayout fifteenDayMoreLayout, @NonNull LinearLayout contentLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull PAGView pagWeather,
      @NonNull MagicIndicator pointIndicator, @NonNull CustomRecyclerView fifteenDayRecycler,
      @NonNull CustomRecyclerView twentyFourHourRecycler,
      @NonNull RecyclerView moreFunctionRecycler, @NonNull RecyclerView weatherServicesRecycler,
      @NonNull ShapeConstraintLayout livingIndexLayout, @NonNull ShapeLinearLayout airQualityLayout,
      @NonNull TextView fifteenDayWeatherText, @NonNull TextView aqiNameText,
      @NonNull TextView currentPredictionText, @NonNull TextView currentTempeText,
      @NonNull ShapeTextView currentTempeSymbolText,
      @NonNull TextView currentWeatherDescribeText,
      @NonNull TextView currentWeatherDescribe2Text, @NonNull TextView livingIndexText,
      @NonNull TextView nationalWeatherTimeText, @NonNull TextView nationalWeatherTitleText,
      @NonNull TextView todayText, @NonNull TextView todayDayText,
      @NonNull TextView todayDescribeText, @NonNull TextView todayNightText,
      @NonNull TextView todayNightDescribeText, @NonNull TextView todayRealTimeTempeText,
      @NonNull TextView todayTempeText, @NonNull TextView tomorrowText,
      @NonNull TextView tomorrowDayText, @NonNull TextView tomorrowDescribeText,
      @NonNull TextView tomorrowNightText, @NonNull TextView tomorrowNightDescribeText,
      @NonNull TextView tomorrowTempeText, @NonNull TextView weatherServicesText,
      @NonNull ViewPager livingIndexPager, @NonNull TextView tvAlert) {
    // Plain reference assignments with no copying or checks. The @NonNull guarantees rest on bind
    // having tested every lookup for null before calling here.
    this.rootLayout = rootLayout;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
    this.adContainer5 = adContainer5;
    this.adContainer6 = adContainer6;
    this.adContainer7 = adContainer7;
    this.btnBottomWeather = btnBottomWeather;
    this.currentTempeLayout = currentTempeLayout;
    this.todayWeatherLayout = todayWeatherLayout;
    this.tomorrowWeatherLayout = tomorrowWeatherLayout;
    this.fallingView = fallingView;
    this.aqiSmallImage = aqiSmallImage;
    this.surroundingWeatherImage = surroundingWeatherImage;
    this.topBigBgImage = topBigBgImage;
    this.fifteenDayMoreLayout = fifteenDayMoreLayout;
    this.nestedScroll = nestedScroll;
    this.pagWeather = pagWeather;
    this.pointIndicator = pointIndicator;
    this.fifteenDayRecycler = fifteenDayRecycler;
    this.twentyFourHourRecycler = twentyFourHourRecycler;
    this.moreFunctionRecycler = moreFunctionRecycler;
    this.weatherServicesRecycler = weatherServicesRecycler;
    this.airQualityLayout = airQualityLayout;
    this.aqiNameText = aqiNameText;
    this.currentPredictionText = currentPredictionText;
    this.currentTempeText = currentTempeText;
    this.currentWeatherDescribeText = currentWeatherDescribeText;
    this.currentWeatherDescribe2Text = currentWeatherDescribe2Text;
    this.nationalWeatherTimeText = nationalWeatherTimeText;
    this.todayDescribeText = todayDescribeText;
    this.todayNightDescribeText = todayNightDescribeText;
    this.todayRealTimeTempeText = todayRealTimeTempeText;
    this.todayTempeText = todayTempeText;
    this.tomorrowDescribeText = tomorrowDescribeText;
    this.tomorrowNightDescribeText = tomorrowNightDescribeText;
    this.tomorrowTempeText = tomorrowTempeText;
    this.livingIndexPager = livingIndexPager;
    this.tvAlert = tvAlert;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout that was passed to the
   * constructor, which is the view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Form with no parent. The root is inflated without parent layout params and is not attached
   * anywhere, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentLocalWeather2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then, if attachToParent is true, adds the root to parent
   * with addView. In that case parent must be non-null or parent.addView throws a
   * NullPointerException. Passing a parent while attachToParent is false still lets the inflater
   * build layout params from it.
   */
  @NonNull
  public static FragmentLocalWeather2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches here, the returned View is the layout root itself rather
    // than parent. That is the view bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_local_weather2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id under rootView and returns a binding only when every lookup
   * succeeds. Example: if ad_container1 through ad_container7 are found but btn_bottom_weather is
   * not, id still holds R.id.btn_bottom_weather when the block is left. The exception then names
   * btn_bottom_weather, and no later lookups run.
   */
  @NonNull
  public static FragmentLocalWeather2Binding bind(@NonNull View rootView) {
    // Set before every findViewById, so that after a break it identifies the lookup that failed.
    int id;
    // Labelled block used as an early exit. Any break jumps straight to the error code after the
    // block, while full success returns from inside it and never reaches that code.
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id. That null is what each check below tests.
      id = R.id.ad_container1;
      ShapeLinearLayout adContainer1 = rootView.findViewById(id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.ad_container2;
      ShapeLinearLayout adContainer2 = rootView.findViewById(id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ad_container3;
      ShapeLinearLayout adContainer3 = rootView.findViewById(id);
      if (adContainer3 == null) {
        break missingId;
      }

      id = R.id.ad_container4;
      ShapeLinearLayout adContainer4 = rootView.findViewById(id);
      if (adContainer4 == null) {
        break missingId;
      }

      id = R.id.ad_container5;
      ShapeLinearLayout adContainer5 = rootView.findViewById(id);
      if (adContainer5 == null) {
        break missingId;
      }

      id = R.id.ad_container6;
      ShapeLinearLayout adContainer6 = rootView.findViewById(id);
      if (adContainer6 == null) {
        break missingId;
      }

      id = R.id.ad_container7;
      ShapeLinearLayout adContainer7 = rootView.findViewById(id);
      if (adContainer7 == null) {
        break missingId;
      }

      id = R.id.btn_bottom_weather;
      LinearLayout btnBottomWeather = rootView.findViewById(id);
      if (btnBottomWeather == null) {
        break missingId;
      }

      id = R.id.cl_current_tempe;
      ConstraintLayout currentTempeLayout = rootView.findViewById(id);
      if (currentTempeLayout == null) {
        break missingId;
      }

      id = R.id.cl_today_weather;
      ConstraintLayout todayWeatherLayout = rootView.findViewById(id);
      if (todayWeatherLayout == null) {
        break missingId;
      }

      id = R.id.cl_tomorrow_weather;
      ConstraintLayout tomorrowWeatherLayout = rootView.findViewById(id);
      if (tomorrowWeatherLayout == null) {
        break missingId;
      }

      // Every id checked here is required. If a view is removed from this layout while its id
      // stays defined elsewhere in the app's resources, the code still compiles, but bind throws
      // at runtime.
      id = R.id.cl_top_content;
      ConstraintLayout topContentLayout = rootView.findViewById(id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.fallingView;
      FallingView fallingView = rootView.findViewById(id);
      if (fallingView == null) {
        break missingId;
      }

      id = R.id.img_aqi_small;
      ImageView aqiSmallImage = rootView.findViewById(id);
      if (aqiSmallImage == null) {
        break missingId;
      }

      id = R.id.img_surrounding_weather_bg;
      ImageView surroundingWeatherImage = rootView.findViewById(id);
      if (surroundingWeatherImage == null) {
        break missingId;
      }

      id = R.id.img_top_big_bg;
      ImageView topBigBgImage = rootView.findViewById(id);
      if (topBigBgImage == null) {
        break missingId;
      }

      id = R.id.ll_15_day_weather_more;
      LinearLayout fifteenDayMoreLayout = rootView.findViewById(id);
      if (fifteenDayMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.nt_scroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.pag_weather;
      PAGView pagWeather = rootView.findViewById(id);
      if (pagWeather == null) {
        break missingId;
      }

      id = R.id.point_indicator;
      MagicIndicator pointIndicator = rootView.findViewById(id);
      if (pointIndicator == null) {
        break missingId;
      }

      id = R.id.rv_15_day_weather;
      CustomRecyclerView fifteenDayRecycler = rootView.findViewById(id);
      if (fifteenDayRecycler == null) {
        break missingId;
      }

      id = R.id.rv_24_weather;
      CustomRecyclerView twentyFourHourRecycler = rootView.findViewById(id);
      if (twentyFourHourRecycler == null) {
        break missingId;
      }

      id = R.id.rv_more_function;
      RecyclerView moreFunctionRecycler = rootView.findViewById(id);
      if (moreFunctionRecycler == null) {
        break missingId;
      }

      id = R.id.rv_weather_services;
      RecyclerView weatherServicesRecycler = rootView.findViewById(id);
      if (weatherServicesRecycler == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to ShapeConstraintLayout at this
      // assignment. A view of an unrelated class under this id raises ClassCastException instead
      // of taking the missing-id path.
      id = R.id.sl_living_index;
      ShapeConstraintLayout livingIndexLayout = rootView.findViewById(id);
      if (livingIndexLayout == null) {
        break missingId;
      }

      id = R.id.sp_ll_air_quality;
      ShapeLinearLayout airQualityLayout = rootView.findViewById(id);
      if (airQualityLayout == null) {
        break missingId;
      }

      id = R.id.tv_15_day_weather;
      TextView fifteenDayWeatherText = rootView.findViewById(id);
      if (fifteenDayWeatherText == null) {
        break missingId;
      }

      id = R.id.tv_aqi_name;
      TextView aqiNameText = rootView.findViewById(id);
      if (aqiNameText == null) {
        break missingId;
      }

      id = R.id.tv_current_prediction_describe;
      TextView currentPredictionText = rootView.findViewById(id);
      if (currentPredictionText == null) {
        break missingId;
      }

      id = R.id.tv_current_tempe;
      TextView currentTempeText = rootView.findViewById(id);
      if (currentTempeText == null) {
        break missingId;
      }

      // Declared as ShapeTextView, a TextView subtype from the shape library. The view under
      // tv_current_tempe_symbol must be of that class, or the assignment throws
      // ClassCastException.
      id = R.id.tv_current_tempe_symbol;
      ShapeTextView currentTempeSymbolText = rootView.findViewById(id);
      if (currentTempeSymbolText == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe;
      TextView currentWeatherDescribeText = rootView.findViewById(id);
      if (currentWeatherDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe2;
      TextView currentWeatherDescribe2Text = rootView.findViewById(id);
      if (currentWeatherDescribe2Text == null) {
        break missingId;
      }

      id = R.id.tv_living_index;
      TextView livingIndexText = rootView.findViewById(id);
      if (livingIndexText == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_time;
      TextView nationalWeatherTimeText = rootView.findViewById(id);
      if (nationalWeatherTimeText == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_title;
      TextView nationalWeatherTitleText = rootView.findViewById(id);
      if (nationalWeatherTitleText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.tv_today_day;
      TextView todayDayText = rootView.findViewById(id);
      if (todayDayText == null) {
        break missingId;
      }

      id = R.id.tv_today_describe;
      TextView todayDescribeText = rootView.findViewById(id);
      if (todayDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_today_night;
      TextView todayNightText = rootView.findViewById(id);
      if (todayNightText == null) {
        break missingId;
      }

      id = R.id.tv_today_night_describe;
      TextView todayNightDescribeText = rootView.findViewById(id);
      if (todayNightDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_today_real_time_tempe;
      TextView todayRealTimeTempeText = rootView.findViewById(id);
      if (todayRealTimeTempeText == null) {
        break missingId;
      }

      id = R.id.tv_today_tempe;
      TextView todayTempeText = rootView.findViewById(id);
      if (todayTempeText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tomorrowText = rootView.findViewById(id);
      if (tomorrowText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_day;
      TextView tomorrowDayText = rootView.findViewById(id);
      if (tomorrowDayText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_describe;
      TextView tomorrowDescribeText = rootView.findViewById(id);
      if (tomorrowDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_night;
      TextView tomorrowNightText = rootView.findViewById(id);
      if (tomorrowNightText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_night_describe;
      TextView tomorrowNightDescribeText = rootView.findViewById(id);
      if (tomorrowNightDescribeText == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_tempe;
      TextView tomorrowTempeText = rootView.findViewById(id);
      if (tomorrowTempeText == null) {
        break missingId;
      }

      id = R.id.tv_weather_services;
      TextView weatherServicesText = rootView.findViewById(id);
      if (weatherServicesText == null) {
        break missingId;
      }

      id = R.id.vp_living_index;
      ViewPager livingIndexPager = rootView.findViewById(id);
      if (livingIndexPager == null) {
        break missingId;
      }

      // Last check in the sequence. Reaching the return below means every lookup found a view.
      id = R.id.tv_alert;
      TextView tvAlert = rootView.findViewById(id);
      if (tvAlert == null) {
        break missingId;
      }

      // The labelled block does not check the cast of rootView to ConstraintLayout. A root of
      // another type throws ClassCastException here, after all the child lookups have already
      // succeeded.
      return new FragmentLocalWeather2Binding((ConstraintLayout) rootView, adContainer1,
          adContainer2, adContainer3, adContainer4, adContainer5, adContainer6, adContainer7,
          btnBottomWeather, currentTempeLayout, todayWeatherLayout, tomorrowWeatherLayout,
          topContentLayout, fallingView, aqiSmallImage, surroundingWeatherImage, topBigBgImage,
          fifteenDayMoreLayout, contentLayout, nestedScroll, pagWeather, pointIndicator,
          fifteenDayRecycler, twentyFourHourRecycler, moreFunctionRecycler, weatherServicesRecycler,
          livingIndexLayout, airQualityLayout, fifteenDayWeatherText, aqiNameText,
          currentPredictionText, currentTempeText, currentTempeSymbolText, currentWeatherDescribeText,
          currentWeatherDescribe2Text, livingIndexText, nationalWeatherTimeText,
          nationalWeatherTitleText, todayText, todayDayText, todayDescribeText, todayNightText,
          todayNightDescribeText, todayRealTimeTempeText, todayTempeText, tomorrowText,
          tomorrowDayText, tomorrowDescribeText, tomorrowNightText, tomorrowNightDescribeText,
          tomorrowTempeText, weatherServicesText, livingIndexPager, tvAlert);
    }
    // Runs only on the failure path. getResourceName turns the numeric id held in id into its
    // package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to match the null lookup result that caused it. Callers of
    // bind or inflate get this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
