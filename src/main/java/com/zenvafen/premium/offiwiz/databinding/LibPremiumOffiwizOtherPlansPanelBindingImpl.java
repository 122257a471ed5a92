/*
 * Binds the other-plans panel layout: a coordinator root that holds two included child bindings, a
 * content panel and a bottom sheet. Setting the view model sets a dirty bit and requests a rebind.
 * executeBindings then reads the plan options and five detail entries from the view model, pushes
 * them into both children, and runs the children's own pending bindings. All state lives in the
 * dirty bits of mDirtyFlags, which are read and written under the instance lock. Bits 0 and 1
 * track child changes, bit 2 the view model, and bit 3 a full invalidation.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

public class LibPremiumOffiwizOtherPlansPanelBindingImpl extends LibPremiumOffiwizOtherPlansPanelBinding {

    /**
     * Root index 0 includes two layouts at binding slots 1 and 2; the capacity of 3 matches the 3
     * slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"lib_premium_offiwiz_content_other_plans_panel", "lib_premium_offiwiz_bottom_sheet_other_plans_panel"},
            new int[] {1, 2},
            new int[] {com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_content_other_plans_panel,
                com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel});
        // No views other than the includes need ids, so mapping uses no id table.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public LibPremiumOffiwizOtherPlansPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 using sIncludes: slot 0 is the root, slot 1 the content
        // binding, slot 2 the bottom sheet binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizOtherPlansPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two child cases in
        // onFieldChange; slot 2 goes before slot 1 because of the parent constructor's parameter
        // order.
        super(bindingComponent, root, 2
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding) bindings[2]
            , (com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding) bindings[1]
            );
        // Marks each child as contained in this binding so their rebind requests pass through this
        // one.
        setContainedBinding(this.layoutBottomSheet);
        setContainedBinding(this.layoutConversationPanelContent);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Starts with everything dirty so the first pass pushes every value into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 3; executeBindings tests mask 0xc, and
                // 0x8 & 0xc = 0x8 is non-zero, so a full invalidation re-reads the view model.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so each must be invalidated separately.
        layoutConversationPanelContent.invalidateAll();
        layoutBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutConversationPanelContent.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 (0x4) is the vm flag from the mapping below.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules executeBindings rather than binding immediately.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so any lifecycle-aware values they bind follow this
        // binding's lifecycle.
        layoutConversationPanelContent.setLifecycleOwner(lifecycleOwner);
        layoutBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the two children, matching flags 0x1 and 0x2; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutConversationPanelContent((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomSheet((com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutConversationPanelContent(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding LayoutConversationPanelContent, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; returning true requests a rebind. Bit
        // 0x1 lies outside mask 0xc, so it only leads to the child's own bindings running, not to
        // re-reading the view model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomSheet(com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding LayoutBottomSheet, int fieldId) {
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
        // Copying and clearing the flags under the lock means changes made during this pass set
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM vm = mVm;
        com.sellevex.premium.visual.PremiumOptionBinding optionWeek = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail2 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail3 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail1 = null;
        com.sellevex.premium.visual.PremiumOptionBinding option = null;
        com.sellevex.premium.visual.PremiumOptionBinding optionMonth = null;
        com.sellevex.premium.visual.PremiumOptionBinding optionYear = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail5 = null;
        com.sellevex.premium.visual.PremiumDetailBinding detail4 = null;

        // Mask 0xc covers bit 2 (view model set) and bit 3 (full invalidation). Example: after
        // setVm the flags are 0x4, and 0x4 & 0xc is non-zero, so values are read; a child-only
        // change gives 0x1 & 0xc = 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model every local stays null, and the block below pushes nulls
                // into both children.
                if (vm != null) {
                    // read optionWeek
                    optionWeek = vm.getWeekOption();
                    // read detail2
                    detail2 = vm.getDetails(0x1);
                    // read option
                    option = vm.getYearTrialOption();
                    // read detail3
                    detail3 = vm.getDetails(0x2);
                    // read detail5
                    detail5 = vm.getDetails(0x4);
                    // read optionMonth
                    optionMonth = vm.getMonthOption();
                    // read detail1
                    detail1 = vm.getDetails(0x0);
                    // read detail4
                    detail4 = vm.getDetails(0x3);
                    // read optionYear
                    optionYear = vm.getYearOption();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The bottom sheet gets only the week, month and year options; the content panel also
            // gets the year-trial option (as option) and the five details.
            this.layoutBottomSheet.setOptionWeek(optionWeek);
            this.layoutBottomSheet.setOptionMonth(optionMonth);
            this.layoutBottomSheet.setOptionYear(optionYear);
            this.layoutConversationPanelContent.setOption(option);
            this.layoutConversationPanelContent.setOptionWeek(optionWeek);
            this.layoutConversationPanelContent.setOptionMonth(optionMonth);
            this.layoutConversationPanelContent.setOptionYear(optionYear);
            this.layoutConversationPanelContent.setDetail1(detail1);
            this.layoutConversationPanelContent.setDetail2(detail2);
            this.layoutConversationPanelContent.setDetail3(detail3);
            this.layoutConversationPanelContent.setDetail4(detail4);
            this.layoutConversationPanelContent.setDetail5(detail5);
        }
        // Children run their pending bindings on every pass, even when the mask check above
        // skipped the push.
        executeBindingsOn(layoutConversationPanelContent);
        executeBindingsOn(layoutBottomSheet);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutConversationPanelContent
        flag 1 (0x2L): layoutBottomSheet
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
