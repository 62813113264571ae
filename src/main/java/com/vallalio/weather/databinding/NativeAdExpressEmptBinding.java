/*
 * Wraps native_ad_express_empt, a ConstraintLayout root holding an ad_tirp_text label and a
 * native_ad_express_container frame. inflate builds the tree, optionally attaches it to a parent,
 * and delegates to bind. bind checks the label, casts the root as adView, checks the frame, and
 * returns a binding that holds the root. The first absent child is reported by resource name in a
 * NullPointerException.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class NativeAdExpressEmptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private NativeAdExpressEmptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adTirpText, @NonNull ConstraintLayout adView,
      @NonNull FrameLayout nativeAdExpressContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdExpressEmptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdExpressEmptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; with attachToParent true, the addView call below
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.native_ad_express_empt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdExpressEmptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a null result breaks out with id naming the absent
      // view.
      id = R.id.ad_tirp_text;
      TextView adTirpText = rootView.findViewById(R.id.ad_tirp_text);
      if (adTirpText == null) {
        break missingId;
      }

      // The root serves as adView. This cast follows the label check, so a missing ad_tirp_text is
      // reported before a root that is not a ConstraintLayout.
      ConstraintLayout adView = (ConstraintLayout) rootView;

      id = R.id.native_ad_express_container;
      FrameLayout nativeAdExpressContainer = rootView.findViewById(R.id.native_ad_express_container);
      if (nativeAdExpressContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is passed as rootView and again as
      // adView.
      return new NativeAdExpressEmptBinding((ConstraintLayout) rootView, adTirpText, adView,
          nativeAdExpressContainer);
    }
    // id is ad_tirp_text or native_ad_express_container, whichever was looked up last and came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
