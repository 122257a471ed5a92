/*
 * Binds the five detail rows of the details layout, one PremiumDetailBinding per
 * SizeAwareTextView. Each setter sets one bit from 0x1 to 0x10, and invalidateAll sets 0x20.
 * executeBindings clears the flags and redraws only the rows whose bit, or the full bit, is set,
 * by calling setPremiumDetail. Details are not observed, so a row changes only when its variable
 * is replaced.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Binding of layout/lib_premium_offiwiz_layout_details: five detail rows.
 */
public class LibPremiumOffiwizLayoutDetailsBindingImpl extends LibPremiumOffiwizLayoutDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibPremiumOffiwizLayoutDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 means six tagged views: index 0 is the root LinearLayout and indices 1 to
        // 5 are the rows in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLayoutDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable inside a detail is watched, so changing a detail
        // object in place does not redraw its row.
        super(bindingComponent, root, 0
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[1]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[3]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[4]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after the mapping, because they were only needed to locate the views.
        this.mboundView0.setTag(null);
        this.textViewDetail1.setTag(null);
        this.textViewDetail2.setTag(null);
        this.textViewDetail3.setTag(null);
        this.textViewDetail4.setTag(null);
        this.textViewDetail5.setTag(null);
        setRootTag(root);
        // The constructor ends with a full invalidation, so every row is bound once, even for
        // details that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every row mask below (0x21 through 0x30), so a full invalidation
                // redraws all five rows.
                mDirtyFlags = 0x20L;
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
        // Ids are checked in order. Any id that is not one of the five details returns false.
        if (BR.detail1 == variableId) {
            setDetail1((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail2 == variableId) {
            setDetail2((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail3 == variableId) {
            setDetail3((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail4 == variableId) {
            setDetail4((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else if (BR.detail5 == variableId) {
            setDetail5((com.sellevex.premium.visual.PremiumDetailBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            // Each detail has its own bit: detail1 0x1, detail2 0x2, detail3 0x4, detail4 0x8 and
            // detail5 0x10. This lets executeBindings redraw just that row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }

    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }

    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }

    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so every field-change
        // notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock keeps bits set during the update for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;

        // 0x21 is detail1's bit plus the full bit. For example, after only setDetail3 the flags
        // are 0x4, so only the 0x24 test passes and only row three is redrawn.
        if ((dirtyFlags & 0x21L) != 0) {

            // The detail is passed even when null, so the adapter decides how an empty row looks.
            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumDetail(this.textViewDetail1, detail1);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumDetail(this.textViewDetail2, detail2);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumDetail(this.textViewDetail3, detail3);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumDetail(this.textViewDetail4, detail4);
        }
        // 0x30 combines detail5's bit 0x10 with the full bit 0x20.
        if ((dirtyFlags & 0x30L) != 0) {

            com.priridex.premium.view.PriridexBindingAdaptersKt.setPremiumDetail(this.textViewDetail5, detail5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detail1
        flag 1 (0x2L): detail2
        flag 2 (0x4L): detail3
        flag 3 (0x8L): detail4
        flag 4 (0x10L): detail5
        flag 5 (0x20L): null
    flag mapping end*/
}
