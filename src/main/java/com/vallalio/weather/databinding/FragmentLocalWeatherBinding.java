/*
 * Holds typed references to the views of the fragment_local_weather layout, so callers can reach
 * them without repeated lookups. The inflate overloads build the layout from a LayoutInflater and
 * hand its root to bind. bind looks up each required child by id, casts it to its expected class
 * and passes them all to the private constructor. A lookup that returns null stops binding and
 * throws a NullPointerException naming the missing resource, so an instance exists only when every
 * looked-up view was found. All fields are final, and getRoot returns the root ConstraintLayout
 * for the caller to display or attach.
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

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot.
 * Instances come only from the static inflate and bind methods, because the constructor is
 * private.
 */
public final class FragmentLocalWeatherBinding implements ViewBinding {
  /**
   * Root of the layout, stored as the ConstraintLayout that bind cast it to; it is kept private
   * and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adContainer1 through adContainer7 come from ad_container1 through ad_container7, which bind
   * checks in that order. If several are missing, the lowest-numbered one is named in the
   * exception.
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
   * bind casts the found view to LinearLayout, so the layout's view under btn_bottom_weather must
   * be a LinearLayout or a subclass of it, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnBottomWeather;

  @NonNull
  public final ShapeLinearLayout btnWeatherWarning;

  @NonNull
  public final ConstraintLayout clCurrentTempe;

  @NonNull
  public final ConstraintLayout clSurroundingWeather;

  @NonNull
  public final ConstraintLayout clTodayWeather;

  @NonNull
  public final ConstraintLayout clTomorrowWeather;

  /**
   * Found under R.id.fallingView, which, unlike the other ids used here, is not in snake case.
   * Renaming that id in the layout means changing the lookup in bind to match.
   */
  @NonNull
  public final FallingView fallingView;

  @NonNull
  public final ImageView imgAqiSmall;

  @NonNull
  public final ImageView imgListenWeather;

  @NonNull
  public final ImageView imgSurroundingWeatherBg;

  @NonNull
  public final ImageView imgTopBigBg;

  @NonNull
  public final LinearLayout ll15DayWeatherMore;

  @NonNull
  public final LinearLayout llContent;

  /**
   * bind casts to the androidx NestedScrollView. NestedScrollView does not extend ScrollView, so a
   * plain ScrollView declared under nt_scroll would fail the cast.
   */
  @NonNull
  public final NestedScrollView ntScroll;

  /**
   * One of four PAGView fields, each bound from its own id. All four must exist in the layout for
   * bind to return at all.
   */
  @NonNull
  public final PAGView pagListenWeather;

  @NonNull
  public final PAGView pagSurrounding;

  @NonNull
  public final PAGView pagWeather;

  @NonNull
  public final PAGView pagWeatherFireworks;

  /**
   * bind requires this MagicIndicator like every other view here; none of the lookups is optional.
   */
  @NonNull
  public final MagicIndicator pointIndicator;

  /**
   * Cast to CustomRecyclerView, so the layout must declare that class, or a subclass, under
   * rv_15_day_weather. rvWeatherServices, by contrast, is cast only to RecyclerView.
   */
  @NonNull
  public final CustomRecyclerView rv15DayWeather;

  @NonNull
  public final CustomRecyclerView rv24Weather;

  @NonNull
  public final RecyclerView rvWeatherServices;

  @NonNull
  public final ShapeLinearLayout spLlAirQuality;

  @NonNull
  public final ShapeLinearLayout spLlLast7Days;

  @NonNull
  public final ShapeLinearLayout spLlListenWeather;

  @NonNull
  public final ShapeTextView spTodayAqi;

  @NonNull
  public final ShapeTextView spTomorrowAqi;

  @NonNull
  public final TextView tvAqiName;

  @NonNull
  public final TextView tvCurrentPredictionDescribe;

  /**
   * A plain TextView. The neighbouring id tv_current_tempe_symbol is looked up by bind as a
   * ShapeTextView and must also be present for binding to succeed.
   */
  @NonNull
  public final TextView tvCurrentTempe;

  @NonNull
  public final TextView tvCurrentWeatherDescribe;

  @NonNull
  public final TextView tvCurrentWeatherDescribe2;

  @NonNull
  public final TextView tvListenWeather;

  @NonNull
  public final TextView tvNationalWeatherTime;

  @NonNull
  public final TextView tvTodayDescribe;

  @NonNull
  public final TextView tvTodayRealTimeTempe;

  @NonNull
  public final TextView tvTodayTempe;

  @NonNull
  public final TextView tvTomorrowDescribe;

  @NonNull
  public final TextView tvTomorrowTempe;

  /**
   * vp_living_index is the last id bind checks, so its absence is reported only when every earlier
   * lookup has succeeded.
   */
  @NonNull
  public final ViewPager vpLivingIndex;

  private FragmentLocalWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout adContainer1, @NonNull ShapeLinearLayout adContainer2,
      @NonNull ShapeLinearLayout adContainer3, @NonNull ShapeLinearLayout adContainer4,
      @NonNull ShapeLinearLayout adContainer5, @NonNull ShapeLinearLayout adContainer6,
      @NonNull ShapeLinearLayout adContainer7, @NonNull LinearLayout btnBottomWeather,
      @NonNull ShapeLinearLayout btnWeatherWarning, @NonNull ConstraintLayout clCurrentTempe,
      @NonNull ConstraintLayout clSurroundingWeather, @NonNull ConstraintLayout clTodayWeather,
      @NonNull ConstraintLayout clTomorrowWeather, @NonNull FallingView fallingView,
      @NonNull ImageView imgAqiSmall, @NonNull ImageView imgCurrentPrediction,
      @NonNull ImageView imgListenWeather, @NonNull ImageView imgSurroundingWeatherBg,
      @NonNull ImageView imgTopBigBg, @NonNull LinearLayout ll15DayWeatherMore,
      @NonNull LinearLayout llContent, @NonNull NestedScrollView ntScroll,
      @NonNull PAGView pagListenWeather, @NonNull PAGView pagSurrounding,
      @NonNull PAGView pagWeather, @NonNull PAGView pagWeatherFireworks,
      @NonNull MagicIndicator pointIndicator, @NonNull CustomRecyclerView rv15DayWeather,
      @NonNull CustomRecyclerView rv24Weather, @NonNull RecyclerView rvWeatherServices,
      @NonNull ShapeConstraintLayout slLivingIndex, @NonNull ShapeLinearLayout spLlAirQuality,
      @NonNull ShapeLinearLayout spLlLast7Days, @NonNull ShapeLinearLayout spLlListenWeather,
      @NonNull ShapeTextView spTodayAqi, @NonNull ShapeTextView spTomorrowAqi,
      @NonNull TextView tv15DayWeather, @NonNull TextView tvAqiName,
      @NonNull TextView tvCurrentPredictionDescribe, @NonNull TextView tvCurrentTempe,
      @NonNull ShapeTextView tvCurrentTempeSymbol, @NonNull TextView tvCurrentWeatherDescribe,
      @NonNull TextView tvCurrentWeatherDescribe2, @NonNull TextView tvListenWeather,
      @NonNull TextView tvLivingIndex, @NonNull TextView tvNationalWeatherTime,
      @NonNull TextView tvNationalWeatherTitle, @NonNull TextView tvToday,
      @NonNull TextView tvTodayDescribe, @NonNull TextView tvTodayRealTimeTempe,
      @NonNull TextView tvTodayTempe, @NonNull TextView tvTomorrow,
      @NonNull TextView tvTomorrowDescribe, @NonNull TextView tvTomorrowTempe,
      @NonNull TextView tvWeatherServices, @NonNull ViewPager vpLivingIndex) {
    // This is the same object that was passed to bind, not a fresh lookup. getRoot therefore hands
    // back exactly the view the caller inflated or supplied.
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
    this.adContainer5 = adContainer5;
    this.adContainer6 = adContainer6;
    this.adContainer7 = adContainer7;
    this.btnBottomWeather = btnBottomWeather;
    this.btnWeatherWarning = btnWeatherWarning;
    this.clCurrentTempe = clCurrentTempe;
    this.clSurroundingWeather = clSurroundingWeather;
    this.clTodayWeather = clTodayWeather;
    this.clTomorrowWeather = clTomorrowWeather;
    this.fallingView = fallingView;
    this.imgAqiSmall = imgAqiSmall;
    this.imgListenWeather = imgListenWeather;
    this.imgSurroundingWeatherBg = imgSurroundingWeatherBg;
    this.imgTopBigBg = imgTopBigBg;
    this.ll15DayWeatherMore = ll15DayWeatherMore;
    this.llContent = llContent;
    this.ntScroll = ntScroll;
    this.pagListenWeather = pagListenWeather;
    this.pagSurrounding = pagSurrounding;
    this.pagWeather = pagWeather;
    this.pagWeatherFireworks = pagWeatherFireworks;
    this.pointIndicator = pointIndicator;
    this.rv15DayWeather = rv15DayWeather;
    this.rv24Weather = rv24Weather;
    this.rvWeatherServices = rvWeatherServices;
    this.spLlAirQuality = spLlAirQuality;
    this.spLlLast7Days = spLlLast7Days;
    this.spLlListenWeather = spLlListenWeather;
    this.spTodayAqi = spTodayAqi;
    this.spTomorrowAqi = spTomorrowAqi;
    this.tvAqiName = tvAqiName;
    this.tvCurrentPredictionDescribe = tvCurrentPredictionDescribe;
    this.tvCurrentTempe = tvCurrentTempe;
    this.tvCurrentWeatherDescribe = tvCurrentWeatherDescribe;
    this.tvCurrentWeatherDescribe2 = tvCurrentWeatherDescribe2;
    this.tvListenWeather = tvListenWeather;
    this.tvNationalWeatherTime = tvNationalWeatherTime;
    this.tvTodayDescribe = tvTodayDescribe;
    this.tvTodayRealTimeTempe = tvTodayRealTimeTempe;
    this.tvTodayTempe = tvTodayTempe;
    this.tvTomorrowDescribe = tvTomorrowDescribe;
    this.tvTomorrowTempe = tvTomorrowTempe;
    this.vpLivingIndex = vpLivingIndex;
  }

  /**
   * Returns the object stored at construction, so repeated calls give the same view. The
   * ConstraintLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentLocalWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the root is added through
   * parent.addView, which would throw a NullPointerException on a null parent.
   */
  @NonNull
  public static FragmentLocalWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's class without attaching. The attach is done separately below so that the view
    // handed to bind is always the layout root, never the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_local_weather, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws for a missing view, the root is
      // already part of parent's hierarchy.
      parent.addView(root);
    }
    // Any NullPointerException or ClassCastException from bind is not caught here and propagates
    // out of inflate.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one produced by inflate.
   * findViewById searches rootView itself and all its descendants, so ids nested at any depth are
   * found.
   */
  @NonNull
  public static FragmentLocalWeatherBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // after the block. For example, if ad_container1 and ad_container2 resolve but ad_container3
    // returns null, id equals R.id.ad_container3 at the break. The message then ends with a name
    // of the form package:id/ad_container3.
    missingId: {
      // id must be set before each view's null check. A lookup added without its own assignment
      // would, on failure, be reported under the previous view's resource name.
      id = R.id.ad_container1;
      // If a view exists under this id but has another class, the cast throws ClassCastException.
      // That exception is not caught here, so it skips the missing-view message entirely.
      ShapeLinearLayout adContainer1 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer1 == null) {
        break missingId;
      }

      id = R.id.ad_container2;
      ShapeLinearLayout adContainer2 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.ad_container3;
      ShapeLinearLayout adContainer3 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer3 == null) {
        break missingId;
      }

      id = R.id.ad_container4;
      ShapeLinearLayout adContainer4 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer4 == null) {
        break missingId;
      }

      id = R.id.ad_container5;
      ShapeLinearLayout adContainer5 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer5 == null) {
        break missingId;
      }

      id = R.id.ad_container6;
      ShapeLinearLayout adContainer6 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer6 == null) {
        break missingId;
      }

      id = R.id.ad_container7;
      ShapeLinearLayout adContainer7 = (ShapeLinearLayout) rootView.findViewById(id);
      if (adContainer7 == null) {
        break missingId;
      }

      id = R.id.btn_bottom_weather;
      LinearLayout btnBottomWeather = (LinearLayout) rootView.findViewById(id);
      if (btnBottomWeather == null) {
        break missingId;
      }

      id = R.id.btn_weather_warning;
      ShapeLinearLayout btnWeatherWarning = (ShapeLinearLayout) rootView.findViewById(id);
      if (btnWeatherWarning == null) {
        break missingId;
      }

      id = R.id.cl_current_tempe;
      ConstraintLayout clCurrentTempe = (ConstraintLayout) rootView.findViewById(id);
      if (clCurrentTempe == null) {
        break missingId;
      }

      id = R.id.cl_surrounding_weather;
      ConstraintLayout clSurroundingWeather = (ConstraintLayout) rootView.findViewById(id);
      if (clSurroundingWeather == null) {
        break missingId;
      }

      id = R.id.cl_today_weather;
      ConstraintLayout clTodayWeather = (ConstraintLayout) rootView.findViewById(id);
      if (clTodayWeather == null) {
        break missingId;
      }

      id = R.id.cl_tomorrow_weather;
      ConstraintLayout clTomorrowWeather = (ConstraintLayout) rootView.findViewById(id);
      if (clTomorrowWeather == null) {
        break missingId;
      }

      // The only camelCase id among these lookups; it must match the android:id in the layout
      // exactly, or the lookup returns null and binding stops.
      id = R.id.fallingView;
      FallingView fallingView = (FallingView) rootView.findViewById(id);
      if (fallingView == null) {
        break missingId;
      }

      id = R.id.img_aqi_small;
      ImageView imgAqiSmall = (ImageView) rootView.findViewById(id);
      if (imgAqiSmall == null) {
        break missingId;
      }

      id = R.id.img_current_prediction;
      ImageView imgCurrentPrediction = (ImageView) rootView.findViewById(id);
      if (imgCurrentPrediction == null) {
        break missingId;
      }

      id = R.id.img_listen_weather;
      ImageView imgListenWeather = (ImageView) rootView.findViewById(id);
      if (imgListenWeather == null) {
        break missingId;
      }

      id = R.id.img_surrounding_weather_bg;
      ImageView imgSurroundingWeatherBg = (ImageView) rootView.findViewById(id);
      if (imgSurroundingWeatherBg == null) {
        break missingId;
      }

      id = R.id.img_top_big_bg;
      ImageView imgTopBigBg = (ImageView) rootView.findViewById(id);
      if (imgTopBigBg == null) {
        break missingId;
      }

      id = R.id.ll_15_day_weather_more;
      LinearLayout ll15DayWeatherMore = (LinearLayout) rootView.findViewById(id);
      if (ll15DayWeatherMore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nt_scroll;
      NestedScrollView ntScroll = (NestedScrollView) rootView.findViewById(id);
      if (ntScroll == null) {
        break missingId;
      }

      id = R.id.pag_listen_weather;
      PAGView pagListenWeather = (PAGView) rootView.findViewById(id);
      if (pagListenWeather == null) {
        break missingId;
      }

      id = R.id.pag_surrounding;
      PAGView pagSurrounding = (PAGView) rootView.findViewById(id);
      if (pagSurrounding == null) {
        break missingId;
      }

      id = R.id.pag_weather;
      PAGView pagWeather = (PAGView) rootView.findViewById(id);
      if (pagWeather == null) {
        break missingId;
      }

      id = R.id.pag_weather_fireworks;
      PAGView pagWeatherFireworks = (PAGView) rootView.findViewById(id);
      if (pagWeatherFireworks == null) {
        break missingId;
      }

      id = R.id.point_indicator;
      MagicIndicator pointIndicator = (MagicIndicator) rootView.findViewById(id);
      if (pointIndicator == null) {
        break missingId;
      }

      id = R.id.rv_15_day_weather;
      CustomRecyclerView rv15DayWeather = (CustomRecyclerView) rootView.findViewById(id);
      if (rv15DayWeather == null) {
        break missingId;
      }

      id = R.id.rv_24_weather;
      CustomRecyclerView rv24Weather = (CustomRecyclerView) rootView.findViewById(id);
      if (rv24Weather == null) {
        break missingId;
      }

      id = R.id.rv_weather_services;
      RecyclerView rvWeatherServices = (RecyclerView) rootView.findViewById(id);
      if (rvWeatherServices == null) {
        break missingId;
      }

      // Cast to ShapeConstraintLayout, so the layout must declare that class, or a subclass, under
      // sl_living_index for the cast to pass.
      id = R.id.sl_living_index;
      ShapeConstraintLayout slLivingIndex = (ShapeConstraintLayout) rootView.findViewById(id);
      if (slLivingIndex == null) {
        break missingId;
      }

      id = R.id.sp_ll_air_quality;
      ShapeLinearLayout spLlAirQuality = (ShapeLinearLayout) rootView.findViewById(id);
      if (spLlAirQuality == null) {
        break missingId;
      }

      id = R.id.sp_ll_last_7_days;
      ShapeLinearLayout spLlLast7Days = (ShapeLinearLayout) rootView.findViewById(id);
      if (spLlLast7Days == null) {
        break missingId;
      }

      id = R.id.sp_ll_listen_weather;
      ShapeLinearLayout spLlListenWeather = (ShapeLinearLayout) rootView.findViewById(id);
      if (spLlListenWeather == null) {
        break missingId;
      }

      id = R.id.sp_today_aqi;
      ShapeTextView spTodayAqi = (ShapeTextView) rootView.findViewById(id);
      if (spTodayAqi == null) {
        break missingId;
      }

      id = R.id.sp_tomorrow_aqi;
      ShapeTextView spTomorrowAqi = (ShapeTextView) rootView.findViewById(id);
      if (spTomorrowAqi == null) {
        break missingId;
      }

      id = R.id.tv_15_day_weather;
      TextView tv15DayWeather = (TextView) rootView.findViewById(id);
      if (tv15DayWeather == null) {
        break missingId;
      }

      id = R.id.tv_aqi_name;
      TextView tvAqiName = (TextView) rootView.findViewById(id);
      if (tvAqiName == null) {
        break missingId;
      }

      id = R.id.tv_current_prediction_describe;
      TextView tvCurrentPredictionDescribe = (TextView) rootView.findViewById(id);
      if (tvCurrentPredictionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_current_tempe;
      TextView tvCurrentTempe = (TextView) rootView.findViewById(id);
      if (tvCurrentTempe == null) {
        break missingId;
      }

      // Cast to ShapeTextView while most nearby lookups use TextView. Changing the tag in the
      // layout means changing this cast and the matching constructor parameter together.
      id = R.id.tv_current_tempe_symbol;
      ShapeTextView tvCurrentTempeSymbol = (ShapeTextView) rootView.findViewById(id);
      if (tvCurrentTempeSymbol == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe;
      TextView tvCurrentWeatherDescribe = (TextView) rootView.findViewById(id);
      if (tvCurrentWeatherDescribe == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe2;
      TextView tvCurrentWeatherDescribe2 = (TextView) rootView.findViewById(id);
      if (tvCurrentWeatherDescribe2 == null) {
        break missingId;
      }

      id = R.id.tv_listen_weather;
      TextView tvListenWeather = (TextView) rootView.findViewById(id);
      if (tvListenWeather == null) {
        break missingId;
      }

      id = R.id.tv_living_index;
      TextView tvLivingIndex = (TextView) rootView.findViewById(id);
      if (tvLivingIndex == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_time;
      TextView tvNationalWeatherTime = (TextView) rootView.findViewById(id);
      if (tvNationalWeatherTime == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_title;
      TextView tvNationalWeatherTitle = (TextView) rootView.findViewById(id);
      if (tvNationalWeatherTitle == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_describe;
      TextView tvTodayDescribe = (TextView) rootView.findViewById(id);
      if (tvTodayDescribe == null) {
        break missingId;
      }

      id = R.id.tv_today_real_time_tempe;
      TextView tvTodayRealTimeTempe = (TextView) rootView.findViewById(id);
      if (tvTodayRealTimeTempe == null) {
        break missingId;
      }

      id = R.id.tv_today_tempe;
      TextView tvTodayTempe = (TextView) rootView.findViewById(id);
      if (tvTodayTempe == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = (TextView) rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_describe;
      TextView tvTomorrowDescribe = (TextView) rootView.findViewById(id);
      if (tvTomorrowDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_tempe;
      TextView tvTomorrowTempe = (TextView) rootView.findViewById(id);
      if (tvTomorrowTempe == null) {
        break missingId;
      }

      id = R.id.tv_weather_services;
      TextView tvWeatherServices = (TextView) rootView.findViewById(id);
      if (tvWeatherServices == null) {
        break missingId;
      }

      // Final lookup; control passes beyond it only when every required view has been found.
      id = R.id.vp_living_index;
      ViewPager vpLivingIndex = (ViewPager) rootView.findViewById(id);
      if (vpLivingIndex == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. A root of another class
      // passes every lookup and then fails with ClassCastException instead of the missing-view
      // message. Arguments must follow the constructor's parameter order exactly; many share a
      // type, so a swap would still compile and wire the wrong view into a field.
      return new FragmentLocalWeatherBinding((ConstraintLayout) rootView, adContainer1,
          adContainer2, adContainer3, adContainer4, adContainer5, adContainer6, adContainer7,
          btnBottomWeather, btnWeatherWarning, clCurrentTempe, clSurroundingWeather, clTodayWeather,
          clTomorrowWeather, fallingView, imgAqiSmall, imgCurrentPrediction, imgListenWeather,
          imgSurroundingWeatherBg, imgTopBigBg, ll15DayWeatherMore, llContent, ntScroll,
          pagListenWeather, pagSurrounding, pagWeather, pagWeatherFireworks, pointIndicator,
          rv15DayWeather, rv24Weather, rvWeatherServices, slLivingIndex, spLlAirQuality,
          spLlLast7Days, spLlListenWeather, spTodayAqi, spTomorrowAqi, tv15DayWeather, tvAqiName,
          tvCurrentPredictionDescribe, tvCurrentTempe, tvCurrentTempeSymbol, tvCurrentWeatherDescribe,
          tvCurrentWeatherDescribe2, tvListenWeather, tvLivingIndex, tvNationalWeatherTime,
          tvNationalWeatherTitle, tvToday, tvTodayDescribe, tvTodayRealTimeTempe, tvTodayTempe,
          tvTomorrow, tvTomorrowDescribe, tvTomorrowTempe, tvWeatherServices, vpLivingIndex);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full package:type/entry form, so the message carries the id's name as declared in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches a null dereference, so only its message tells a missing layout
    // view apart from other NullPointerExceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
