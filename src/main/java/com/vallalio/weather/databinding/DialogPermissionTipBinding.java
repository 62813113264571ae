/*
 * Inflates or wraps the dialog_permission_tip layout, whose root must be a FrameLayout, and
 * requires three children: cl_root, tv_permission_text and tv_permission_title. The inflate
 * overloads defer to bind, which stops at the first id that is not found and throws with its
 * resource name.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class DialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogPermissionTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull TextView tvPermissionText, @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // without adding it. The addView below then attaches it only on request.
    View root = inflater.inflate(R.layout.dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipBinding bind(@NonNull View rootView) {
    // On the first missing view, jump out with its id and report it below.
    int id;
    missingId: {
      id = R.id.cl_root;
      // cl_root must be a LinearLayout in this layout; the assignment casts whatever view carries
      // that id.
      LinearLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_permission_text;
      TextView tvPermissionText = rootView.findViewById(id);
      if (tvPermissionText == null) {
        break missingId;
      }

      // The title id comes from com.vallaria.ad.R, unlike the other two ids.
      id = com.vallaria.ad.R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // Only the FrameLayout root is kept. The three looked-up views serve to prove that the
      // layout has them.
      return new DialogPermissionTipBinding((FrameLayout) rootView, clRoot, tvPermissionText,
          tvPermissionTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
