/*
 * Base class for the data binding of a bottom sheet that nests three purchase item bindings. It
 * exposes the sheet's LinearLayout and the nested bindings for month, week and year, and keeps
 * three bindable option objects whose setters a concrete subclass implements. Every static inflate
 * and bind overload passes this layout's resource id to ViewDataBinding, using DataBindingUtil's
 * default component when none is given. A caller inflates or binds, then sets each option so the
 * sheet can show all three.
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
 * Binding for layout lib_premium_offiwiz_bottom_sheet_other_plans_panel: the weekly, monthly and yearly options.
 */
public abstract class LibPremiumOffiwizBottomSheetOtherPlansPanelBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomSheet;

  /**
   * Each nested item has its own binding, reached through these fields; they are non-null once the
   * sheet is bound.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutMonth;

  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutWeek;

  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutYear;

  /**
   * The getters return these fields directly; each starts null until its option is set.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionMonth;

  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionWeek;

  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionYear;

  /**
   * Only stores the views and nested bindings the subclass passes in; the component, root and
   * local field count go to ViewDataBinding.
   */
  protected LibPremiumOffiwizBottomSheetOtherPlansPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bottomSheet, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutMonth, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutWeek, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.layoutMonth = layoutMonth;
    this.layoutWeek = layoutWeek;
    this.layoutYear = layoutYear;
  }

  public abstract void setOptionMonth(@Nullable com.sellevex.premium.visual.PremiumOptionBinding optionMonth);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionWeek(@Nullable com.sellevex.premium.visual.PremiumOptionBinding optionWeek);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionYear(@Nullable com.sellevex.premium.visual.PremiumOptionBinding optionYear);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  @NonNull
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the sheet is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and handed to inflateInternal as is.
    return ViewDataBinding.<LibPremiumOffiwizBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root LinearLayout's layout parameters are not resolved against one.
    return ViewDataBinding.<LibPremiumOffiwizBottomSheetOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, null, false, component);
  }

  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizBottomSheetOtherPlansPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this sheet layout, since its resource id goes to
    // ViewDataBinding.bind and the result is cast to this type.
    return (LibPremiumOffiwizBottomSheetOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel);
  }
}
