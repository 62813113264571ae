/*
 * Connects the home fragment layout's views to typed fields. A static table gives each view id a
 * slot, mapBindings scans the view tree into a 15-slot array, and the constructor casts the
 * entries and passes them to the superclass in its parameter order. The layout has no variables or
 * expressions, so binding only tracks a dirty bit under the instance lock: invalidateAll sets the
 * bit and schedules a rebind, and executeBindings clears it.
 */
package com.vallalio.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvora.qqtq.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 index the array that mapBindings fills. Slot 0 is left for the root, which
        // the constructor reads as the refresh layout. One entry uses an id from com.vallaria.ad.R
        // instead of this package's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_local_pager, 1);
        sViewsWithIds.put(R.id.view_top_bg, 2);
        sViewsWithIds.put(R.id.cl_top_local, 3);
        sViewsWithIds.put(R.id.cl_local_name, 4);
        sViewsWithIds.put(R.id.tv_current_city, 5);
        sViewsWithIds.put(R.id.img_my_local, 6);
        sViewsWithIds.put(R.id.img_add_local_weather, 7);
        sViewsWithIds.put(com.vallaria.ad.R.id.btn_share, 8);
        sViewsWithIds.put(R.id.ll_point_indicator, 9);
        sViewsWithIds.put(R.id.cl_refresh_state, 10);
        sViewsWithIds.put(R.id.img_refresh_state, 11);
        sViewsWithIds.put(R.id.tv_refresh_tips, 12);
        sViewsWithIds.put(R.id.point_indicator, 13);
        sViewsWithIds.put(R.id.view_add_local_area, 14);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 is one more than the highest slot (14), so the root and every mapped
        // view fit. sIncludes is null because no included layouts are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor parameters. For example,
        // bindings[8] (btn_share) comes first because that parameter comes first, and a mismatched
        // type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (View) bindings[2]
            );
        // Clears the root view's tag and then records this binding on the root. invalidateAll runs
        // last so the first bind is scheduled only after every field is set.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
