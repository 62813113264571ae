/*
 * Inflates or binds the family weather tag screen and keeps typed references to its RelativeLayout
 * root, three RecyclerViews, a back ImageView and a ShapeTextView. Both inflate overloads end in
 * bind. bind looks up each child by ID in a fixed order and builds the binding only once all five
 * are found. The first absent view stops the search and is reported by its resource name.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.zenvora.qqtq.R;

/**
 * A view binding class implementation for the fragment_family_weather_tag layout file
 * @see R.layout.fragment_family_weather_tag
 */
public final class FragmentFamilyWeatherTagBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView addressRecyclerView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ShapeTextView editCompleteButton;

    @NonNull
    public final RecyclerView familyImageRecyclerView;

    @NonNull
    public final RecyclerView tagRecyclerView;

    private FragmentFamilyWeatherTagBinding(@NonNull RelativeLayout rootLayout,
                                            @NonNull RecyclerView addressRecyclerView, @NonNull ImageView backButton,
                                            @NonNull ShapeTextView editCompleteButton,
                                            @NonNull RecyclerView familyImageRecyclerView,
                                            @NonNull RecyclerView tagRecyclerView) {
        this.rootLayout = rootLayout;
        this.addressRecyclerView = addressRecyclerView;
        this.backButton = backButton;
        this.editCompleteButton = editCompleteButton;
        this.familyImageRecyclerView = familyImageRecyclerView;
        this.tagRecyclerView = tagRecyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentFamilyWeatherTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyWeatherTagBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the inflater return the layout's own root
        // rather than the parent, while a non-null parent still supplies layout params; addView
        // then attaches it. A true flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_family_weather_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFamilyWeatherTagBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before searching, so a break out of this labeled block
        // leaves id naming the missing view. If btn_edit_complete is absent, the first two lookups
        // succeed, id holds R.id.btn_edit_complete, and the message ends with
        // id/btn_edit_complete.
        missingId: {
            id = R.id.addressRecyclerView;
            RecyclerView addressRecyclerView = rootView.findViewById(id);
            if (addressRecyclerView == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btn_edit_complete;
            ShapeTextView editCompleteButton = rootView.findViewById(id);
            if (editCompleteButton == null) {
                break missingId;
            }

            id = R.id.familyImageRecyclerView;
            RecyclerView familyImageRecyclerView = rootView.findViewById(id);
            if (familyImageRecyclerView == null) {
                break missingId;
            }

            id = R.id.tagRecyclerView;
            RecyclerView tagRecyclerView = rootView.findViewById(id);
            if (tagRecyclerView == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null views.
            return new FragmentFamilyWeatherTagBinding((RelativeLayout) rootView, addressRecyclerView,
                    backButton, editCompleteButton, familyImageRecyclerView, tagRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
