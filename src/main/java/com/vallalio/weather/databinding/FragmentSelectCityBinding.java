/*
 * Binds the select-city layout, rooted in a ConstraintLayout, and exposes its back image, city
 * list and location-name text. inflate creates the layout detached, attaches it only on request,
 * and hands it to bind. bind checks three ids in order and throws a NullPointerException naming
 * the first one not found.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

/**
 * 该类用于绑定选择城市的布局文件，实现ViewBinding接口。
 */
public final class FragmentSelectCityBinding implements ViewBinding {

  /**
   * 根视图，代表布局文件中的最外层容器。
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 返回按钮视图。
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * 全部城市展示的RecyclerView。
   */
  @NonNull
  public final RecyclerView rvAllCity;

  /**
   * 位置名称视图。
   */
  @NonNull
  public final TextView tvLocationName;

  /**
   * 私有构造方法，用于初始化FragmentSelectCityBinding实例。
   * @param rootView 根视图
   * @param ivBack 返回按钮视图
   * @param rvAllCity 全部城市展示的RecyclerView
   * @param tvLocationName 位置名称视图
   */
  private FragmentSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvAllCity,
      @NonNull TextView tvLocationName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvAllCity = rvAllCity;
    this.tvLocationName = tvLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from com.zenvora.qqtq while iv_back below is resolved through com.vallaria.ad.R,
    // so both resource sets must define the ids used.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_select_city, parent, false);
    // When attachToParent is true, parent must be non-null; the view is added after inflation
    // because the inflater was told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at any break it already names the view that was missing.
    int id;
    // Every break leaves this block, skipping the return and falling through to the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_all_city;
      RecyclerView rvAllCity = rootView.findViewById(id);
      if (rvAllCity == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_location_name;
      TextView tvLocationName = rootView.findViewById(id);
      if (tvLocationName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException
      // unless the view given to bind is a ConstraintLayout.
      return new FragmentSelectCityBinding((ConstraintLayout) rootView, ivBack, rvAllCity,
          tvLocationName);
    }
    // Example: if rv_all_city is absent, id still holds its value, and the message ends with the
    // package:type/entry name getResourceName returns for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
