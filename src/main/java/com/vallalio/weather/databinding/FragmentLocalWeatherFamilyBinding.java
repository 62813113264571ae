/*
 * Builds and holds typed references to the views of the fragment_local_weather_family layout so
 * callers can reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate methods or hands an already inflated root to bind. Bind looks up every required
 * view by id in a fixed order and stops at the first one that is absent, turning that id into a
 * readable resource name for the thrown exception. Only when every lookup succeeds does it call
 * the private constructor, so an instance never exists with a null view reference.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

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
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the set of views is fixed for the life of the binding and always matches the tree it was built
 * from.
 */
public final class FragmentLocalWeatherFamilyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ConstraintLayout,
   * so a layout whose top view is another type cannot produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Seven containers share one type, so they can be swapped by mistake in the constructor's
   * argument list without any compile error; the order in bind and in the constructor must stay in
   * step.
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

  @NonNull
  public final ImageView bgShareBottomLoad;

  @NonNull
  public final LinearLayout btnBottomWeather;

  @NonNull
  public final ShapeLinearLayout btnWeatherRemind;

  @NonNull
  public final ShapeLinearLayout btnWeatherWarning;

  @NonNull
  public final TextView cityAddress;

  @NonNull
  public final ConstraintLayout clCurrentTempe;

  @NonNull
  public final ConstraintLayout clSurroundingWeather;

  @NonNull
  public final ConstraintLayout clTodayWeather;

  @NonNull
  public final ConstraintLayout clTomorrowWeather;

  /**
   * Typed as the app's own FallingView, so the view declared under this id in the layout must be
   * that class or a subclass, or the assignment in bind fails with a ClassCastException.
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
  public final LinearLayout llFifteenDayWeatherMore;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView ntScroll;

  /**
   * Three PAGView fields are kept, while a fourth view of this type found under
   * pag_weather_fireworks is checked in bind but not stored.
   */
  @NonNull
  public final PAGView pagListenWeather;

  @NonNull
  public final PAGView pagSurrounding;

  @NonNull
  public final PAGView pagWeather;

  @NonNull
  public final MagicIndicator pointIndicator;

  /**
   * Declared as plain View, so any view class under rl_bottom_view is accepted and no cast can
   * fail for it.
   */
  @NonNull
  public final View rlBottomView;

  @NonNull
  public final ConstraintLayout rlNationalWeather;

  /**
   * The fifteen-day and twenty-four-hour lists use the app's CustomRecyclerView, unlike rvFestival
   * and rvWeatherServices, which use the library RecyclerView.
   */
  @NonNull
  public final CustomRecyclerView rvFifteenDayWeather;

  @NonNull
  public final CustomRecyclerView rvTwentyFourWeather;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final RecyclerView rvWeatherServices;

  @NonNull
  public final ShapeConstraintLayout slLivingIndex;

  @NonNull
  public final ShapeConstraintLayout slWeatherService;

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
  public final TextView tvAvoid;

  @NonNull
  public final TextView tvBigTime;

  @NonNull
  public final TextView tvCurrentPredictionDescribe;

  @NonNull
  public final TextView tvCurrentTempe;

  @NonNull
  public final TextView tvCurrentWeatherDescribe;

  @NonNull
  public final TextView tvCurrentWeatherDescribe2;

  @NonNull
  public final TextView tvListenWeather;

  @NonNull
  public final TextView tvSmallTime;

  @NonNull
  public final TextView tvSuitable;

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
   * Despite the tv prefix this field is a ViewFlipper, not a TextView, so text must be set on its
   * child views rather than on it directly.
   */
  @NonNull
  public final ViewFlipper tvWeatherRemind;

  @NonNull
  public final ViewPager vpLivingIndex;

  // Some of the views passed in are only required to exist and are not kept as fields.
  private FragmentLocalWeatherFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout adContainer1, @NonNull ShapeLinearLayout adContainer2,
      @NonNull ShapeLinearLayout adContainer3, @NonNull ShapeLinearLayout adContainer4,
      @NonNull ShapeLinearLayout adContainer5, @NonNull ShapeLinearLayout adContainer6,
      @NonNull ShapeLinearLayout adContainer7, @NonNull ImageView bgShareBottomLoad,
      @NonNull LinearLayout btnBottomWeather, @NonNull ShapeLinearLayout btnWeatherRemind,
      @NonNull ShapeLinearLayout btnWeatherWarning, @NonNull TextView cityAddress,
      @NonNull ConstraintLayout clCurrentTempe, @NonNull ConstraintLayout clSurroundingWeather,
      @NonNull ConstraintLayout clTodayWeather, @NonNull ConstraintLayout clTomorrowWeather,
      @NonNull FallingView fallingView, @NonNull ImageView imgAqiSmall,
      @NonNull ImageView imgAvoid, @NonNull ImageView imgCurrentPrediction,
      @NonNull ImageView imgListenWeather, @NonNull ImageView imgSuitable,
      @NonNull ImageView imgSurroundingWeatherBg, @NonNull ImageView imgTopBigBg,
      @NonNull LinearLayout llFifteenDayWeatherMore, @NonNull LinearLayout llContent,
      @NonNull NestedScrollView ntScroll, @NonNull PAGView pagListenWeather,
      @NonNull PAGView pagSurrounding, @NonNull PAGView pagWeather,
      @NonNull PAGView pagWeatherFireworks, @NonNull MagicIndicator pointIndicator,
      @NonNull View rlBottomView, @NonNull ConstraintLayout rlNationalWeather,
      @NonNull ConstraintLayout rootLayout, @NonNull CustomRecyclerView rvFifteenDayWeather,
      @NonNull CustomRecyclerView rvTwentyFourWeather, @NonNull RecyclerView rvFestival,
      @NonNull RecyclerView rvWeatherServices, @NonNull ShapeConstraintLayout slLivingIndex,
      @NonNull ShapeConstraintLayout slWeatherService, @NonNull ShapeConstraintLayout spClTime,
      @NonNull ShapeLinearLayout spLlAirQuality, @NonNull ShapeLinearLayout spLlLast7Days,
      @NonNull ShapeLinearLayout spLlListenWeather, @NonNull ShapeTextView spTodayAqi,
      @NonNull ShapeTextView spTomorrowAqi, @NonNull TextView tvFifteenDayWeather,
      @NonNull TextView tvAqiName, @NonNull TextView tvAvoid, @NonNull TextView tvBigTime,
      @NonNull TextView tvCurrentPredictionDescribe, @NonNull TextView tvCurrentTempe,
      @NonNull ShapeTextView tvCurrentTempeSymbol, @NonNull TextView tvCurrentWeatherDescribe,
      @NonNull TextView tvCurrentWeatherDescribe2, @NonNull TextView tvListenWeather,
      @NonNull TextView tvLivingIndex, @NonNull TextView tvNationalWeatherTime,
      @NonNull TextView tvNationalWeatherTitle, @NonNull TextView tvSmallTime,
      @NonNull TextView tvSuitable, @NonNull TextView tvToday, @NonNull TextView tvTodayDescribe,
      @NonNull TextView tvTodayRealTimeTempe, @NonNull TextView tvTodayTempe,
      @NonNull TextView tvTomorrow, @NonNull TextView tvTomorrowDescribe,
      @NonNull TextView tvTomorrowTempe, @NonNull ViewFlipper tvWeatherRemind,
      @NonNull TextView tvWeatherServices, @NonNull ConstraintLayout twoRoot,
      @NonNull ViewPager vpLivingIndex) {
    // Each parameter that has a matching field is stored once here; the rest end with the
    // constructor, so their only effect is the presence check in bind.
    this.rootView = rootView;
    this.adContainer1 = adContainer1;
    this.adContainer2 = adContainer2;
    this.adContainer3 = adContainer3;
    this.adContainer4 = adContainer4;
    this.adContainer5 = adContainer5;
    this.adContainer6 = adContainer6;
    this.adContainer7 = adContainer7;
    this.bgShareBottomLoad = bgShareBottomLoad;
    this.btnBottomWeather = btnBottomWeather;
    this.btnWeatherRemind = btnWeatherRemind;
    this.btnWeatherWarning = btnWeatherWarning;
    this.cityAddress = cityAddress;
    this.clCurrentTempe = clCurrentTempe;
    this.clSurroundingWeather = clSurroundingWeather;
    this.clTodayWeather = clTodayWeather;
    this.clTomorrowWeather = clTomorrowWeather;
    this.fallingView = fallingView;
    this.imgAqiSmall = imgAqiSmall;
    this.imgListenWeather = imgListenWeather;
    this.imgSurroundingWeatherBg = imgSurroundingWeatherBg;
    this.imgTopBigBg = imgTopBigBg;
    this.llFifteenDayWeatherMore = llFifteenDayWeatherMore;
    this.llContent = llContent;
    this.ntScroll = ntScroll;
    this.pagListenWeather = pagListenWeather;
    this.pagSurrounding = pagSurrounding;
    this.pagWeather = pagWeather;
    this.pointIndicator = pointIndicator;
    this.rlBottomView = rlBottomView;
    this.rlNationalWeather = rlNationalWeather;
    this.rvFifteenDayWeather = rvFifteenDayWeather;
    this.rvTwentyFourWeather = rvTwentyFourWeather;
    this.rvFestival = rvFestival;
    this.rvWeatherServices = rvWeatherServices;
    this.slLivingIndex = slLivingIndex;
    this.slWeatherService = slWeatherService;
    this.spLlAirQuality = spLlAirQuality;
    this.spLlLast7Days = spLlLast7Days;
    this.spLlListenWeather = spLlListenWeather;
    this.spTodayAqi = spTodayAqi;
    this.spTomorrowAqi = spTomorrowAqi;
    this.tvAqiName = tvAqiName;
    this.tvAvoid = tvAvoid;
    this.tvBigTime = tvBigTime;
    this.tvCurrentPredictionDescribe = tvCurrentPredictionDescribe;
    this.tvCurrentTempe = tvCurrentTempe;
    this.tvCurrentWeatherDescribe = tvCurrentWeatherDescribe;
    this.tvCurrentWeatherDescribe2 = tvCurrentWeatherDescribe2;
    this.tvListenWeather = tvListenWeather;
    this.tvSmallTime = tvSmallTime;
    this.tvSuitable = tvSuitable;
    this.tvTodayDescribe = tvTodayDescribe;
    this.tvTodayRealTimeTempe = tvTodayRealTimeTempe;
    this.tvTodayTempe = tvTodayTempe;
    this.tvTomorrowDescribe = tvTomorrowDescribe;
    this.tvTomorrowTempe = tvTomorrowTempe;
    this.tvWeatherRemind = tvWeatherRemind;
    this.vpLivingIndex = vpLivingIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or bound top view, letting a fragment hand this object's tree to the
    // framework as its content view.
    return rootView;
  }

  @NonNull
  public static FragmentLocalWeatherFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root layout parameters are not resolved against any
    // container, and the new tree stays unattached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for resolving layout parameters even when attachToParent is false; when
   * attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentLocalWeatherFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the returned view is the layout's own root, not the
    // parent; the inflater would otherwise return the parent and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_local_weather_family, parent, false);
    // Attaching after inflation gives the same end state as letting the inflater attach, while
    // keeping the root reference that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs on the new root whether or not it was attached, so a missing view is reported the
    // same way in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentLocalWeatherFamilyBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; it is updated before each search so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // A labelled block stands in for a sequence of nested ifs: the first null lookup jumps to the
    // code after the block, skipping all later lookups and the constructor call.
    missingId: {
      // The lookup searches this view and its descendants; findViewById infers its type from the
      // variable, so a view of a different class under this id throws ClassCastException rather
      // than returning null.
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

      id = R.id.bg_share_bottom_load;
      ImageView bgShareBottomLoad = rootView.findViewById(id);
      if (bgShareBottomLoad == null) {
        break missingId;
      }

      id = R.id.btn_bottom_weather;
      LinearLayout btnBottomWeather = rootView.findViewById(id);
      if (btnBottomWeather == null) {
        break missingId;
      }

      id = R.id.btn_weather_remind;
      ShapeLinearLayout btnWeatherRemind = rootView.findViewById(id);
      if (btnWeatherRemind == null) {
        break missingId;
      }

      id = R.id.btn_weather_warning;
      ShapeLinearLayout btnWeatherWarning = rootView.findViewById(id);
      if (btnWeatherWarning == null) {
        break missingId;
      }

      id = R.id.city_address;
      TextView cityAddress = rootView.findViewById(id);
      if (cityAddress == null) {
        break missingId;
      }

      id = R.id.cl_current_tempe;
      ConstraintLayout clCurrentTempe = rootView.findViewById(id);
      if (clCurrentTempe == null) {
        break missingId;
      }

      id = R.id.cl_surrounding_weather;
      ConstraintLayout clSurroundingWeather = rootView.findViewById(id);
      if (clSurroundingWeather == null) {
        break missingId;
      }

      id = R.id.cl_today_weather;
      ConstraintLayout clTodayWeather = rootView.findViewById(id);
      if (clTodayWeather == null) {
        break missingId;
      }

      id = R.id.cl_tomorrow_weather;
      ConstraintLayout clTomorrowWeather = rootView.findViewById(id);
      if (clTomorrowWeather == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake case of the other ids, so a rename in
      // the layout must keep this exact spelling.
      id = R.id.fallingView;
      FallingView fallingView = rootView.findViewById(id);
      if (fallingView == null) {
        break missingId;
      }

      id = R.id.img_aqi_small;
      ImageView imgAqiSmall = rootView.findViewById(id);
      if (imgAqiSmall == null) {
        break missingId;
      }

      id = R.id.img_avoid;
      ImageView imgAvoid = rootView.findViewById(id);
      if (imgAvoid == null) {
        break missingId;
      }

      id = R.id.img_current_prediction;
      ImageView imgCurrentPrediction = rootView.findViewById(id);
      if (imgCurrentPrediction == null) {
        break missingId;
      }

      id = R.id.img_listen_weather;
      ImageView imgListenWeather = rootView.findViewById(id);
      if (imgListenWeather == null) {
        break missingId;
      }

      id = R.id.img_suitable;
      ImageView imgSuitable = rootView.findViewById(id);
      if (imgSuitable == null) {
        break missingId;
      }

      id = R.id.img_surrounding_weather_bg;
      ImageView imgSurroundingWeatherBg = rootView.findViewById(id);
      if (imgSurroundingWeatherBg == null) {
        break missingId;
      }

      id = R.id.img_top_big_bg;
      ImageView imgTopBigBg = rootView.findViewById(id);
      if (imgTopBigBg == null) {
        break missingId;
      }

      // The Java names spell numbers as words while the ids use digits, for example
      // ll_15_day_weather_more for llFifteenDayWeatherMore.
      id = R.id.ll_15_day_weather_more;
      LinearLayout llFifteenDayWeatherMore = rootView.findViewById(id);
      if (llFifteenDayWeatherMore == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nt_scroll;
      NestedScrollView ntScroll = rootView.findViewById(id);
      if (ntScroll == null) {
        break missingId;
      }

      id = R.id.pag_listen_weather;
      PAGView pagListenWeather = rootView.findViewById(id);
      if (pagListenWeather == null) {
        break missingId;
      }

      id = R.id.pag_surrounding;
      PAGView pagSurrounding = rootView.findViewById(id);
      if (pagSurrounding == null) {
        break missingId;
      }

      id = R.id.pag_weather;
      PAGView pagWeather = rootView.findViewById(id);
      if (pagWeather == null) {
        break missingId;
      }

      // Found and null-checked like every other view, yet the constructor does not keep it, so its
      // absence still aborts the binding.
      id = R.id.pag_weather_fireworks;
      PAGView pagWeatherFireworks = rootView.findViewById(id);
      if (pagWeatherFireworks == null) {
        break missingId;
      }

      id = R.id.point_indicator;
      MagicIndicator pointIndicator = rootView.findViewById(id);
      if (pointIndicator == null) {
        break missingId;
      }

      id = R.id.rl_bottom_view;
      View rlBottomView = rootView.findViewById(id);
      if (rlBottomView == null) {
        break missingId;
      }

      id = R.id.rl_national_weather;
      ConstraintLayout rlNationalWeather = rootView.findViewById(id);
      if (rlNationalWeather == null) {
        break missingId;
      }

      // No lookup is needed for the top view itself; the cast alone fixes its type, and a top view
      // of another class throws ClassCastException here, not the missing-id exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_15_day_weather;
      CustomRecyclerView rvFifteenDayWeather = rootView.findViewById(id);
      if (rvFifteenDayWeather == null) {
        break missingId;
      }

      id = R.id.rv_24_weather;
      CustomRecyclerView rvTwentyFourWeather = rootView.findViewById(id);
      if (rvTwentyFourWeather == null) {
        break missingId;
      }

      id = R.id.rv_festival;
      RecyclerView rvFestival = rootView.findViewById(id);
      if (rvFestival == null) {
        break missingId;
      }

      id = R.id.rv_weather_services;
      RecyclerView rvWeatherServices = rootView.findViewById(id);
      if (rvWeatherServices == null) {
        break missingId;
      }

      id = R.id.sl_living_index;
      ShapeConstraintLayout slLivingIndex = rootView.findViewById(id);
      if (slLivingIndex == null) {
        break missingId;
      }

      id = R.id.sl_weather_service;
      ShapeConstraintLayout slWeatherService = rootView.findViewById(id);
      if (slWeatherService == null) {
        break missingId;
      }

      // Checked only for presence; the constructor drops it along with the other views that have
      // no field.
      id = R.id.sp_cl_time;
      ShapeConstraintLayout spClTime = rootView.findViewById(id);
      if (spClTime == null) {
        break missingId;
      }

      id = R.id.sp_ll_air_quality;
      ShapeLinearLayout spLlAirQuality = rootView.findViewById(id);
      if (spLlAirQuality == null) {
        break missingId;
      }

      id = R.id.sp_ll_last_7_days;
      ShapeLinearLayout spLlLast7Days = rootView.findViewById(id);
      if (spLlLast7Days == null) {
        break missingId;
      }

      id = R.id.sp_ll_listen_weather;
      ShapeLinearLayout spLlListenWeather = rootView.findViewById(id);
      if (spLlListenWeather == null) {
        break missingId;
      }

      id = R.id.sp_today_aqi;
      ShapeTextView spTodayAqi = rootView.findViewById(id);
      if (spTodayAqi == null) {
        break missingId;
      }

      id = R.id.sp_tomorrow_aqi;
      ShapeTextView spTomorrowAqi = rootView.findViewById(id);
      if (spTomorrowAqi == null) {
        break missingId;
      }

      id = R.id.tv_15_day_weather;
      TextView tvFifteenDayWeather = rootView.findViewById(id);
      if (tvFifteenDayWeather == null) {
        break missingId;
      }

      id = R.id.tv_aqi_name;
      TextView tvAqiName = rootView.findViewById(id);
      if (tvAqiName == null) {
        break missingId;
      }

      id = R.id.tv_avoid;
      TextView tvAvoid = rootView.findViewById(id);
      if (tvAvoid == null) {
        break missingId;
      }

      id = R.id.tv_big_time;
      TextView tvBigTime = rootView.findViewById(id);
      if (tvBigTime == null) {
        break missingId;
      }

      id = R.id.tv_current_prediction_describe;
      TextView tvCurrentPredictionDescribe = rootView.findViewById(id);
      if (tvCurrentPredictionDescribe == null) {
        break missingId;
      }

      id = R.id.tv_current_tempe;
      TextView tvCurrentTempe = rootView.findViewById(id);
      if (tvCurrentTempe == null) {
        break missingId;
      }

      id = R.id.tv_current_tempe_symbol;
      ShapeTextView tvCurrentTempeSymbol = rootView.findViewById(id);
      if (tvCurrentTempeSymbol == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe;
      TextView tvCurrentWeatherDescribe = rootView.findViewById(id);
      if (tvCurrentWeatherDescribe == null) {
        break missingId;
      }

      id = R.id.tv_current_weather_describe2;
      TextView tvCurrentWeatherDescribe2 = rootView.findViewById(id);
      if (tvCurrentWeatherDescribe2 == null) {
        break missingId;
      }

      id = R.id.tv_listen_weather;
      TextView tvListenWeather = rootView.findViewById(id);
      if (tvListenWeather == null) {
        break missingId;
      }

      id = R.id.tv_living_index;
      TextView tvLivingIndex = rootView.findViewById(id);
      if (tvLivingIndex == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_time;
      TextView tvNationalWeatherTime = rootView.findViewById(id);
      if (tvNationalWeatherTime == null) {
        break missingId;
      }

      id = R.id.tv_national_weather_title;
      TextView tvNationalWeatherTitle = rootView.findViewById(id);
      if (tvNationalWeatherTitle == null) {
        break missingId;
      }

      id = R.id.tv_small_time;
      TextView tvSmallTime = rootView.findViewById(id);
      if (tvSmallTime == null) {
        break missingId;
      }

      id = R.id.tv_suitable;
      TextView tvSuitable = rootView.findViewById(id);
      if (tvSuitable == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_today_describe;
      TextView tvTodayDescribe = rootView.findViewById(id);
      if (tvTodayDescribe == null) {
        break missingId;
      }

      id = R.id.tv_today_real_time_tempe;
      TextView tvTodayRealTimeTempe = rootView.findViewById(id);
      if (tvTodayRealTimeTempe == null) {
        break missingId;
      }

      id = R.id.tv_today_tempe;
      TextView tvTodayTempe = rootView.findViewById(id);
      if (tvTodayTempe == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow;
      TextView tvTomorrow = rootView.findViewById(id);
      if (tvTomorrow == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_describe;
      TextView tvTomorrowDescribe = rootView.findViewById(id);
      if (tvTomorrowDescribe == null) {
        break missingId;
      }

      id = R.id.tv_tomorrow_tempe;
      TextView tvTomorrowTempe = rootView.findViewById(id);
      if (tvTomorrowTempe == null) {
        break missingId;
      }

      // The id reads as a text view but the variable is a ViewFlipper, so the layout must declare
      // a ViewFlipper or subclass under tv_weather_remind.
      id = R.id.tv_weather_remind;
      ViewFlipper tvWeatherRemind = rootView.findViewById(id);
      if (tvWeatherRemind == null) {
        break missingId;
      }

      id = R.id.tv_weather_services;
      TextView tvWeatherServices = rootView.findViewById(id);
      if (tvWeatherServices == null) {
        break missingId;
      }

      id = R.id.two_root;
      ConstraintLayout twoRoot = rootView.findViewById(id);
      if (twoRoot == null) {
        break missingId;
      }

      id = R.id.vp_living_index;
      ViewPager vpLivingIndex = rootView.findViewById(id);
      if (vpLivingIndex == null) {
        break missingId;
      }

      // Arguments are positional and must line up with the constructor's parameter list;
      // rootLayout appears twice, once as the kept root and once among the views that are not
      // stored.
      return new FragmentLocalWeatherFamilyBinding(rootLayout, adContainer1,
          adContainer2, adContainer3, adContainer4, adContainer5, adContainer6, adContainer7,
          bgShareBottomLoad, btnBottomWeather, btnWeatherRemind, btnWeatherWarning, cityAddress,
          clCurrentTempe, clSurroundingWeather, clTodayWeather, clTomorrowWeather, fallingView,
          imgAqiSmall, imgAvoid, imgCurrentPrediction, imgListenWeather, imgSuitable,
          imgSurroundingWeatherBg, imgTopBigBg, llFifteenDayWeatherMore, llContent, ntScroll,
          pagListenWeather, pagSurrounding, pagWeather, pagWeatherFireworks, pointIndicator,
          rlBottomView, rlNationalWeather, rootLayout, rvFifteenDayWeather, rvTwentyFourWeather,
          rvFestival, rvWeatherServices, slLivingIndex, slWeatherService, spClTime,
          spLlAirQuality, spLlLast7Days, spLlListenWeather, spTodayAqi, spTomorrowAqi,
          tvFifteenDayWeather, tvAqiName, tvAvoid, tvBigTime, tvCurrentPredictionDescribe,
          tvCurrentTempe, tvCurrentTempeSymbol, tvCurrentWeatherDescribe,
          tvCurrentWeatherDescribe2, tvListenWeather, tvLivingIndex, tvNationalWeatherTime,
          tvNationalWeatherTitle, tvSmallTime, tvSuitable, tvToday, tvTodayDescribe,
          tvTodayRealTimeTempe, tvTodayTempe, tvTomorrow, tvTomorrowDescribe, tvTomorrowTempe,
          tvWeatherRemind, tvWeatherServices, twoRoot, vpLivingIndex);
    }
    // Reached only through a break, when id still holds the failed lookup; getResourceName turns
    // it into a name of the form package:id/entry, for example ending in id/ad_container1 when the
    // first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The error names just the first absent view; if several are missing, fixing that one and
    // running again reveals the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
