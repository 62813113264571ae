/*
 * Binds the item_recycler_today_in_history layout. The inflate overloads build the view tree and
 * pass its root to bind, which checks that five required child views exist and wraps the root in a
 * binding. bind looks the children up one at a time and stops at the first one absent, throwing a
 * NullPointerException that names that id. The binding keeps the root view, and getRoot returns
 * it.
 */
package com.vallalio.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.zenvora.qqtq.R;

public final class ItemRecyclerTodayInHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemRecyclerTodayInHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeImageView imgHead, @NonNull TextView tvHistoryContent,
            @NonNull TextView tvHistoryDate, @NonNull TextView tvHistoryTitle,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate View and bind with {@code ItemRecyclerTodayInHistoryBinding}
     */
    @NonNull
    public static ItemRecyclerTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate View and bind with {@code ItemRecyclerTodayInHistoryBinding}.
     * If {@code true}, then {@code parent} add the inflate {@code View} into and bind with {@code ItemRecyclerTodayInHistoryBinding}.
     * If {@code false}, then the inflate {@code View} just bind with {@code ItemRecyclerTodayInHistoryBinding}.
     */
    @NonNull
    public static ItemRecyclerTodayInHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root. Attaching is done below instead, so attachToParent true needs a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.item_recycler_today_in_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind an existing {@code View} to {@code ItemRecyclerTodayInHistoryBinding}.
     */
    @NonNull
    public static ItemRecyclerTodayInHistoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned just before each lookup. When a lookup returns null and control falls
        // through to the break, id holds exactly the missing view's id.
        missingId: {
            id = R.id.img_head;
            ShapeImageView imgHead = rootView.findViewById(id);
            if (imgHead != null) {
                id = R.id.tv_history_content;
                TextView tvHistoryContent = rootView.findViewById(id);
                if (tvHistoryContent != null) {
                    id = R.id.tv_history_date;
                    TextView tvHistoryDate = rootView.findViewById(id);
                    if (tvHistoryDate != null) {
                        id = R.id.tv_history_title;
                        TextView tvHistoryTitle = rootView.findViewById(id);
                        if (tvHistoryTitle != null) {
                            id = R.id.tv_number;
                            TextView tvNumber = rootView.findViewById(id);
                            if (tvNumber != null) {
                                // The root must itself be a ConstraintLayout; any other root type
                                // makes this cast throw ClassCastException even after all five
                                // children were found.
                                return new ItemRecyclerTodayInHistoryBinding((ConstraintLayout) rootView, imgHead,
                                        tvHistoryContent, tvHistoryDate, tvHistoryTitle, tvNumber);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Example: if img_head and tv_history_content are found but tv_history_date is not, id is
        // R.id.tv_history_date here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
