/*
 * Inflates or wraps the dialog_swip_up_guide_view layout, whose ConstraintLayout root doubles as
 * the rootLayout child. Only ll_step_three and the PAGView pag_player are looked up. bind throws
 * naming the first of those two that is absent.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

import org.libpag.PAGView;

public final class DialogSwipUpGuideViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogSwipUpGuideViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llStepThree,
      @NonNull PAGView pagPlayer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens in the next step,
    // and only if asked.
    View root = inflater.inflate(R.layout.dialog_swip_up_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwipUpGuideViewBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      // rootLayout is the root itself rather than a lookup, so it needs no null check. A root that
      // is not a ConstraintLayout throws ClassCastException here, before either lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_step_three;
      LinearLayout llStepThree = rootView.findViewById(id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.pag_player;
      // The view under pag_player must be an org.libpag PAGView, because the assignment casts to
      // that type.
      PAGView pagPlayer = rootView.findViewById(id);
      if (pagPlayer == null) {
        break missingId;
      }

      return new DialogSwipUpGuideViewBinding((ConstraintLayout) rootView, rootLayout, llStepThree,
          pagPlayer);
    }
    // id is either ll_step_three or pag_player here, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
