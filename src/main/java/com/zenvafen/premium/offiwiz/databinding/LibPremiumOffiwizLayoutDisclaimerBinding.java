/*
 * Holds the single option variable of the disclaimer layout and the static methods that inflate it
 * or attach a binding to an existing view. The setter is abstract so that the implementation can
 * record the change and schedule a rebind. The getter returns whatever was last set. Every inflate
 * and bind path resolves through the layout id to the matching implementation.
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
 * Binding for layout lib_premium_offiwiz_layout_disclaimer: the subscription terms of an option.
 */
public abstract class LibPremiumOffiwizLayoutDisclaimerBinding extends ViewDataBinding {
  /**
   * The option is written only by the implementation's setter and may be null.
   */
  @Bindable
  protected com.sellevex.premium.visual.PremiumOptionBinding mOption;

  /**
   * There are no view fields, because the layout's only bound view is its root.
   */
  protected LibPremiumOffiwizLayoutDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the option and request a rebind. Null is accepted.
   */
  public abstract void setOption(@Nullable com.sellevex.premium.visual.PremiumOptionBinding option);

  @Nullable
  public com.sellevex.premium.visual.PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal return the implementation that belongs to the inflated
    // resource.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDisclaimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is not attached to any parent, so the root gets no parent layout params.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDisclaimerBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_disclaimer, null, false, component);
  }

  public static LibPremiumOffiwizLayoutDisclaimerBinding bind(@NonNull View view) {
    // The view must be the root of the disclaimer layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizLayoutDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for a view that is already inflated, cast to the abstract type.
    return (LibPremiumOffiwizLayoutDisclaimerBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_disclaimer);
  }
}
