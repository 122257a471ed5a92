/*
 * Binds one purchase-option row: the root ConstraintLayout forwards clicks to the bound option and
 * is shown or hidden by its enabled flag, and a TextView shows a price built from the option's
 * detailed period and price. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and updates only the
 * views whose inputs changed. Local field ids 0, 1 and 2 link the enabled, detailedPeriod and
 * detailedPrice observables registered in executeBindings to the matching onChange handlers, so
 * the ids in updateRegistration and onFieldChange must stay in step.
 */
package com.zenvafen.premium.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priridex.premium.BR;
import com.zenvafen.premium.R;

public class LibPremiumPriridexItemPurchaseBindingImpl extends LibPremiumPriridexItemPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the content container gets an id-based slot, index 2; the root and the price view
        // take slots 0 and 1, so the slot count of 3 passed to mapBindings must cover all three.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutContent, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;
    // listeners
    private com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl.OnClickListenerImpl optionOnClickListener;

    public LibPremiumPriridexItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a three-element array, placing
        // id-based views at the indexes given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumPriridexItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The tags are cleared once each view is captured, since mapBindings has already used them
        // to place the view in the array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[1];
        this.priceView.setTag(null);
        setRootTag(root);
        // Every output starts out stale, so the first executeBindings sets the listener,
        // visibility and price even before an option is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x18, 0x19, 0x1e), so a
                // full invalidation redraws all three outputs; plain assignment drops any narrower
                // pending bits, which this bit covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.option is accepted; any other id leaves the binding untouched and returns false,
     * telling the caller the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x8 is in all three output masks, so a new option, or null, rebinds the click
            // listener, visibility and price together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches an updateRegistration index in executeBindings: 0 for enabled, 1
        // for detailedPeriod, 2 for detailedPrice. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 2 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionEnabled(androidx.databinding.ObservableBoolean Option, int fieldId) {
        // Only the whole-value change id sets bit 0x1. Other property ids return false and leave
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the period observable; its bit 0x2 is included only in the price mask 0x1e.
     */
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> Option, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 for the price observable, which likewise only the price mask 0x1e reads.
     */
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> Option, int fieldId) {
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
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that lands while the views
            // are being updated then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int optionEnabledViewVISIBLEViewGONE = 0;
        boolean optionEnabledGet = false;
        androidx.databinding.ObservableBoolean optionEnabled = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        android.view.View.OnClickListener optionOnClick = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;

        // 0x1f is the union of all input bits; if none is set, nothing needs to be read from the
        // option.
        if ((dirtyFlags & 0x1fL) != 0) {



                // One OnClickListenerImpl is created lazily and then reused through setValue; with
                // a null option, optionOnClick stays null and the root's click listener is cleared
                // further down.
                if (option != null) {
                    // read option.onClick()
                    optionOnClick = (((dirtyFlags & 0x18L) != 0) && (option != null)) ? (this.optionOnClickListener == null) ? (this.optionOnClickListener = new com.zenvafen.premium.databinding.LibPremiumPriridexItemPurchaseBindingImpl.OnClickListenerImpl()).setValue(option) : this.optionOnClickListener.setValue(option) : null;
                }


                // Example: if only the enabled observable changed, dirtyFlags is 0x1. 0x1 & 0x19
                // is non-zero, so visibility is recomputed, while 0x1 & 0x18 and 0x1 & 0x1e are
                // zero, so the listener and price are left as they are.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (option != null) {
                            // read option.enabled
                            optionEnabled = option.enabled;
                        }
                        // Registering again on each pass ties local id 0 to the current option's
                        // enabled observable, so its later changes reach onFieldChange case 0.
                        updateRegistration(0, optionEnabled);

                        // A missing option or observable leaves optionEnabledGet false, so the row
                        // ends up GONE.
                        if (optionEnabled != null) {
                            // read option.enabled.get()
                            optionEnabledGet = optionEnabled.get();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(optionEnabledGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read option.enabled.get() ? View.VISIBLE : View.GONE
                        optionEnabledViewVISIBLEViewGONE = ((optionEnabledGet) ? (View.VISIBLE) : (View.GONE));
                }
                // Period and price are read together because setButtonPrice takes both, so a
                // change to either reformats the text from the current values of both.
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (option != null) {
                            // read option.detailedPeriod
                            optionDetailedPeriod = option.detailedPeriod;
                            // read option.detailedPrice
                            optionDetailedPrice = option.detailedPrice;
                        }
                        updateRegistration(1, optionDetailedPeriod);
                        updateRegistration(2, optionDetailedPrice);

                        // Either value stays null when the option or its field is missing, and
                        // setButtonPrice is then called with that null.
                        if (optionDetailedPeriod != null) {
                            // read option.detailedPeriod.get()
                            optionDetailedPeriodGet = optionDetailedPeriod.get();
                        }
                        if (optionDetailedPrice != null) {
                            // read option.detailedPrice.get()
                            optionDetailedPriceGet = optionDetailedPrice.get();
                        }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.rootLayout.setOnClickListener(optionOnClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rootLayout.setVisibility(optionEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            // A shared binding adapter sets the price text; it receives the period first and the
            // price second.
            com.priridex.premium.view.PriridexBindingAdaptersKt.setButtonPrice(this.priceView, optionDetailedPeriodGet, optionDetailedPriceGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The option that clicks are forwarded to; setValue replaces it on each rebind.
         */
        private com.sellevex.premium.visual.PremiumOptionBinding value;
        /**
         * Returning null for a null value lets the caller pass the result straight to the view,
         * which clears its click listener instead of installing one with nothing to forward to.
         */
        public OnClickListenerImpl setValue(com.sellevex.premium.visual.PremiumOptionBinding value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.enabled
        flag 1 (0x2L): option.detailedPeriod
        flag 2 (0x4L): option.detailedPrice
        flag 3 (0x8L): option
        flag 4 (0x10L): null
        flag 5 (0x20L): option.enabled.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): option.enabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
