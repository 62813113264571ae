/*
 * Inflates dialog_family_edit_tag and checks for five required views, two TextViews for actions,
 * an ImageView, an EditText and a failure TextView, before returning a binding over the root
 * LinearLayout. Each inflate path calls bind, which stops at the first missing id and throws with
 * its resource name.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvora.qqtq.R;

public final class DialogFamilyEditTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is the only caller and runs it only when all five lookups are non-null.
   */
  private DialogFamilyEditTagBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSaveTag, @NonNull ImageView editDelete, @NonNull EditText editTag,
      @NonNull TextView tvFail) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false returns the inflated root itself; the later addView does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_family_edit_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyEditTagBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: btn_cancel, btn_save_tag, edit_delete, edit_tag, tv_fail,
    // and a break on any null skips the rest.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_tag;
      TextView btnSaveTag = rootView.findViewById(id);
      if (btnSaveTag == null) {
        break missingId;
      }

      id = R.id.edit_delete;
      ImageView editDelete = rootView.findViewById(id);
      if (editDelete == null) {
        break missingId;
      }

      id = R.id.edit_tag;
      EditText editTag = rootView.findViewById(id);
      if (editTag == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogFamilyEditTagBinding((LinearLayout) rootView, btnCancel, btnSaveTag,
          editDelete, editTag, tvFail);
    }
    // Example: if edit_tag is absent, the first three lookups pass, id is left as R.id.edit_tag,
    // and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
