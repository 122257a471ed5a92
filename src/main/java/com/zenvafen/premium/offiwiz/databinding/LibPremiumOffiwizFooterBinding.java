/*
 * Declares the binding type for the footer layout. It holds no view references or variables and
 * only offers static helpers. These either inflate the footer resource or attach to a footer view
 * that is already inflated. The shorter helpers use the default DataBindingComponent. The
 * deprecated ones accept the component as Object and do the work through inflateInternal or bind.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.offiwiz.R;

/**
 * Binding for layout lib_premium_offiwiz_footer, which has no variables.
 */
public abstract class LibPremiumOffiwizFooterBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to the base class; the concrete footer binding passes 0.
   */
  protected LibPremiumOffiwizFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters.
   */
  @NonNull
  public static LibPremiumOffiwizFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizFooterBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_footer, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached.
   */
  @NonNull
  public static LibPremiumOffiwizFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumOffiwizFooterBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_footer, null, false, component);
  }

  /**
   * Attaches to an existing footer view instead of inflating a new one.
   */
  public static LibPremiumOffiwizFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LibPremiumOffiwizFooterBinding)bind(component, view, R.layout.lib_premium_offiwiz_footer);
  }
}
