/*
 * Binds the lucky-sign fragment layout. inflate builds the view tree and passes it to bind, which
 * checks seven required child views by id and throws on the first one that is absent. Callers get
 * only the root and the back image, and the remaining lookups make binding fail fast on a layout
 * that lacks them.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class FragmentLuckySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  private FragmentLuckySignBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView82,
      @NonNull ImageView imgBack, @NonNull ImageView imgBanner, @NonNull ImageView imgRandomIcon,
      @NonNull RecyclerView rv, @NonNull ShapeTextView textView123,
      @NonNull ShapeTextView textView124) {
    this.rootView = rootView;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.fragment_lucky_sign, parent, false);
    // When true, this needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckySignBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.imageView82;
      ImageView imageView82 = rootView.findViewById(id);
      if (imageView82 == null) {
        break missingId;
      }

      // This id comes from the com.vallaria.ad R class, not the app's; both must resolve to the same
      // id in the layout for the lookup to succeed.
      id = com.vallaria.ad.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_banner;
      ImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_random_icon;
      ImageView imgRandomIcon = rootView.findViewById(id);
      if (imgRandomIcon == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.textView123;
      ShapeTextView textView123 = rootView.findViewById(id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView124;
      ShapeTextView textView124 = rootView.findViewById(id);
      if (textView124 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentLuckySignBinding((LinearLayout) rootView, imageView82, imgBack, imgBanner,
          imgRandomIcon, rv, textView123, textView124);
    }
    // Only a break reaches here, so id still holds the failed lookup; with no rv in the layout, id
    // is R.id.rv and the message ends with its name in package:id/rv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
