/*
 * Shows one purchase option as a clickable row whose text gives its price per period. setOption
 * stores the option and sets bit 0x4. Changes to the option's observed period and price fields set
 * 0x1 and 0x2 through onFieldChange, and invalidateAll sets 0x8. executeBindings takes and clears
 * these flags under the lock, reads the option again, observes its two fields, and passes their
 * current values to setButtonPrice. The click listener is rebuilt only when the option itself
 * changes or on a full rebind.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Binds a PremiumOptionBinding: a click on the root opens its purchase and the text shows its
 * price per period once the store has given it.
 */
public class LibPremiumOffiwizItemPurchaseBindingImpl extends LibPremiumOffiwizItemPurchaseBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mOptionOnClickAndroidViewViewOnClickListener;

    public LibPremiumOffiwizItemPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 means two tagged views are expected: index 0 is the root FrameLayout and
        // index 1 is the price TextView. Both static tables are null, so no included layouts or
        // id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizItemPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the observer slots 0 and 1, which updateRegistration and
        // onFieldChange use for detailedPeriod and detailedPrice.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are captured, because mapBindings used them to find the
        // views.
        this.mboundView0.setTag(null);
        this.textViewPrice.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation schedules the first bind, so the views are filled even
        // if setOption is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x8 lies inside both the 0xc mask and the
                // 0xf mask in executeBindings, so it forces the listener and the price to be
                // rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from an observed field change, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.option is accepted; any other id returns false, so the caller knows the variable
        // does not belong to this layout.
        if (BR.option == variableId) {
            setOption((com.sellevex.premium.visual.PremiumOptionBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding Option) {
        this.mOption = Option;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so it is not lost during a running bind. notifyPropertyChanged and
            // requestRebind then follow.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.option);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls: slot 0 is the period field
                // and slot 1 is the price field.
                return onChangeOptionDetailedPeriod((androidx.databinding.ObservableField<com.sellevex.premium.visual.Period>) object, fieldId);
            case 1 :
                return onChangeOptionDetailedPrice((androidx.databinding.ObservableField<com.sellevex.premium.visual.Price>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOptionDetailedPeriod(androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> OptionDetailedPeriod, int fieldId) {
        // Only a whole-object change (BR._all) of the field marks it dirty. Any other id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionDetailedPrice(androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> OptionDetailedPrice, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means bits set while the views are
            // being updated stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Period> optionDetailedPeriod = null;
        androidx.databinding.ObservableField<com.sellevex.premium.visual.Price> optionDetailedPrice = null;
        com.sellevex.premium.visual.Period optionDetailedPeriodGet = null;
        com.sellevex.premium.visual.Price optionDetailedPriceGet = null;
        android.view.View.OnClickListener optionOnClickAndroidViewViewOnClickListener = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = mOption;

        // 0xf covers all four bits, so the option, its fields and the values are read for any
        // pending change.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc holds the option bit 0x4 and the full bit 0x8. With dirty 0x2 (price only), 0x2
            // & 0xc = 0, so the listener is left as it is.
            if ((dirtyFlags & 0xcL) != 0) {

                    // A single OnClickListenerImpl is created lazily and reused, with its target
                    // swapped by setValue. When the option is null the local stays null, so the
                    // root's listener is removed below.
                    if (option != null) {
                        // read option::onClick
                        optionOnClickAndroidViewViewOnClickListener = (((mOptionOnClickAndroidViewViewOnClickListener == null) ? (mOptionOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionOnClickAndroidViewViewOnClickListener).setValue(option));
                    }
            }

                // With a null option both field references stay null, and registering null below
                // stops observing the previous option's fields.
                if (option != null) {
                    // read option.detailedPeriod
                    optionDetailedPeriod = option.detailedPeriod;
                    // read option.detailedPrice
                    optionDetailedPrice = option.detailedPrice;
                }
                // Registration is repeated on every pass so the observers follow whichever option
                // is current, not the one that was set first.
                updateRegistration(0, optionDetailedPeriod);
                updateRegistration(1, optionDetailedPrice);

                // A missing field yields a null value, and the adapter still receives it.
                if (optionDetailedPeriod != null) {
                    // read option.detailedPeriod.get()
                    optionDetailedPeriodGet = optionDetailedPeriod.get();
                }
                if (optionDetailedPrice != null) {
                    // read option.detailedPrice.get()
                    optionDetailedPriceGet = optionDetailedPrice.get();
                }
        }
        // This uses the same 0xc mask as above, so a price- or period-only change never touches
        // the click listener.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView0.setOnClickListener(optionOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Any dirty bit reaches this call, and the period and price may each be null when the
            // option or its values are not yet available.
            com.priridex.premium.view.PriridexBindingAdaptersKt.setButtonPrice(this.textViewPrice, optionDetailedPeriodGet, optionDetailedPriceGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the option that clicks are forwarded to. It is replaced on each bind with the
         * current option.
         */
        private com.sellevex.premium.visual.PremiumOptionBinding value;
        public OnClickListenerImpl setValue(com.sellevex.premium.visual.PremiumOptionBinding value) {
            this.value = value;
            // Returning null for a null value makes the caller install no listener instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The value is non-null whenever this listener is installed, because setValue hands
            // out this instance only for a non-null value.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): option.detailedPeriod
        flag 1 (0x2L): option.detailedPrice
        flag 2 (0x4L): option
        flag 3 (0x8L): null
    flag mapping end*/
}
