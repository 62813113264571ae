/*
 * Wraps the living index item layout, whose only required child is a RecyclerView. It follows the
 * same inflate-then-bind path: inflate builds the tree unattached and optionally adds it to the
 * parent, and bind resolves the list by id or throws an exception that names the missing id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class FragmentLivingIndexItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvLivingIndex;

  private FragmentLivingIndexItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvLivingIndex) {
    this.rootView = rootView;
    this.rvLivingIndex = rvLivingIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivingIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivingIndexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterward keeps the return value as the layout root
    // even when attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.fragment_living_index_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivingIndexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_living_index;
      RecyclerView rvLivingIndex = rootView.findViewById(id);
      if (rvLivingIndex == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a root of another type throws ClassCastException
      // here, after the lookup has already succeeded.
      return new FragmentLivingIndexItemBinding((RelativeLayout) rootView, rvLivingIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
