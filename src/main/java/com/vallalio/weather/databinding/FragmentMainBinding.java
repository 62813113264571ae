/*
 * Declares the data binding base for the main fragment layout and exposes its image, tab indicator
 * and view pager to callers. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * fragment_main. Both bind overloads reach the base bind with the same layout id, using
 * DataBindingUtil's default component when none is passed. A concrete subclass finds the three
 * views and hands them to the protected constructor.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvora.qqtq.R;
import com.vallaria.common.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Data binding base for the main fragment layout, holding its three bound views.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgHuaweiTrip;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final CustomViewPager viewPager;

  // static inflate
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes straight to the no-parent path, so the root is neither given container layout params
    // nor attached.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
  // static inflate
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToParent) {
    // With a non-null root and attachToParent true, the inflated view is attached to root; the
    // component is the default one.
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  // inflate with component
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // The cast assumes the binding created for fragment_main is a FragmentMainBinding subclass.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToParent, component);
  }
  // inflate no parent with component
  @Deprecated
  @NonNull
  public static FragmentMainBinding inflateNoParent(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  // static bind
  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  // bind with component
  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainBinding) bind(component, view, R.layout.fragment_main);
  }

  // protected constructor
  protected FragmentMainBinding(Object component, View root, int localFieldCount,ImageView imgHuaweiTrip,MagicIndicator tabIndicator,CustomViewPager viewPager) {
    // The base receives the component, the root and the count of observed local fields before the
    // three view fields are set.
    super(component, root, localFieldCount);
    this.imgHuaweiTrip = imgHuaweiTrip;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

}
