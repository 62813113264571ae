/*
 * Binds an already inflated load-more footer. bind looks up the loading_view progress bar and then
 * the tv_message text, and returns a binding that keeps the root as given. No inflate method is
 * offered, so callers inflate the footer themselves. The root may be any View because it is never
 * cast.
 */
package com.vallalio.weather.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

public final class LayoutFotterLoadmoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutFotterLoadmoreBinding(@NonNull View rootView, @NonNull ProgressBar loadingView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotterLoadmoreBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a failed lookup leaves it naming the missing one.
    int id;
    missingId: {
      // Ids come from com.vallaria.ad.R, so the footer layout's ids must resolve there.
      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutFotterLoadmoreBinding(rootView, loadingView, tvMessage);
    }
    // Runs only after a break, so id names the first absent view, loading_view before tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
