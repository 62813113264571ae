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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

/**
 * 表示WeatherFragment视图绑定的类。
 *
 * 通过数据绑定，将布局文件中的视图与Java代码中的变量进行绑定，
 * 使得在Java代码中可以直接访问视图元素，而无需通过findViewById方法。
 */
public abstract class FragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgWeatherMark;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rvFestival;

  @NonNull
  public final RecyclerView rvFifteenDayCalendar;

  @NonNull
  public final TextView tvAvoid;

  @NonNull
  public final TextView tvBigTime;

  @NonNull
  public final TextView tvRangeTempe;

  @NonNull
  public final TextView tvSmallTime;

  @NonNull
  public final TextView tvSuitable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTime;

  @NonNull
  public final TextView tvWeatherDescribe1;

  @NonNull
  public final TextView tvWeatherDescribe2;

  @NonNull
  public final View viewTopBg;

  /**
   * 构造函数，用于初始化视图绑定。
   *
   * @param _bindingComponent 数据绑定组件。
   * @param _root 根视图，视图绑定的起点。
   * @param _localFieldCount 本地字段数量。
   * @param adContainer 广告容器布局。
   * @param btnBack 返回按钮视图。
   * @param clCenterContent 中心内容布局。
   * @param clSelectWeatherInfo 选择天气信息布局。
   * @param clTopRoot 顶部根布局。
   * @param imgAvoid 避免建议图片视图。
   * @param imgFestival 节日图片视图。
   * @param imgLocal 本地化图片视图。
   * @param imgSuitable 合适建议图片视图。
   * @param imgWeatherMark 天气标记图片视图。
   * @param llFifteenDayWeather 15天天气信息布局。
   * @param nsContent 内容滚动视图。
   * @param rvFestival 节日列表视图。
   * @param rvFifteenDayCalendar 15天日历列表视图。
   * @param spClTime 时间布局。
   * @param tvAvoid 避免建议文本视图。
   * @param tvBigTime 大时间文本视图。
   * @param tvRangeTempe 范围温度文本视图。
   * @param tvSmallTime 小时间文本视图。
   * @param tvSuitable 合适建议文本视图。
   * @param tvTitle 标题文本视图。
   * @param tvTopTime 顶部时间文本视图。
   * @param tvWeatherDescribe1 天气描述文本视图1。
   * @param tvWeatherDescribe2 天气描述文本视图2。
   * @param viewTopBg 顶部背景视图。
   */
  protected FragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView btnBack, ConstraintLayout clCenterContent,
      ConstraintLayout clSelectWeatherInfo, ConstraintLayout clTopRoot, ImageView imgAvoid,
      ImageView imgFestival, ImageView imgLocal, ImageView imgSuitable, ImageView imgWeatherMark,
      ShapeLinearLayout llFifteenDayWeather, NestedScrollView nsContent, RecyclerView rvFestival,
      RecyclerView rvFifteenDayCalendar, ShapeConstraintLayout spClTime, TextView tvAvoid,
      TextView tvBigTime, TextView tvRangeTempe, TextView tvSmallTime, TextView tvSuitable,
      TextView tvTitle, TextView tvTopTime, TextView tvWeatherDescribe1,
      TextView tvWeatherDescribe2, View viewTopBg) {
    // _localFieldCount is passed through to ViewDataBinding, which uses it to size its
    // observable-field tracking; the implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Only some of the constructor's views are kept as public fields; the others are just consumed
    // by the constructor call.
    this.adContainer = adContainer;
    this.btnBack = btnBack;
    this.imgLocal = imgLocal;
    this.imgWeatherMark = imgWeatherMark;
    this.nsContent = nsContent;
    this.rvFestival = rvFestival;
    this.rvFifteenDayCalendar = rvFifteenDayCalendar;
    this.tvAvoid = tvAvoid;
    this.tvBigTime = tvBigTime;
    this.tvRangeTempe = tvRangeTempe;
    this.tvSmallTime = tvSmallTime;
    this.tvSuitable = tvSuitable;
    this.tvTitle = tvTitle;
    this.tvTopTime = tvTopTime;
    this.tvWeatherDescribe1 = tvWeatherDescribe1;
    this.tvWeatherDescribe2 = tvWeatherDescribe2;
    this.viewTopBg = viewTopBg;
  }

  /**
   * 已弃用。
   * 使用指定的数据绑定组件将视图绑定到FragmentWeatherBinding实例。
   *
   * @param view 要绑定的根视图。
   * @param component 数据绑定组件。
   * @return FragmentWeatherBinding实例。
   */
  @Deprecated
  public static FragmentWeatherBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding class from the layout id, so the cast holds
    // only while R.layout.fragment_weather maps to a subclass of this class.
    return (FragmentWeatherBinding) ViewDataBinding.bind(component, view, R.layout.fragment_weather);
  }

  /**
   * 已弃用。
   * 通过LayoutInflater填充FragmentWeatherBinding实例。
   *
   * @param inflater LayoutInflater，用于填充视图。
   * @param parent 父视图，新的视图将被添加到此视图中。
   * @param attachToParent 是否将新视图添加到父视图。
   * @param component 数据绑定组件。
   * @return FragmentWeatherBinding实例。
   */
  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id selects the generated implementation, and attachToParent is handled by the
    // data binding inflater rather than by a separate addView.
    return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, parent, attachToParent, component);
  }

  /**
   * 绑定视图到FragmentWeatherBinding实例。
   *
   * @param view 要绑定的根视图。
   * @return FragmentWeatherBinding实例。
   */
  public static FragmentWeatherBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent supplies the app-wide component, which may be null when
    // none has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 已弃用。
   * 通过LayoutInflater填充FragmentWeatherBinding实例，不附加到父视图。
   *
   * @param inflater LayoutInflater，用于填充视图。
   * @param component 数据绑定组件。
   * @return FragmentWeatherBinding实例。
   */
  @Deprecated
  @NonNull
  public static FragmentWeatherBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentWeatherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather, null, false, component);
  }

  /**
   * 通过LayoutInflater填充FragmentWeatherBinding实例。
   *
   * @param inflater LayoutInflater，用于填充视图。
   * @param parent 父视图，新的视图将被添加到此视图中。
   * @param attachToParent 是否将新视图添加到父视图。
   * @return FragmentWeatherBinding实例。
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as inflateWithComponent but always uses the default component.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * 通过LayoutInflater填充FragmentWeatherBinding实例。
   *
   * @param inflater LayoutInflater，用于填充视图。
   * @return FragmentWeatherBinding实例。
   */
  @NonNull
  public static FragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no layout params from a container.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }
}
