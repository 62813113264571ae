/*
 * Binds the item_festival_tips_family layout the same way. inflate builds the tree, and bind
 * checks that bottom_view, tv_date, tv_day and tv_name exist under a ConstraintLayout root before
 * wrapping it. Only the root and bottomView are exposed. The first missing view makes bind throw
 * with its resource name.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class ItemFestivalTipsFamilyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Accepts a view of any type, because its lookup does no cast.
   */
  @NonNull
  public final View bottomView;

  private ItemFestivalTipsFamilyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomView, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFestivalTipsFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFestivalTipsFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_festival_tips_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFestivalTipsFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. If tv_date and tv_day are both
    // absent, only tv_date is reported. A view found under the right id but with the wrong type
    // fails its cast with ClassCastException instead.
    missingId: {
      id = R.id.bottom_view;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // tv_name is resolved from the com.vallaria.ad R class, so renaming it in this layout alone
      // breaks the lookup.
      id = com.vallaria.ad.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFestivalTipsFamilyBinding((ConstraintLayout) rootView, bottomView, tvDate,
          tvDay, tvName);
    }
    // The message carries the resource name of the id stored by the last lookup attempted, for
    // example one ending in id/bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
