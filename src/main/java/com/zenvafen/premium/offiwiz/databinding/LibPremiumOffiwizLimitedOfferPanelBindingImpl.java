/*
 * Binds a LimitedOfferVM into the limited-offer panel: the primary description goes into a text
 * view, details 0 to 4 into the included features binding, and the year-trial option into the
 * included purchase binding. setVm marks bit 0x4 and schedules a pass. executeBindings reads the
 * model only when that bit or the invalidate-all bit 0x8 is set, pushes the values into the
 * children's setters, then runs the children's own bindings in the same pass. A change inside a
 * child sets bit 0x1 or 0x2, which triggers a pass without re-reading the model.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Binds a LimitedOfferVM: its description, its details in the feature rows and its option in the purchase button.
 */
public class LibPremiumOffiwizLimitedOfferPanelBindingImpl extends LibPremiumOffiwizLimitedOfferPanelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots; slot 0, the root, contains the two includes, which land in
        // slots 2 and 3 with their layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_layout_features", "lib_premium_offiwiz_item_purchase"},
            new int[] {2, 3},
            new int[] {com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_features,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase});
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button has no expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.appCompatImageViewClose, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LibPremiumOffiwizLimitedOfferPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot order is 0 root LinearLayout, 1 description text, 2 features binding, 3 purchase
        // binding, 4 close button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLimitedOfferPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 observes layoutFeatures and index 1 observes layoutPurchase,
        // the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) bindings[2]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registers each include as a contained binding of this one, so its changes reach
        // onFieldChange.
        setContainedBinding(this.layoutFeatures);
        setContainedBinding(this.layoutPurchase);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPrimaryDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are reset too, so a full refresh of the panel also rewrites every feature
        // row and the purchase item.
        layoutFeatures.invalidateAll();
        layoutPurchase.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The panel counts as pending while either child still has work, since executeBindings
        // runs them.
        if (layoutFeatures.hasPendingBindings()) {
            return true;
        }
        if (layoutPurchase.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so both includes use the same lifecycle as the panel.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFeatures.setLifecycleOwner(lifecycleOwner);
        layoutPurchase.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFeatures((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPurchase((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFeatures(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding LayoutFeatures, int fieldId) {
        // Only a whole-binding change of the child counts; other field ids return false and set
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM vm = mVm;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails0 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails1 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails2 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails3 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails4 = null;
        com.sellevex.premium.visual.PremiumOptionBinding vmYearTrialOption = null;
        java.lang.String vmPrimaryDescription = null;

        // 0xc is vm bit 0x4 plus 0x8. After setVm the flags are 0x4 and the model is read. After a
        // child change they are 0x1 or 0x2, so this block is skipped and only the child passes
        // below run.
        if ((dirtyFlags & 0xcL) != 0) {

            // A null model leaves all seven locals null, so every row, the option and the
            // description are set to null.
            if (vm != null) {
                // read vm.details(0)
                vmDetails0 = vm.getDetails(0);
                // read vm.details(1)
                vmDetails1 = vm.getDetails(1);
                // read vm.details(2)
                vmDetails2 = vm.getDetails(2);
                // read vm.details(3)
                vmDetails3 = vm.getDetails(3);
                // read vm.details(4)
                vmDetails4 = vm.getDetails(4);
                // read vm.yearTrialOption
                vmYearTrialOption = vm.getYearTrialOption();
                // read vm.primaryDescription
                vmPrimaryDescription = vm.getPrimaryDescription();
            }
            // Model indexes 0 to 4 map to detail1 to detail5. Each child setter only flags its own
            // row, so the rows change when executeBindingsOn runs below.
            this.layoutFeatures.setDetail1(vmDetails0);
            this.layoutFeatures.setDetail2(vmDetails1);
            this.layoutFeatures.setDetail3(vmDetails2);
            this.layoutFeatures.setDetail4(vmDetails3);
            this.layoutFeatures.setDetail5(vmDetails4);
            this.layoutPurchase.setOption(vmYearTrialOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrimaryDescription, vmPrimaryDescription);
        }
        // The children run after their variables are set, so the new details and option reach
        // their views in this same pass.
        executeBindingsOn(layoutFeatures);
        executeBindingsOn(layoutPurchase);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFeatures
        flag 1 (0x2L): layoutPurchase
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
