/*
 * Gives typed access to the fragment_family_weather layout, built either by inflating it or by
 * binding an existing tree. bind searches for each expected view in order, and the first absent
 * one ends the search with an exception naming its resource id. Otherwise the constructor keeps
 * the root plus the add-city layout, the recycler view and the top layout as fields.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

public final class FragmentFamilyWeatherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeLinearLayout addFamilyCity;

  @NonNull
  public final RecyclerView familyWeatherRecyclerView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * bg_family_weather_top, btn_add_city and nestedScrollView must be present for bind to succeed
   * but are not kept, so reaching them later means searching the root again.
   */
  private FragmentFamilyWeatherBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout addFamilyCity, @NonNull ImageView bgFamilyWeatherTop,
      @NonNull ImageView btnAddCity, @NonNull RecyclerView familyWeatherRecyclerView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.addFamilyCity = addFamilyCity;
    this.familyWeatherRecyclerView = familyWeatherRecyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_family_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyWeatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Type mismatches are not caught here: if a view with one of these ids is of another class,
    // the assignment throws ClassCastException rather than producing the missing-view error.
    missingId: {
      id = R.id.add_family_city;
      ShapeLinearLayout addFamilyCity = rootView.findViewById(id);
      if (addFamilyCity == null) {
        break missingId;
      }

      id = R.id.bg_family_weather_top;
      ImageView bgFamilyWeatherTop = rootView.findViewById(id);
      if (bgFamilyWeatherTop == null) {
        break missingId;
      }

      id = R.id.btn_add_city;
      ImageView btnAddCity = rootView.findViewById(id);
      if (btnAddCity == null) {
        break missingId;
      }

      id = R.id.familyWeatherRecyclerView;
      RecyclerView familyWeatherRecyclerView = rootView.findViewById(id);
      if (familyWeatherRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // topLayout uses rl_top from the com.vallaria.ad resource class, not the app's R.
      id = com.vallaria.ad.R.id.rl_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new FragmentFamilyWeatherBinding((RelativeLayout) rootView, addFamilyCity,
          bgFamilyWeatherTop, btnAddCity, familyWeatherRecyclerView, nestedScrollView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
