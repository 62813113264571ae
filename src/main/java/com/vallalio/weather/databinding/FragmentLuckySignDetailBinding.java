/*
 * Binds the lucky-sign detail layout, whose root is a ConstraintLayout. inflate builds the view
 * tree from the layout resource and passes it to bind, which checks twenty required child views by
 * id in a fixed order and throws on the first one that is absent. Only the root and the back image
 * are kept as fields. A layout that renames or drops any of the twenty ids fails at bind time, not
 * later when a view is used.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

public final class FragmentLuckySignDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Receives every view found by bind, in lookup order, but stores only the root and imgBack; the
   * rest are checked for presence and then dropped.
   */
  private FragmentLuckySignDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageView84, @NonNull ImageView imgBack, @NonNull ImageView imgIcon,
      @NonNull ShapeConstraintLayout shapeImageView3, @NonNull TextView textView125,
      @NonNull ShapeTextView textView137, @NonNull ShapeTextView textView139,
      @NonNull TextView tvCharacter, @NonNull TextView tvColor, @NonNull ShapeTextView tvDate,
      @NonNull TextView tvGuardianAngel, @NonNull TextView tvHouse, @NonNull TextView tvIntroduce,
      @NonNull TextView tvJewel, @NonNull TextView tvLuckNumber, @NonNull ShapeTextView tvName,
      @NonNull TextView tvStar, @NonNull TextView tvStats, @NonNull TextView tvTrait,
      @NonNull TextView tvYinYang) {
    this.rootView = rootView;
    this.imgBack = imgBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckySignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckySignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the view; the add below runs only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lucky_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckySignDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.imageView84;
      // This id is looked up as a ConstraintLayout, whatever its name suggests; a view of an
      // unrelated type under this id fails the cast on assignment.
      ConstraintLayout imageView84 = rootView.findViewById(id);
      if (imageView84 == null) {
        break missingId;
      }

      // img_back, img_icon and tv_name are taken from the com.vallaria.ad R class while the rest use
      // the app's; each must match the id actually used in the layout.
      id = com.vallaria.ad.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.shapeImageView3;
      // The same holds for shapeImageView3, which must be a ShapeConstraintLayout; the local is
      // named shapeView but is passed as the shapeImageView3 argument.
      ShapeConstraintLayout shapeView = rootView.findViewById(id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = rootView.findViewById(id);
      if (textView125 == null) {
        break missingId;
      }

      // textView137, textView139, tv_date and tv_name must be ShapeTextView instances, unlike the
      // other text ids, or the cast on assignment fails.
      id = R.id.textView137;
      ShapeTextView textView137 = rootView.findViewById(id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView139;
      ShapeTextView textView139 = rootView.findViewById(id);
      if (textView139 == null) {
        break missingId;
      }

      id = R.id.tv_character;
      TextView tvCharacter = rootView.findViewById(id);
      if (tvCharacter == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_guardian_angel;
      TextView tvGuardianAngel = rootView.findViewById(id);
      if (tvGuardianAngel == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = rootView.findViewById(id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_jewel;
      TextView tvJewel = rootView.findViewById(id);
      if (tvJewel == null) {
        break missingId;
      }

      id = R.id.tv_luck_number;
      TextView tvLuckNumber = rootView.findViewById(id);
      if (tvLuckNumber == null) {
        break missingId;
      }

      id = com.vallaria.ad.R.id.tv_name;
      ShapeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = rootView.findViewById(id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_trait;
      TextView tvTrait = rootView.findViewById(id);
      if (tvTrait == null) {
        break missingId;
      }

      id = R.id.tv_yin_yang;
      TextView tvYinYang = rootView.findViewById(id);
      if (tvYinYang == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the arguments follow the constructor's order, which
      // matches the lookup order above.
      return new FragmentLuckySignDetailBinding((ConstraintLayout) rootView, imageView84, imgBack,
          imgIcon, shapeView, textView125, textView137, textView139, tvCharacter, tvColor, tvDate,
          tvGuardianAngel, tvHouse, tvIntroduce, tvJewel, tvLuckNumber, tvName, tvStar, tvStats,
          tvTrait, tvYinYang);
    }
    // Only a break reaches here, so id is the first failed lookup; if tv_house is missing, every
    // later id goes unchecked and the message names tv_house in package:id/tv_house form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
