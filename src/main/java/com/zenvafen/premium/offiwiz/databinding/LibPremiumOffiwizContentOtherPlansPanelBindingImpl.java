/*
 * Implements the content panel binding. The root LinearLayout contains an included details layout
 * and an included purchase-item layout, plus a close image and a text view found by id. Each of
 * the nine setters stores a value, raises its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock. It forwards each of the five details
 * to layoutDetails, and the option to layoutPurchase, when that value's bit or the
 * full-invalidation bit 0x800 is set. Both children share this binding's invalidation, pending
 * check and lifecycle owner, and are flushed at the end of each pass.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Passes the details to the details rows and the free-trial option to the purchase button.
 */
public class LibPremiumOffiwizContentOtherPlansPanelBindingImpl extends LibPremiumOffiwizContentOtherPlansPanelBinding  {

    /**
     * Size 5 covers the root, the two includes and the two views looked up by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The details layout goes to slot 1 and the purchase layout to slot 2 of the mapped array.
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_layout_details", "lib_premium_offiwiz_item_purchase"},
            new int[] {1, 2},
            new int[] {com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_details,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase});
        // Views with ids but no expressions: imageViewClose goes to slot 3 and textViewOtherPlans
        // to slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.imageViewClose, 3);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewOtherPlans, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibPremiumOffiwizContentOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 5-slot array once from the inflated tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizContentOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the details binding and the purchase binding are watched as fields
        // 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding) bindings[1]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Registers both includes as children, so their changes and rebinds pass through this
        // binding.
        setContainedBinding(this.layoutDetails);
        setContainedBinding(this.layoutPurchase);
        // Slot 0 holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil lookups on that view find
        // it.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 0x800, so the first pass forwards every
        // detail and the option.
        invalidateAll();
    }

    /**
     * Bit 0x800 (flag 11) is in all six masks of executeBindings, 0x804 through 0x880. A full
     * invalidation therefore sends every value again, nulls included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        layoutDetails.invalidateAll();
        layoutPurchase.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding's flags are non-zero or while either child still has pending
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDetails.hasPendingBindings()) {
            return true;
        }
        if (layoutPurchase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the nine BR ids this layout declares. An unknown id returns false and its value is
     * ignored. A value of the wrong class throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        else if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else if (BR.optionMonth == variableId) {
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
     * Sets flag 2 (0x4). With dirty flags of 0x4, only mask 0x804 matches, so executeBindings
     * calls layoutDetails.setDetail1 and leaves the other rows alone.
     */
    @Override
    public void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail1) {
        this.mDetail1 = Detail1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.detail1);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 3 (0x8), which mask 0x808 matches.
     */
    @Override
    public void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail2) {
        this.mDetail2 = Detail2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.detail2);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 4 (0x10), which mask 0x810 matches.
     */
    @Override
    public void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail3) {
        this.mDetail3 = Detail3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.detail3);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 5 (0x20), which mask 0x820 matches.
     */
    @Override
    public void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail4) {
        this.mDetail4 = Detail4;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.detail4);
        super.requestRebind();
    }

    /**
     * Same pattern with flag 6 (0x40), which mask 0x840 matches.
     */
    @Override
    public void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding Detail5) {
        this.mDetail5 = Detail5;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail5);
        super.requestRebind();
    }

    /**
     * Sets flag 7 (0x80). Mask 0x880 matches it, and executeBindings then sends the value to
     * layoutPurchase.setOption.
     */
    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    /**
     * Stores the value, sets flag 8 (0x100) and notifies BR.optionMonth.
     */
    @Override
    public void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionMonth) {
        this.mOptionMonth = OptionMonth;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.optionMonth);
        super.requestRebind();
    }

    /**
     * Stores the value, sets flag 9 (0x200) and notifies BR.optionWeek.
     */
    @Override
    public void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionWeek) {
        this.mOptionWeek = OptionWeek;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.optionWeek);
        super.requestRebind();
    }

    /**
     * Stores the value, sets flag 10 (0x400) and notifies BR.optionYear.
     */
    @Override
    public void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding OptionYear) {
        this.mOptionYear = OptionYear;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.optionYear);
        super.requestRebind();
    }

    /**
     * Gives both includes the same owner, so any lifecycle-aware data they observe follows this
     * binding's owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutDetails.setLifecycleOwner(lifecycleOwner);
        layoutPurchase.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the watched field index to its child: 0 is layoutDetails and 1 is layoutPurchase. Any
     * other index returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutDetails((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPurchase((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the details child (BR._all) sets flag 0 and returns true to ask for
     * a rebind. Any other field id returns false.
     */
    private boolean onChangeLayoutDetails(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding LayoutDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeLayoutDetails for the purchase child, using flag 1 (0x2).
     */
    private boolean onChangeLayoutPurchase(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding LayoutPurchase, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags together under the lock, so bits a setter raises during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the forwarded value is the one current when the pass began.
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = mDetail1;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = mDetail2;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = mDetail3;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = mDetail4;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = mDetail5;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = mOptionMonth;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = mOptionWeek;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = mOptionYear;

        // Each mask pairs flag 11 with one setter's flag. A child setter therefore runs only after
        // a full invalidation or a change to that value.
        if ((dirtyFlags & 0x804L) != 0) {

            this.layoutDetails.setDetail1(detail1);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            this.layoutDetails.setDetail2(detail2);
        }
        if ((dirtyFlags & 0x810L) != 0) {

            this.layoutDetails.setDetail3(detail3);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.layoutDetails.setDetail4(detail4);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.layoutDetails.setDetail5(detail5);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.layoutPurchase.setOption(option);
        }
        // Runs the children's pending bindings now, so the forwarded values reach their views in
        // this same pass.
        executeBindingsOn(layoutDetails);
        executeBindingsOn(layoutPurchase);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDetails
        flag 1 (0x2L): layoutPurchase
        flag 2 (0x4L): detail1
        flag 3 (0x8L): detail2
        flag 4 (0x10L): detail3
        flag 5 (0x20L): detail4
        flag 6 (0x40L): detail5
        flag 7 (0x80L): option
        flag 8 (0x100L): optionMonth
        flag 9 (0x200L): optionWeek
        flag 10 (0x400L): optionYear
        flag 11 (0x800L): null
    flag mapping end*/
}
