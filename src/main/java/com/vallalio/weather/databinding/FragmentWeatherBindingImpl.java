/*
 * Concrete data binding for the weather layout. A static table maps twenty-five view ids to slots
 * 1 through 25, and mapBindings fills a twenty-six-slot array with the root in slot 0. The private
 * constructor casts each slot into the abstract base constructor's parameters. No variables or
 * observable fields are bound, so a rebind only clears the dirty flags, which are read and written
 * under a lock on this.
 */
package com.vallalio.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvora.qqtq.R;

public class FragmentWeatherBindingImpl extends FragmentWeatherBinding {

    /**
     * Set to null in the static block, so mapBindings receives no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The key is a view id, and the value is the slot in the bindings array that mapBindings
        // fills with the view carrying that id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root; numbering starts at 1 and runs to 25 without gaps.
        sViewsWithIds.put(R.id.ns_content, 1);
        sViewsWithIds.put(R.id.ll_15_day_weather, 2);
        sViewsWithIds.put(R.id.tv_top_time, 3);
        sViewsWithIds.put(R.id.rv_fifteen_day_calendar, 4);
        sViewsWithIds.put(R.id.cl_center_content, 5);
        sViewsWithIds.put(R.id.cl_select_weather_info, 6);
        sViewsWithIds.put(R.id.tv_range_tempe, 7);
        sViewsWithIds.put(R.id.img_weather_mark, 8);
        sViewsWithIds.put(R.id.tv_weather_describe1, 9);
        sViewsWithIds.put(R.id.tv_weather_describe2, 10);
        sViewsWithIds.put(R.id.sp_cl_time, 11);
        sViewsWithIds.put(R.id.tv_big_time, 12);
        sViewsWithIds.put(R.id.tv_small_time, 13);
        sViewsWithIds.put(R.id.tv_suitable, 14);
        sViewsWithIds.put(R.id.img_suitable, 15);
        sViewsWithIds.put(R.id.tv_avoid, 16);
        sViewsWithIds.put(R.id.img_avoid, 17);
        // ad_container and tv_title come from com.vallaria.ad.R, so that resource set must keep these
        // names.
        sViewsWithIds.put(com.vallaria.ad.R.id.ad_container, 18);
        sViewsWithIds.put(R.id.img_festival, 19);
        sViewsWithIds.put(R.id.rv_festival, 20);
        sViewsWithIds.put(R.id.cl_top_root, 21);
        sViewsWithIds.put(R.id.view_top_bg, 22);
        sViewsWithIds.put(R.id.img_local, 23);
        sViewsWithIds.put(com.vallaria.ad.R.id.tv_title, 24);
        sViewsWithIds.put(R.id.btn_back, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentWeatherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array size: twenty-five mapped views plus the root at slot 0. Example: the
        // view with id tv_range_tempe lands in bindings[7] and becomes the tvRangeTempe argument
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 18
        // (ad_container) comes first as adContainer and slot 25 (btn_back) second; the 0 passed
        // before them is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag on the root view from the layout; setRootTag then stores this binding on
        // root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set, including the all-ones initial value, with
                // the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing; the result is true for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only resets the flags, which ends the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    // dirty flag，初始为全部置位
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
