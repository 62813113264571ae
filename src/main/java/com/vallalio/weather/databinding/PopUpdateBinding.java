/*
 * Inflates the pop_update layout and verifies that it holds all eight views the update popup uses,
 * wrapped in a ViewBinding. Both inflate overloads feed the inflated root into bind, which looks
 * up each view by id in a fixed order and throws on the first one missing. Only the root
 * ConstraintLayout is stored, so children are reached through getRoot().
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

import com.vallalio.weather.ui.widget.UpdateProgressView;
import com.vallaria.ad.R;

public final class PopUpdateBinding implements ViewBinding {
    /**
     * The single retained reference, returned unchanged by getRoot().
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All eight looked-up views are passed in, but only rootView is assigned.
     */
    private PopUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelTv,
            @NonNull TextView confirmTv, @NonNull TextView tipsTv,
            @NonNull TextView updateInfoTv, @NonNull ImageView updateIv,
            @NonNull UpdateProgressView updatePv, @NonNull TextView versionTv,
            @NonNull TextView waitTv) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and without attaching, so the root has no parent-derived layout
     * params and the caller must place it.
     */
    @NonNull
    public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the fully qualified R class while cancel_tv and confirm_tv come
        // from the imported one; attachment is never requested here, so the inflated root is
        // returned and attached manually below.
        View root = inflater.inflate(com.zenvora.qqtq.R.layout.pop_update, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopUpdateBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so a break leaves it naming the first missing view in this
        // order; if cancel_tv and wait_tv are both absent, cancel_tv is reported.
        missingId: {
            id = R.id.cancel_tv;
            // The result type is fixed by the assignment, so an element with this id that is not
            // an ImageView throws ClassCastException instead of yielding null.
            ImageView cancelTv = rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = rootView.findViewById(id);
            if (confirmTv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.tips_tv;
            TextView tipsTv = rootView.findViewById(id);
            if (tipsTv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.update_info_tv;
            TextView updateInfoTv = rootView.findViewById(id);
            if (updateInfoTv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.update_iv;
            ImageView updateIv = rootView.findViewById(id);
            if (updateIv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.update_pv;
            UpdateProgressView updatePv = rootView.findViewById(id);
            if (updatePv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.version_tv;
            TextView versionTv = rootView.findViewById(id);
            if (versionTv == null) {
                break missingId;
            }

            id = com.zenvora.qqtq.R.id.wait_tv;
            TextView waitTv = rootView.findViewById(id);
            if (waitTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded; a root that is not a
            // ConstraintLayout fails at this cast.
            return new PopUpdateBinding((ConstraintLayout) rootView, cancelTv, confirmTv, tipsTv,
                    updateInfoTv, updateIv, updatePv, versionTv, waitTv);
        }
        // The missing id's full package:type/entry resource name becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
