/*
 * Inflates the add-city screen layout, checks fourteen child views under a ConstraintLayout root,
 * and exposes eleven of them as public final fields, among them the search box, back button,
 * location widgets and three RecyclerViews. inflate hands the new root to bind, which looks the
 * IDs up in order and throws, naming the first one absent. Fields are assigned once in the private
 * constructor, so they stay pointed at the views bind found.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.hjq.shape.view.ShapeTextView;
import com.vallalio.weather.ui.widget.AnimButton;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class FragmentAddCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTvLocation;

  @NonNull
  public final RecyclerView rvAllCity;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvTopCity;

  /**
   * Looked up as tv_location but typed as the app's AnimButton, so the layout element with that ID
   * must be of that class.
   */
  @NonNull
  public final AnimButton tvLocation;

  @NonNull
  public final TextView tvLocationInfo;

  /**
   * tv_location_trip holds a PAGView despite its tv prefix, so code using this field works with
   * the libpag animation view, not a TextView.
   */
  @NonNull
  public final PAGView tvLocationTrip;

  @NonNull
  public final ShapeTextView tvRelocation;

  /**
   * ivLocationIcon, llHistory and nestedScrollView are required by bind but get no field; every
   * other argument is stored under the same name.
   */
  private FragmentAddCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull AutoCompleteTextView etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocationIcon,
      @NonNull LinearLayout llHistory, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlTvLocation, @NonNull RecyclerView rvAllCity,
      @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvTopCity,
      @NonNull AnimButton tvLocation, @NonNull TextView tvLocationInfo,
      @NonNull PAGView tvLocationTrip, @NonNull ShapeTextView tvRelocation) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rlTvLocation = rlTvLocation;
    this.rvAllCity = rvAllCity;
    this.rvSearch = rvSearch;
    this.rvTopCity = rvTopCity;
    this.tvLocation = tvLocation;
    this.tvLocationInfo = tvLocationInfo;
    this.tvLocationTrip = tvLocationTrip;
    this.tvRelocation = tvRelocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root. Attaching by hand
    // afterwards keeps that behaviour, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every findViewById, so after a break it identifies the missing view.
    // For example, if rv_search is absent, the lookups from rv_top_city onward never run and the
    // message names rv_search.
    missingId: {
      id = R.id.cl_location;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      // et_search and iv_back come from com.vallaria.ad.R; all other IDs in this layout come from the
      // app's R.
      id = com.vallaria.ad.R.id.et_search;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location_icon;
      ImageView ivLocationIcon = rootView.findViewById(id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      // This ID is the camelCase nestedScrollView, unlike the snake_case IDs around it, and it has
      // to match the layout exactly.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rl_tv_location;
      RelativeLayout rlTvLocation = rootView.findViewById(id);
      if (rlTvLocation == null) {
        break missingId;
      }

      id = R.id.rv_all_city;
      RecyclerView rvAllCity = rootView.findViewById(id);
      if (rvAllCity == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rv_top_city;
      RecyclerView rvTopCity = rootView.findViewById(id);
      if (rvTopCity == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AnimButton tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_info;
      TextView tvLocationInfo = rootView.findViewById(id);
      if (tvLocationInfo == null) {
        break missingId;
      }

      id = R.id.tv_location_trip;
      PAGView tvLocationTrip = rootView.findViewById(id);
      if (tvLocationTrip == null) {
        break missingId;
      }

      id = R.id.tv_relocation;
      ShapeTextView tvRelocation = rootView.findViewById(id);
      if (tvRelocation == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and all fourteen views are passed in
      // constructor order.
      return new FragmentAddCityBinding((ConstraintLayout) rootView, clLocation, etSearch, ivBack,
          ivLocationIcon, llHistory, nestedScrollView, rlTvLocation, rvAllCity, rvSearch, rvTopCity,
          tvLocation, tvLocationInfo, tvLocationTrip, tvRelocation);
    }
    // Reached only by a break; the NullPointerException carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
