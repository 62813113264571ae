/*
 * Concrete binding for fragment_home2 that locates the layout's views by ID and tracks one
 * pending-rebind flag. The constructor collects the views into a fourteen-slot array and casts
 * each slot into the matching superclass field. It then tags the root and marks the binding dirty.
 * No variables or observable fields are bound, so executeBindings only clears the flag.
 */
package com.vallalio.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvora.qqtq.R;

public class FragmentHome2BindingImpl extends FragmentHome2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 1 to 13 of the array that mapBindings fills. Slot 0 is not listed
        // here; the constructor reads it as the root SmartRefreshLayout, which is why the array
        // has 14 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_local_pager, 1);
        sViewsWithIds.put(R.id.cl_top_local, 2);
        sViewsWithIds.put(R.id.view_top_bg, 3);
        sViewsWithIds.put(R.id.cl_local_name, 4);
        sViewsWithIds.put(R.id.tv_current_city, 5);
        sViewsWithIds.put(R.id.img_my_local, 6);
        sViewsWithIds.put(R.id.img_add_local_weather, 7);
        sViewsWithIds.put(R.id.ll_point_indicator, 8);
        sViewsWithIds.put(R.id.cl_refresh_state, 9);
        sViewsWithIds.put(R.id.img_refresh_state, 10);
        sViewsWithIds.put(R.id.tv_refresh_tips, 11);
        sViewsWithIds.put(R.id.point_indicator, 12);
        sViewsWithIds.put(R.id.view_add_local_area, 13);
    }

    public FragmentHome2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHome2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observable local fields, which fits onFieldChange ignoring every
        // change. Slot indexes here must match the sViewsWithIds table, or a cast will fail or a
        // field will get the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the root's plain tag, then setRootTag records this binding on the root so the
        // binding can later be found from the view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so a pending binding exists from
        // construction onward.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1L is the only flag this class sets.
                // Reads and writes of dirtyFlags happen under the instance lock.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // dirtyFlags starts as all ones, so this reports true even before invalidateAll has run.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step, since no expressions are bound. After it,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
