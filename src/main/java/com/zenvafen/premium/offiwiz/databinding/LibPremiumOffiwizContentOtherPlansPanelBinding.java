/*
 * Declares the public face of the other-plans content layout. It holds final references to the
 * close image, a text view and two included child bindings, plus nine @Bindable slots for five
 * detail objects and four option objects. Subclasses implement each setter. The getters here only
 * return the stored field, so a getter reflects the last setter call even before the views are
 * rebound. Static inflate and bind helpers create or attach the concrete binding for the layout
 * resource, using either the default DataBindingComponent or one passed as Object.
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
 * Binding for layout lib_premium_offiwiz_content_other_plans_panel: the premium details and the free-trial option.
 */
public abstract class LibPremiumOffiwizContentOtherPlansPanelBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageViewClose;

  /**
   * Child binding for the included details layout; the concrete binding forwards detail1 to
   * detail5 into it.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding layoutDetails;

  /**
   * Child binding for the included purchase item; the concrete binding forwards the option into
   * it.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutPurchase;

  @NonNull
  public final android.widget.TextView textViewOtherPlans;

  @Bindable
  protected com.sellevex.premium.visual.PremiumDetailBinding mDetail1;

  @Bindable
  protected com.sellevex.premium.visual.PremiumDetailBinding mDetail2;

  @Bindable
  protected com.sellevex.premium.visual.PremiumDetailBinding mDetail3;

  @Bindable
  protected com.sellevex.premium.visual.PremiumDetailBinding mDetail4;

  @Bindable
  protected com.sellevex.premium.visual.PremiumDetailBinding mDetail5;

  /**
   * Backing field for setOption; the concrete binding forwards this value to layoutPurchase.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * Backing fields for the month, week and year options, stored like the others and readable
   * through their getters.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionMonth;

  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionWeek;

  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOptionYear;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * concrete binding passes 2, one for each child binding.
   */
  protected LibPremiumOffiwizContentOtherPlansPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView imageViewClose, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBinding layoutDetails, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutPurchase, android.widget.TextView textViewOtherPlans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.layoutDetails = layoutDetails;
    this.layoutPurchase = layoutPurchase;
    this.textViewOtherPlans = textViewOtherPlans;
  }

  /**
   * Implemented by the concrete binding, which also marks the value dirty and requests a rebind.
   */
  public abstract void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail1);

  /**
   * Returns the stored value, which is null before any set.
   */
  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail2);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail3);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail4);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail5);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    return mOption;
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

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, the parent only supplies
   * layout parameters.
   */
  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource and returns its binding, typed to this class.
    return ViewDataBinding.<LibPremiumOffiwizContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_content_other_plans_panel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and has no parent layout parameters.
   */
  @NonNull
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizContentOtherPlansPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizContentOtherPlansPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_content_other_plans_panel, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LibPremiumOffiwizContentOtherPlansPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizContentOtherPlansPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's resource id, so the view must come from this layout.
    return (LibPremiumOffiwizContentOtherPlansPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_content_other_plans_panel);
  }
}
