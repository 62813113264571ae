/*
 * Wraps the layout_error view tree, a LinearLayout root with an error_text label and a
 * loading_errorimg image. inflate builds the tree, optionally attaches it, and delegates to bind.
 * bind looks the two children up in that order and returns a binding that holds the root. The
 * first child found absent is reported through a NullPointerException carrying its resource name.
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
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout linearLayout, @NonNull ImageView loadingErrorimg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    // attachToParent true calls addView on parent, so parent must then be non-null; with false the
    // view is returned unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a null result can break out with id still naming that
      // view. For example, with error_text present and loading_errorimg absent, the message names
      // loading_errorimg.
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      // This cast comes after the error_text check, so a missing error_text is reported ahead of a
      // root that is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.loading_errorimg;
      ImageView loadingErrorimg = rootView.findViewById(R.id.loading_errorimg);
      if (loadingErrorimg == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, linearLayout,
          loadingErrorimg);
    }
    // Reached only through a break, so id is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
