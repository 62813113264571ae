/*
 * Binds the item_festival_tips layout. inflate builds the view tree and passes its root to bind,
 * which finds each required child by id and wraps the root. Callers can reach only the root and
 * the two line views. If a child is missing, bind throws and names its id.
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

import com.hjq.shape.view.ShapeView;
import com.zenvora.qqtq.R;

public final class ItemFestivalTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from the view that bind found under R.id.view_bottom_line, so it
   * is never null; viewTopLine is filled the same way from R.id.view_top_line.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  private ItemFestivalTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeView spViewPoint, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvName, @NonNull View viewBottomLine, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFestivalTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFestivalTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_festival_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFestivalTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on the first null result, leaving id set to that
    // view's id. If every lookup succeeds, the method returns inside the block and the throw is
    // never reached. A root that is not a ConstraintLayout fails the cast at the return with
    // ClassCastException.
    missingId: {
      id = R.id.sp_view_point;
      ShapeView spViewPoint = (ShapeView) rootView.findViewById(id);
      if (spViewPoint == null) {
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

      // This id comes from the com.vallaria.ad R class, not the app's own, so the layout must use that
      // shared name.
      id = com.vallaria.ad.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      return new ItemFestivalTipsBinding((ConstraintLayout) rootView, spViewPoint, tvDate, tvDay,
          tvName, viewBottomLine, viewTopLine);
    }
    // getResourceName gives package:type/entry form, so a missing tv_day produces a message ending
    // in id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
