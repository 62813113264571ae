/*
 * Abstract data-binding class for the fragment_home layout, with fourteen public final view fields
 * that a concrete subclass sets once through the protected constructor. The static inflate and
 * bind helpers never build the class themselves. They hand the fragment_home layout ID to
 * ViewDataBinding, which creates the concrete binding registered for it. Overloads without a
 * component argument fill it in from DataBindingUtil's default component.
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final MagicIndicator pointIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View overlayView;

  /**
   * The views arrive already found and cast by the subclass, in this parameter order. Changing the
   * order means changing the subclass call the same way. _localFieldCount is passed on as the
   * number of observable fields ViewDataBinding tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ConstraintLayout topLayout, ConstraintLayout contentLayout,
      ConstraintLayout bottomLayout, ImageView firstImage, ImageView secondImage,
      ImageView thirdImage, LinearLayout llPointIndicator, MagicIndicator pointIndicator,
      SmartRefreshLayout refreshLayout, TextView titleText, TextView dateText, View bottomView,
      ViewPager viewPager, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.pointIndicator = pointIndicator;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.bottomView = bottomView;
    this.viewPager = viewPager;
    this.overlayView = overlayView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object root) {
    // The Object parameter named root is the binding component, not a parent view. Inflation
    // always happens here with no parent and without attaching.
    return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.zenvora.qqtq.R.layout.fragment_home, null, false, root);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home into root, attaching when attachToRoot is true, and
    // returns the concrete binding created for that layout.
    return androidx.databinding.ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, com.zenvora.qqtq.R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind finds the binding class registered for the fragment_home
    // layout ID. The cast holds only for views inflated from that layout.
    return (FragmentHomeBinding)bind(component, view, com.zenvora.qqtq.R.layout.fragment_home);
  }
}
