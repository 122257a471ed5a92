/*
 * Declares the other-plans panel binding: two included layout bindings, one for the panel's
 * content and one for its bottom sheet, and a bindable OtherPlansPanelVM slot. Subclasses pass
 * both includes to the constructor and implement setVm. The static inflate and bind overloads all
 * resolve against R.layout.lib_premium_offiwiz_other_plans_panel, with DataBindingUtil's default
 * component when none is given.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.offiwiz.R;

/**
 * Binding for layout lib_premium_offiwiz_other_plans_panel: the panel's content and its bottom sheet of other plans.
 */
public abstract class LibPremiumOffiwizOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom-sheet layout; its views are reached through it.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding layoutBottomSheet;

  /**
   * Holds a LibPremiumOffiwizContentOtherPlansPanelBinding; its views are reached through it.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding layoutConversationPanelContent;

  /**
   * Null until setVm runs; read back by getVm.
   */
  @Bindable
  protected com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM mVm;

  /**
   * Both include bindings must already exist when this constructor runs, since the fields are
   * final and assigned only here.
   */
  protected LibPremiumOffiwizOtherPlansPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBinding layoutBottomSheet, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBinding layoutConversationPanelContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutConversationPanelContent = layoutConversationPanelContent;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches the two includes.
   */
  public abstract void setVm(@Nullable com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM vm);

  @Nullable
  public com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelVM getVm() {
    return mVm;
  }

  @NonNull
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component is passed through unchanged.
    return ViewDataBinding.<LibPremiumOffiwizOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<LibPremiumOffiwizOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_other_plans_panel, null, false, component);
  }

  public static LibPremiumOffiwizOtherPlansPanelBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizOtherPlansPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view belongs to another layout's binding.
    return (LibPremiumOffiwizOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_other_plans_panel);
  }
}
