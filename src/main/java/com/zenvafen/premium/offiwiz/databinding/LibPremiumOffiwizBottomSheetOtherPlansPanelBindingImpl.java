/*
 * Binds a layout whose root LinearLayout holds three included purchase-item layouts, each with its
 * own child binding, and sends one option object to each. Setters store the new value, raise a bit
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, pushes only the changed options into layoutWeek, layoutMonth or layoutYear, and
 * then flushes the children at once. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * passed down to the three children, so the parent and its includes stay in step.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Passes the weekly, monthly and yearly options to their purchase buttons.
 */
public class LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl extends LibPremiumOffiwizBottomSheetOtherPlansPanelBinding  {

    /**
     * Describes the included layouts: three copies of the same purchase-item layout, all placed
     * inside the root view at binding slot 0.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the number of binding slots, which are the root plus three includes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The three includes go to slots 1, 2 and 3 of the array that mapBindings fills, and the
        // private constructor casts those slots.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_item_purchase", "lib_premium_offiwiz_item_purchase", "lib_premium_offiwiz_item_purchase"},
            new int[] {1, 2, 3},
            new int[] {com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase});
        // No view other than the root and the includes is looked up by id.
        sViewsWithIds = null;
    }

    public LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count: the three child bindings are watched as local fields 0,
        // 1 and 2, which match the cases in onFieldChange. Slots 2, 1 and 3 are passed in the
        // order the base constructor declares its parameters.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[2]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[1]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[3]
            );
        // Registering each include as a contained binding routes its changes to onFieldChange.
        setContainedBinding(this.layoutWeek);
        setContainedBinding(this.layoutMonth);
        setContainedBinding(this.layoutYear);
        this.bottomSheet.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on that view find
        // it.
        setRootTag(root);
        // This runs after the field initializers, so it replaces the all-ones starting value of
        // mDirtyFlags with the single 0x40 bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets flag 6 (0x40), which is part of every mask in executeBindings (0x50, 0x48 and 0x60), so
     * the next pass pushes all three options even if none was set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutWeek.invalidateAll();
        layoutMonth.invalidateAll();
        layoutYear.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or any included child still has work. The own check takes
     * the lock because the setters write mDirtyFlags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWeek.hasPendingBindings()) {
            return true;
        }
        if (layoutMonth.hasPendingBindings()) {
            return true;
        }
        if (layoutYear.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry by BR id. Ids this layout does not declare return false, so a caller can tell
     * an unknown variable from one that was set. A value of the wrong class throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.optionMonth == variableId) {
            setOptionMonth((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionWeek == variableId) {
            setOptionWeek((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionYear == variableId) {
            setOptionYear((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the option, sets flag 3 (0x8) and notifies BR.optionMonth. The view changes only on
     * the next executeBindings, where 0x8 matches mask 0x48 and layoutMonth receives the value. A
     * null value is passed on as null.
     */
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 4 (0x10). With dirty flags of 0x10, 0x10 & 0x50 is 0x10, so only
     * layoutWeek is updated.
     */
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 5 (0x20), which mask 0x60 matches for layoutYear.
     */
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutWeek.setLifecycleOwner(lifecycleOwner);
        layoutMonth.setLifecycleOwner(lifecycleOwner);
        layoutYear.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field id is the index fixed by the field count of 3 in the constructor. Any other
     * id returns false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWeek((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) object, fieldId);
            case 1 :
                return onChangeLayoutMonth((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) object, fieldId);
            case 2 :
                return onChangeLayoutYear((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the child (BR._all) sets flag 0 and returns true to ask for a
     * rebind. Any other field id returns false.
     */
    private boolean onChangeLayoutWeek(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding LayoutWeek, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeLayoutWeek, using flag 1 (0x2).
     */
    private boolean onChangeLayoutMonth(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding LayoutMonth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeLayoutWeek, using flag 2 (0x4).
     */
    private boolean onChangeLayoutYear(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding LayoutYear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the pass
        // therefore sets fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every child gets the value that was current at
        // this point.
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;

        // Mask 0x50 combines flag 6 (full invalidation) with flag 4 (optionWeek). The next two
        // masks pair flag 6 with flags 3 and 5.
        if ((dirtyFlags & 0x50L) != 0) {

            this.layoutWeek.setOption(optionWeek);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.layoutMonth.setOption(optionMonth);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.layoutYear.setOption(optionYear);
        }
        // Runs each child's pending bindings now, so the options just set reach the child views in
        // this same pass.
        executeBindingsOn(layoutWeek);
        executeBindingsOn(layoutMonth);
        executeBindingsOn(layoutYear);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWeek
        flag 1 (0x2L): layoutMonth
        flag 2 (0x4L): layoutYear
        flag 3 (0x8L): optionMonth
        flag 4 (0x10L): optionWeek
        flag 5 (0x20L): optionYear
        flag 6 (0x40L): null
    flag mapping end*/
}
