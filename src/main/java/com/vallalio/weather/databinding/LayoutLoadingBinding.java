/*
 * Wraps the layout_loading view tree, a LinearLayout root holding a loading_progress bar. inflate
 * builds the tree from the app's layout resource, optionally attaches it, and passes it to bind.
 * bind resolves the bar through the imported R and returns a binding that holds the root, or
 * throws a NullPointerException naming the missing id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

/**
 * Binding for layout_loading; ids come from com.vallaria.ad.R, while the layout comes from
 * com.zenvora.qqtq.R.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed because the imported R is com.vallaria.ad.R, which is used for
    // the ids.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.layout_loading, parent, false);
    // With attachToParent true, addView runs on parent, so parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a root of another type throws ClassCastException
    // before the missing-id check.
    LinearLayout linearLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      ProgressBar loadingProgress = rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        // id is assigned only when the lookup fails, which is the only way to reach the code after
        // the block.
        id = R.id.loading_progress;
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, linearLayout, loadingProgress);
    }
    // getResourceName resolves id through the view's resources, so the id must exist there for the
    // message to be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
