/*
 * Concrete binding for the main fragment layout, with no variables and no observed fields. The
 * constructor maps ids in the view tree into slots, passes three of them to the base, tags the
 * root and marks everything dirty. executeBindings then only clears that mark, and
 * hasPendingBindings reports dirtyFlags, read under this object's lock.
 */
package com.vallalio.weather.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vallaria.ad.R;
import com.vallaria.common.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FragmentMainBindingImpl extends FragmentMainBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 0 is the root, and slots 1 to 3 match the casts in the constructor; view_pager uses
        // the com.vallaria.ad R class and the other two use the app's.
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(com.zenvora.qqtq.R.id.tab_indicator, 2);
        viewIdMap.put(com.zenvora.qqtq.R.id.img_huawei_trip, 3);
    }

    /**
     * Starts at -1, so bindings count as pending even before invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 ,(android.widget.ImageView) bindings[3]
                ,(net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
                ,(com.vallaria.common.widget.CustomViewPager) bindings[1]
                );

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
      synchronized (this) {
        // With nothing to bind, running the bindings just clears the dirty mark, so
        // hasPendingBindings returns false until the next invalidateAll.
        dirtyFlags = 0l;
      }

    }


    @Override
    public void invalidateAll() {
      synchronized(this) {
          dirtyFlags = 1l;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // The base was told there are zero local fields, so no field change calls for a rebind.
        return false;
    }
}
