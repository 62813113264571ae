/*
 * Binds the complaint screen's layout through the data binding runtime. A static id table tells
 * mapBindings which array slot each view lands in, and the constructor hands those slots to the
 * superclass before scheduling a first bind. The only live expression is the visibility of
 * tvStatus. setStatus sets dirty bit 0x1 and invalidateAll sets 0x4, and requestRebind then leads
 * to executeBindings. executeBindings takes and clears the flags under the lock and applies the
 * visibility when either bit is set: status 1 shows the view, and any other value or null hides
 * it.
 */
package com.vallalio.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvora.qqtq.R;

public class FragmentComplaintBindingImpl extends FragmentComplaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array that mapBindings fills: slot 0 is the root and
     * slot 1 is tvStatus, neither listed here, and slots 2 to 14 follow this table; some ids come
     * from the com.vallaria.ad R class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_bg, 2);
        sViewsWithIds.put(com.vallaria.ad.R.id.img_back, 3);
        sViewsWithIds.put(R.id.tv_complaint, 4);
        sViewsWithIds.put(R.id.rating_bar, 5);
        sViewsWithIds.put(R.id.tv_rating, 6);
        sViewsWithIds.put(R.id.lv_type, 7);
        sViewsWithIds.put(com.vallaria.ad.R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.lv_describe, 9);
        sViewsWithIds.put(R.id.suggestion_submit_layout, 10);
        sViewsWithIds.put(R.id.suggestion_txet, 11);
        sViewsWithIds.put(com.vallaria.ad.R.id.line, 12);
        sViewsWithIds.put(R.id.information, 13);
        sViewsWithIds.put(R.id.commit, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, indices 0 through 14, matching the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observed fields to track, which is why
        // onFieldChange can return false for every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.vallalio.weather.utils.RatingBar) bindings[5]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were located by their tags during mapping; clearing the tags leaves them
        // untagged once the binding holds direct references.
        this.rootLayout.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x4 bit alone falls inside the 0x5 mask that
                // executeBindings tests, so the next pass reapplies the tvStatus visibility.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is status and id 1 is the view model; any other id changes nothing and
        // returns false.
        if (2 == variableId) {
            setStatus((Integer) variable);
        }
        else if (1 == variableId) {
            setViewModel((com.vallalio.weather.viewmodel.state.ComplaintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable java.lang.Integer Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable routes to setStatus.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.vallalio.weather.viewmodel.state.ComplaintViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setStatus call arriving mid-bind sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer status = mStatus;
        int statusViewVISIBLEViewGONE = 0;
        int safeUnboxStatus = 0;
        boolean vieStatus = false;

        // safeUnbox turns a null status into 0, so null hides the view exactly as 0 does.
        if ((dirtyFlags & 0x5L) != 0) {



                // read status
                safeUnboxStatus = androidx.databinding.ViewDataBinding.safeUnbox(status);
                // read status == 1
                vieStatus = (safeUnboxStatus) == (1);
            // Bits 0x10 and 0x8 record which branch was taken, in the local copy only.
            if((dirtyFlags & 0x5L) != 0) {
                if(vieStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read status == 1 ? View.VISIBLE : View.GONE
                statusViewVISIBLEViewGONE = ((vieStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: status 1 gives View.VISIBLE, while status 2 or null gives View.GONE; with
        // neither bit 0x1 nor 0x4 set, the view keeps its current visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvStatus.setVisibility(statusViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
