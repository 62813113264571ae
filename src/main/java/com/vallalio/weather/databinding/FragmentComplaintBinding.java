/*
 * Typed handle for the complaint layout, built on the data binding library, with a bindable status
 * value held in mStatus. Every static factory ends in either ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with this layout's id, and the result is cast to this type. The
 * deprecated overloads take an explicit binding component. The others supply
 * DataBindingUtil.getDefaultComponent() and then delegate to a deprecated overload.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.vallalio.weather.utils.RatingBar;
import com.zenvora.qqtq.R;

/** Bindings for fragment_complaint.xml */
public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull public final TextView payFreePopTitle;
  @NonNull public final ImageView imageRemove;
  @NonNull public final EditText editContent;
  @NonNull public final View lineOp;
  @NonNull public final RatingBar ratingBar;
  @NonNull public final ShapeRecyclerView recyclerView;
  @NonNull public final TextInputEditText textInputEditText;
  @NonNull public final TextView textView4;
  @NonNull public final TextView tvStatus;
  /**
   * Backing value for the layout's status variable. It is an Integer, so it can be null until a
   * value is set.
   */
  @Bindable protected Integer mStatus;

  /**
   * Stores nine of the fourteen view arguments. complaint is stored as payFreePopTitle and input
   * as editContent. scrollView, llSubmitLayout, textInputLayout, selectButton and submitButton are
   * accepted but not kept.
   */
  protected FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView complaint,
      ImageView imageRemove, EditText input, View lineOp,
      LinearLayout scrollView, LinearLayout llSubmitLayout, RatingBar ratingBar,
      ShapeRecyclerView recyclerView, TextInputLayout textInputLayout,
      TextInputEditText textInputEditText, TextView selectButton,
      TextView submitButton, TextView textView4, TextView tvStatus) {
    // The superclass receives the root and local field count before any field is set, as Java
    // requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.payFreePopTitle = complaint;
    this.imageRemove = imageRemove;
    this.editContent = input;
    this.lineOp = lineOp;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.textInputEditText = textInputEditText;
    this.textView4 = textView4;
    this.tvStatus = tvStatus;
  }

  @Deprecated
  public static FragmentComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from the layout id. The cast succeeds only if that binding
    // is of this type.
    return (FragmentComplaintBinding) ViewDataBinding.bind(component, view, R.layout.fragment_complaint);
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return (FragmentComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, parent,
        attachToParent, component);
  }

  /**
   * Delegates to the deprecated overload, using the default component.
   */
  public static FragmentComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller is responsible for adding
    // the root to a container.
    return (FragmentComplaintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_complaint, null,
        false, component);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, keeping the parent and
    // attach flag as given.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which inflates without a parent and
    // without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
