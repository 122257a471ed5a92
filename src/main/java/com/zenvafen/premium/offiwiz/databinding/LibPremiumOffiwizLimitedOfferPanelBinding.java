/*
 * Declares the handles of the limited-offer panel layout, two of which are bindings of included
 * layouts, plus a bindable LimitedOfferVM slot. The constructor receives the views from a
 * subclass, and setVm is left to that subclass. The static inflate and bind overloads all resolve
 * against R.layout.lib_premium_offiwiz_limited_offer_panel, using DataBindingUtil's default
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
 * Binding for layout lib_premium_offiwiz_limited_offer_panel, bound to a LimitedOfferVM.
 */
public abstract class LibPremiumOffiwizLimitedOfferPanelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageViewClose;

  /**
   * Included features binding; the concrete panel binding fills its five detail rows from the
   * model.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures;

  /**
   * Included purchase binding, given the model's year-trial option by the concrete panel binding.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutPurchase;

  @NonNull
  public final android.widget.TextView textViewPrimaryDescription;

  /**
   * Read back by getVm; null until setVm runs.
   */
  @Bindable
  protected com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM mVm;

  /**
   * The concrete binding passes 2 as _localFieldCount, reserving one observer slot for each
   * included binding.
   */
  protected LibPremiumOffiwizLimitedOfferPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView appCompatImageViewClose, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBinding layoutPurchase, android.widget.TextView textViewPrimaryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.layoutFeatures = layoutFeatures;
    this.layoutPurchase = layoutPurchase;
    this.textViewPrimaryDescription = textViewPrimaryDescription;
  }

  /**
   * Implemented so that a new model is stored, flagged dirty and scheduled for rebinding.
   */
  public abstract void setVm(@Nullable com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM vm);

  @Nullable
  public com.priridex.premium.offiwiz.limitedOffer.LimitedOfferVM getVm() {
    return mVm;
  }

  @NonNull
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The Object-typed component is handed through unchanged.
    return ViewDataBinding.<LibPremiumOffiwizLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limited_offer_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<LibPremiumOffiwizLimitedOfferPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limited_offer_panel, null, false, component);
  }

  public static LibPremiumOffiwizLimitedOfferPanelBinding bind(@NonNull View view) {
    // Only valid for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizLimitedOfferPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view belongs to another layout's binding.
    return (LibPremiumOffiwizLimitedOfferPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_limited_offer_panel);
  }
}
