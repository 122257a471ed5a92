/*
 * Keeps the limit-reached panel's views and its three included layouts (disclaimer, timer,
 * features) in step with a LimitReachedVM. Setting the vm sets a bit in mDirtyFlags and requests a
 * rebind. So does a change in its yearTrialOption.enabled flag or a whole-object change in an
 * included binding. executeBindings then takes and clears those bits, reads only what they call
 * for, pushes the results into the views and the included bindings, and runs those included
 * bindings at once. The enabled flag switches the loading progress bar and the free-trial text
 * between shown and hidden. A click on that text reaches _internalCallbackOnClick, which calls
 * onClick on the vm's yearTrialOption.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenvafen.premium.offiwiz.BR;

/**
 * Implements the callback Listener so the click listener built in the constructor can hand clicks
 * back to this binding.
 */
public class LibPremiumOffiwizLimitReachedPanelBindingImpl extends LibPremiumOffiwizLimitReachedPanelBinding implements com.zenvafen.premium.offiwiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits are 0x1 for the timer include, 0x2 for features, 0x4 for disclaimer, 0x8 for
     * yearTrialOption.enabled, 0x10 for vm and 0x20 for full invalidation. The -1 start value is
     * replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor. It is attached to textViewFreeTrial only on a
     * full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        // The 18 slots match the size of the bindings array. The root slot 0 holds the three
        // includes, which land in slots 3, 4 and 5 in the order the names are listed.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_layout_disclaimer", "lib_premium_offiwiz_limit_reached_timer", "lib_premium_offiwiz_layout_features"},
            new int[] {3, 4, 5},
            new int[] {com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_disclaimer,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_features});
        // These views are found by id rather than by binding tag. Each maps to a fixed slot from 6
        // to 17, and the constructor casts it back out by the same index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guideLineBackground, 6);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineHeader, 7);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineFooter, 8);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineLeft, 9);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineRight, 10);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineTimerLeft, 11);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.guidelineTimerRight, 12);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.appCompatImageViewClose, 13);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.appCompatImageViewLogo, 14);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewCancelAnytime, 15);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewTermsOfUse, 16);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewPrivacyPolicy, 17);
    }

    public LibPremiumOffiwizLimitReachedPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 18-slot array. The private
        // constructor then picks each view out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLimitReachedPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        // Slots 1 and 2 are the progress bar and the free-trial text; the others come from the
        // includes or the id table.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding) bindings[3]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) bindings[5]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding) bindings[4]
            , (ProgressBar) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            );
        // Marks each include as contained by this binding, so their rebinds run through this
        // binding's executeBindings.
        setContainedBinding(this.layoutDisclaimer);
        setContainedBinding(this.layoutFeatures);
        setContainedBinding(this.layoutTimer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.progressBarLoading.setTag(null);
        this.textViewFreeTrial.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zenvafen.premium.offiwiz.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit so the first executeBindings binds everything, including
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Dropping any partial bits loses
                // nothing, because 0x20 already satisfies every mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, since their own dirty flags are separate from this
        // binding's bits.
        layoutDisclaimer.invalidateAll();
        layoutTimer.invalidateAll();
        layoutFeatures.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or any of its three includes still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutDisclaimer.hasPendingBindings()) {
            return true;
        }
        if (layoutTimer.hasPendingBindings()) {
            return true;
        }
        if (layoutFeatures.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm is accepted. Any other id returns false, so a caller can tell the variable
        // does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.priridex.premium.offiwiz.limitReached.LimitReachedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priridex.premium.offiwiz.limitReached.LimitReachedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets 0x10 even when the same vm is passed again, so every call leads to a full
            // re-read of the vm data.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's vm property before the rebind is scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the includes observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutDisclaimer.setLifecycleOwner(lifecycleOwner);
        layoutTimer.setLifecycleOwner(lifecycleOwner);
        layoutFeatures.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 are the includes and 3 is the enabled flag registered in
        // executeBindings. Any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTimer((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFeatures((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding) object, fieldId);
            case 2 :
                return onChangeLayoutDisclaimer((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding) object, fieldId);
            case 3 :
                return onChangeVmYearTrialOptionEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTimer(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding LayoutTimer, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty. A change to a single
        // property returns false and triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFeatures(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding LayoutFeatures, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDisclaimer(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding LayoutDisclaimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYearTrialOptionEnabled(androidx.databinding.ObservableBoolean VmYearTrialOptionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets 0x8, which falls inside mask 0x38 but not 0x30. The visibility pair is
                    // recomputed without re-reading the vm's details or countdown.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmYearTrialOptionEnabledViewVISIBLEViewINVISIBLE = 0;
        com.priridex.premium.offiwiz.limitReached.LimitReachedVM vm = mVm;
        boolean vmYearTrialOptionEnabledGet = false;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails0 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails1 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails2 = null;
        androidx.databinding.ObservableBoolean vmYearTrialOptionEnabled = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails3 = null;
        com.sellevex.premium.visual.PremiumDetailBinding vmDetails4 = null;
        com.sellevex.premium.CountDownBinding vmCountDownData = null;
        com.sellevex.premium.CountDown vmCountDown = null;
        com.sellevex.premium.visual.PremiumOptionBinding vmYearTrialOption = null;
        int vmYearTrialOptionEnabledViewGONEViewVISIBLE = 0;

        // 0x38 covers the enabled flag, the vm and full invalidation, while the details and
        // countdown block below needs 0x30 (vm or full). For example, an enabled-only change (0x8)
        // skips that block and only the yearTrialOption and visibility steps run.
        if ((dirtyFlags & 0x38L) != 0) {

            if ((dirtyFlags & 0x30L) != 0) {

                // With a null vm, the details, countdown and countdown data all stay null and are
                // pushed to the includes as null.
                if (vm != null) {
                    // read vm.details(1)
                    vmDetails1 = vm.getDetails(1);
                    // read vm.details(2)
                    vmDetails2 = vm.getDetails(2);
                    // read vm.countDown
                    vmCountDown = vm.getCountDown();
                    // read vm.details(3)
                    vmDetails3 = vm.getDetails(3);
                    // read vm.details(4)
                    vmDetails4 = vm.getDetails(4);
                    // read vm.details(0)
                    vmDetails0 = vm.getDetails(0);
                }


                // getData is read only when a countdown exists; otherwise the timer include
                // receives null.
                if (vmCountDown != null) {
                    // read vm.countDown.data
                    vmCountDownData = vmCountDown.getData();
                }
            }

                // yearTrialOption is re-read on any bit in 0x38, even an enabled-only change. The
                // enabled ObservableBoolean is then fetched again for the registration below.
                if (vm != null) {
                    // read vm.yearTrialOption
                    vmYearTrialOption = vm.getYearTrialOption();
                }


                if (vmYearTrialOption != null) {
                    // read vm.yearTrialOption.enabled
                    vmYearTrialOptionEnabled = vmYearTrialOption.enabled;
                }
            // Registers a listener on the current enabled ObservableBoolean as local field 3,
            // replacing any earlier registration; a null value only drops the old one. Later
            // changes to it reach onChangeVmYearTrialOptionEnabled.
            updateRegistration(3, vmYearTrialOptionEnabled);


                // If the vm, its option or enabled is null, the flag stays false and the panel
                // takes the not-enabled look.
                if (vmYearTrialOptionEnabled != null) {
                    // read vm.yearTrialOption.enabled.get()
                    vmYearTrialOptionEnabledGet = vmYearTrialOptionEnabled.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(vmYearTrialOptionEnabledGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read vm.yearTrialOption.enabled.get() ? View.VISIBLE : View.INVISIBLE
                vmYearTrialOptionEnabledViewVISIBLEViewINVISIBLE = ((vmYearTrialOptionEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read vm.yearTrialOption.enabled.get() ? View.GONE : View.VISIBLE
                vmYearTrialOptionEnabledViewGONEViewVISIBLE = ((vmYearTrialOptionEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // When enabled is true, the progress bar is GONE and the free-trial text is VISIBLE. When
        // false, the progress bar is VISIBLE and the text is INVISIBLE, so the text keeps its
        // space in the layout.
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressBarLoading.setVisibility(vmYearTrialOptionEnabledViewGONEViewVISIBLE);
            this.textViewFreeTrial.setVisibility(vmYearTrialOptionEnabledViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The option, details and countdown data are passed on only when the vm changed or on
            // full invalidation, since they are read only then.
            this.layoutDisclaimer.setOption(vmYearTrialOption);
            // The getDetails index is one lower than the setter's number: details(0) goes to
            // detail1, on through details(4) to detail5.
            this.layoutFeatures.setDetail1(vmDetails0);
            this.layoutFeatures.setDetail2(vmDetails1);
            this.layoutFeatures.setDetail3(vmDetails2);
            this.layoutFeatures.setDetail4(vmDetails3);
            this.layoutFeatures.setDetail5(vmDetails4);
            this.layoutTimer.setCountDown(vmCountDownData);
        }
        // The listener is set only on full invalidation, that is, on the first pass and again
        // after each invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.textViewFreeTrial.setOnClickListener(mCallback1);
        }
        // Runs the includes' pending bindings right away, after the values above were set on them,
        // so the whole panel is bound in one pass.
        executeBindingsOn(layoutDisclaimer);
        executeBindingsOn(layoutTimer);
        executeBindingsOn(layoutFeatures);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean vmJavaLangObjectNull = false;
        // Reads mVm at click time, so the click goes to whatever vm is set then, not the one from
        // the last executeBindings.
        com.priridex.premium.offiwiz.limitReached.LimitReachedVM vm = mVm;
        com.sellevex.premium.visual.PremiumOptionBinding vmYearTrialOption = null;

        // The click does nothing if vm or its yearTrialOption is null, and sourceId is not checked.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            if (vmJavaLangObjectNull) {

                if (vm != null) {
                    // read vm.yearTrialOption
                    vmYearTrialOption = vm.getYearTrialOption();
                }


                if (vmYearTrialOption != null) {
                    // read vm.yearTrialOption.onClick()
                    vmYearTrialOption.onClick();
                }
            }
        }
    }

}
