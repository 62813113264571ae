/*
 * Abstract data-binding class for the fragment_home2 layout, with public final fields for thirteen
 * views that a concrete subclass fills through the protected constructor. The static inflate and
 * bind methods never construct the class directly. They pass the layout ID to ViewDataBinding,
 * which creates the matching implementation. The overloads without a component argument use
 * DataBindingUtil's default component.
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
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLocalName;

  @NonNull
  public final ConstraintLayout clRefreshState;

  @NonNull
  public final ConstraintLayout clTopLocal;

  @NonNull
  public final ImageView imgAddLocalWeather;

  @NonNull
  public final ImageView imgMyLocal;

  @NonNull
  public final ImageView imgRefreshState;

  @NonNull
  public final MagicIndicator pointIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvRefreshTips;

  @NonNull
  public final View viewAddLocalArea;

  @NonNull
  public final ViewPager viewLocalPager;

  @NonNull
  public final View viewTopBg;

  /**
   * The views arrive already located and cast by the subclass, in this parameter order. Reordering
   * parameters means changing every caller the same way. _localFieldCount tells ViewDataBinding
   * how many observable local fields it tracks.
   */
  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocalName, ConstraintLayout clRefreshState, ConstraintLayout clTopLocal,
      ImageView imgAddLocalWeather, ImageView imgMyLocal, ImageView imgRefreshState,
      LinearLayout llPointIndicator, MagicIndicator pointIndicator,
      SmartRefreshLayout refreshLayout, TextView tvCurrentCity, TextView tvRefreshTips,
      View viewAddLocalArea, ViewPager viewLocalPager, View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocalName = clLocalName;
    this.clRefreshState = clRefreshState;
    this.clTopLocal = clTopLocal;
    this.imgAddLocalWeather = imgAddLocalWeather;
    this.imgMyLocal = imgMyLocal;
    this.imgRefreshState = imgRefreshState;
    this.pointIndicator = pointIndicator;
    this.refreshLayout = refreshLayout;
    this.tvCurrentCity = tvCurrentCity;
    this.tvRefreshTips = tvRefreshTips;
    this.viewAddLocalArea = viewAddLocalArea;
    this.viewLocalPager = viewLocalPager;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
    // inflateInternal inflates fragment_home2 with no parent and without attaching, then returns
    // the binding created for that layout. The Object parameter named root is the binding
    // component, not a view.
    return androidx.databinding.ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, com.zenvora.qqtq.R.layout.fragment_home2, null, false, root);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root, and creation of the concrete binding all happen
    // inside inflateInternal. The component is passed through to the binding it creates.
    return androidx.databinding.ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, com.zenvora.qqtq.R.layout.fragment_home2, root, attachToRoot, component);
  }

  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind finds the binding class registered for the fragment_home2
    // layout ID. The cast holds when the view was inflated from that layout.
    return (FragmentHome2Binding)bind(component, view, com.zenvora.qqtq.R.layout.fragment_home2);
  }
}
