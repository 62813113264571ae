/*
 * Inflates dialog_edit_added_pag and confirms it holds two required views, a ShapeLinearLayout and
 * a PAGView, returning a binding whose root is a LinearLayout. Both inflate overloads end in bind,
 * which checks the two ids in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class DialogEditAddedPagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reached only from bind once both lookups have succeeded.
   */
  private DialogEditAddedPagBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnColse, @NonNull PAGView pagView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditAddedPagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditAddedPagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root; with attachToParent true the root
    // is added by hand, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_edit_added_pag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditAddedPagBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with id still
    // set.
    missingId: {
      id = R.id.btn_colse;
      ShapeLinearLayout btnColse = rootView.findViewById(id);
      if (btnColse == null) {
        break missingId;
      }

      id = R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogEditAddedPagBinding((LinearLayout) rootView, btnColse, pagView);
    }
    // id is the first of the two ids, btn_colse then pag_view, whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
