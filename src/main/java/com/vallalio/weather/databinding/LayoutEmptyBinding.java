/*
 * Wraps the layout_empty view tree, whose root is a LinearLayout holding a loading_emptyimg image.
 * inflate builds the tree from the app layout resource, attaches it to a parent if asked, and
 * passes it to bind. bind checks that the image is present and returns a binding that holds just
 * the root. A missing image ends in a NullPointerException that names the resource.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ImageView loadingEmptyimg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // suit the parent without adding it; addView then does the attaching, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the missing-id check.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      ImageView loadingEmptyimg = rootView.findViewById(R.id.loading_emptyimg);
      if (loadingEmptyimg == null) {
        id = R.id.loading_emptyimg;
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, linearLayout, loadingEmptyimg);
    }
    // id is assigned only on the break path, so here it always holds the absent image's id;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
