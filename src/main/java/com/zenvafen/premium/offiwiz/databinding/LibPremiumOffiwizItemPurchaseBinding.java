/*
 * Declares the binding type for a single purchase item. It exposes the price TextView and one
 * @Bindable option and leaves the setter to a concrete subclass. The panel bindings include these
 * as children: three in the bottom sheet and one in the content panel. Each panel calls setOption
 * on its children and then flushes them. Static helpers inflate the item layout or bind an
 * existing view, using the default DataBindingComponent or one given as Object.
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
 * Binding for layout lib_premium_offiwiz_item_purchase: a purchase button showing the option's price.
 */
public abstract class LibPremiumOffiwizItemPurchaseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed.
   */
  @NonNull
  public final android.widget.TextView textViewPrice;

  /**
   * Backing field for setOption; getOption returns it even before the views are rebound.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * The subclass supplies the local field count and the price view it found in the inflated tree.
   */
  protected LibPremiumOffiwizItemPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textViewPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPrice = textViewPrice;
  }

  /**
   * Parents call this from their executeBindings with the option they hold, which may be null.
   */
  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    return mOption;
  }

  /**
   * When attachToRoot is false, the parent supplies layout parameters without the item being added
   * to it.
   */
  @NonNull
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_item_purchase, null, false, component);
  }

  /**
   * Binds an item view that is already inflated instead of inflating a new one.
   */
  public static LibPremiumOffiwizItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizItemPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (LibPremiumOffiwizItemPurchaseBinding)bind(component, view, R.layout.lib_premium_offiwiz_item_purchase);
  }
}
