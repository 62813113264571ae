/*
 * Binds the video network tips layout: a LinearLayout root with one required description text
 * view. inflate creates the tree and calls bind. bind returns a binding when the description view
 * is found and otherwise throws a NullPointerException naming its id.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

public final class VideoNetTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private VideoNetTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done manually below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.video_net_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNetTipsBinding bind(@NonNull View rootView) {
    int id;
    // This block holds a single lookup, so a break always means tv_desc was missing and the error
    // names it.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new VideoNetTipsBinding((LinearLayout) rootView, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
