/*
 * Binds the fragment_added_city layout, whose root is a ConstraintLayout, to typed view fields.
 * inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * required child by id in a fixed order and builds the instance only when all are found. A missing
 * view stops the lookups and ends in a NullPointerException naming the resource of that id, so an
 * instance never holds a null field.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.vallaria.ad.R;

import org.libpag.PAGView;

/**
 * Instances come only from bind through the private constructor, and getRoot returns the
 * ConstraintLayout that bind received.
 */
public final class FragmentAddedCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llOpenLocationPag;

  @NonNull
  public final PAGView locationPagView;

  @NonNull
  public final RecyclerView rvAddedCity;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final ShapeLinearLayout tvAddCity;

  @NonNull
  public final LinearLayout tvEdit;

  private FragmentAddedCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etSearch, @NonNull FrameLayout flNative,
      @NonNull ImageView ivBack, @NonNull LinearLayout llNativeRoot,
      @NonNull RelativeLayout llOpenLocationPag, @NonNull PAGView locationPagView,
      @NonNull RecyclerView rvAddedCity, @NonNull RecyclerView rvSearch,
      @NonNull ShapeLinearLayout tvAddCity, @NonNull LinearLayout tvEdit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flNative = flNative;
    this.ivBack = ivBack;
    this.llOpenLocationPag = llOpenLocationPag;
    this.locationPagView = locationPagView;
    this.rvAddedCity = rvAddedCity;
    this.rvSearch = rvSearch;
    this.tvAddCity = tvAddCity;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddedCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddedCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The parent only shapes the root's
    // LayoutParams, and a true flag with a null parent fails at addView below.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.fragment_added_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view leaves it in parent while the
    // call throws.
    return bind(root);
  }

  @NonNull
  public static FragmentAddedCityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the throw with id naming the failed lookup.
    missingId: {
      // et_search and iv_back use the imported com.vallaria.ad R ids, while the rest and the layout
      // itself use com.zenvora.qqtq.R.
      id = R.id.et_search;
      AutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.fl_native;
      // The FrameLayout assignment casts the result, so a view of another class under fl_native
      // throws ClassCastException rather than the missing-view error.
      FrameLayout flNative = rootView.findViewById(id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_native_root;
      LinearLayout llNativeRoot = rootView.findViewById(id);
      if (llNativeRoot == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.ll_open_location_pag;
      RelativeLayout llOpenLocationPag = rootView.findViewById(id);
      if (llOpenLocationPag == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.locationPagView;
      PAGView locationPagView = rootView.findViewById(id);
      if (locationPagView == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_added_city;
      RecyclerView rvAddedCity = rootView.findViewById(id);
      if (rvAddedCity == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.rv_search;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_add_city;
      ShapeLinearLayout tvAddCity = rootView.findViewById(id);
      if (tvAddCity == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.tv_edit;
      LinearLayout tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a ConstraintLayout; another type throws
      // ClassCastException after every lookup has passed.
      return new FragmentAddedCityBinding((ConstraintLayout) rootView, etSearch, flNative, ivBack,
          llNativeRoot, llOpenLocationPag, locationPagView, rvAddedCity, rvSearch, tvAddCity,
          tvEdit);
    }
    // Example: if fl_native is absent, lookups stop there, id holds
    // com.zenvora.qqtq.R.id.fl_native, and the message names that resource ending in id/fl_native.
    // Later views such as tv_edit are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
