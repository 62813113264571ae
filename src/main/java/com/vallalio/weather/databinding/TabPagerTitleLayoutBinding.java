/*
 * Binds the tab title layout. The inflate methods build the view tree and pass it to bind, which
 * looks up the icon, PAG animation and title views by id. bind returns a binding only when all
 * three are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallaria.ad.R;

import org.libpag.PAGView;

public final class TabPagerTitleLayoutBinding implements ViewBinding {
  /**
   * Only the root is kept, and getRoot returns it. It is the inflated view, cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reached only from bind, after every child lookup has succeeded. The child views are received
   * here, but only the root is stored.
   */
  private TabPagerTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull PAGView pagView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params generated from a parent.
   */
  @NonNull
  public static TabPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching is done
    // by hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(com.zenvora.qqtq.R.layout.tab_pager_title_layout, parent, false);
    // If the flag is true but parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that was not
    // found. For example, if iv_icon resolves but pag_view does not, id equals the pag_view id and
    // the error message names that resource.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zenvora.qqtq.R.id.pag_view;
      PAGView pagView = rootView.findViewById(id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TabPagerTitleLayoutBinding((ConstraintLayout) rootView, ivIcon, pagView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
