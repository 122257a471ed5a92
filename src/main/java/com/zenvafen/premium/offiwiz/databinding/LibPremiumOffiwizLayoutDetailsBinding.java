/*
 * Holds the views and the five detail variables of the details layout, along with the static entry
 * points that create or attach a binding. The inflate and bind methods resolve through the layout
 * id, so the same abstract type covers both layout variants, each with its own implementation.
 * Setters are abstract so that each implementation can mark which detail changed and schedule a
 * rebind. The getters only return the stored fields.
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
 * Binding for layout lib_premium_offiwiz_layout_details. textViewDetail5 is null in the layout-small variant, which has four rows.
 */
public abstract class LibPremiumOffiwizLayoutDetailsBinding extends ViewDataBinding {
  /**
   * Rows one to four are present in every variant, so these fields are never null once
   * constructed.
   */
  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewDetail1;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewDetail2;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewDetail3;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewDetail4;

  @Nullable
  public final com.sellevex.premium.visual.SizeAwareTextView textViewDetail5;

  /**
   * The five detail fields are written only by the subclass setters, which then notify with the
   * matching BR id. Reading them back through the getters gives the last value set, which may be
   * null.
   */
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
   * _localFieldCount is the number of observable slots the binding may track, and both
   * implementations pass 0. The five views are passed in order from the implementation's mapped
   * view array.
   */
  protected LibPremiumOffiwizLayoutDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sellevex.premium.visual.SizeAwareTextView textViewDetail1, com.sellevex.premium.visual.SizeAwareTextView textViewDetail2, com.sellevex.premium.visual.SizeAwareTextView textViewDetail3, com.sellevex.premium.visual.SizeAwareTextView textViewDetail4, com.sellevex.premium.visual.SizeAwareTextView textViewDetail5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewDetail1 = textViewDetail1;
    this.textViewDetail2 = textViewDetail2;
    this.textViewDetail3 = textViewDetail3;
    this.textViewDetail4 = textViewDetail4;
    this.textViewDetail5 = textViewDetail5;
  }

  /**
   * Implementations store the value, mark its dirty bit, notify listeners and request a rebind.
   * Null is accepted.
   */
  public abstract void setDetail1(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail1);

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

  /**
   * setDetail5 exists for both variants. Where there is no fifth row, the value is stored but not
   * shown.
   */
  public abstract void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail5);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the default DataBindingComponent and otherwise behaves like the
    // four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the implementation that matches the
    // variant picked for the current configuration.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_details, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and not attached, so it gets no layout params from a
    // container.
    return ViewDataBinding.<LibPremiumOffiwizLayoutDetailsBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_details, null, false, component);
  }

  public static LibPremiumOffiwizLayoutDetailsBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout, because the cast below assumes a details
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizLayoutDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up the binding for an already inflated view by layout id and casts it to the
    // abstract type.
    return (LibPremiumOffiwizLayoutDetailsBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_details);
  }
}
