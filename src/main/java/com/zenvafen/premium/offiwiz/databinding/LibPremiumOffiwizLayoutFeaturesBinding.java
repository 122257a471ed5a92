/*
 * Holds the five feature rows and the five detail variables of the features layout, and provides
 * the static methods that inflate it or attach to an existing view. Each PremiumDetailBinding set
 * through an abstract setter belongs to one SizeAwareTextView. The implementation decides which
 * rows to redraw. Getters return the last stored detail, and inflate or bind select the
 * implementation through the layout id.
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
 * Binding for layout lib_premium_offiwiz_layout_features: up to five premium details.
 */
public abstract class LibPremiumOffiwizLayoutFeaturesBinding extends ViewDataBinding {
  /**
   * All five feature views are marked non-null here, unlike the details layout, whose fifth row
   * can be missing.
   */
  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewFeature1;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewFeature2;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewFeature3;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewFeature4;

  @NonNull
  public final com.sellevex.premium.visual.SizeAwareTextView textViewFeature5;

  /**
   * The detail fields are written only by the implementation's setters and may each be null.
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
   * _localFieldCount is the number of observable slots the implementation may track. The five
   * views arrive in row order.
   */
  protected LibPremiumOffiwizLayoutFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount, com.sellevex.premium.visual.SizeAwareTextView textViewFeature1, com.sellevex.premium.visual.SizeAwareTextView textViewFeature2, com.sellevex.premium.visual.SizeAwareTextView textViewFeature3, com.sellevex.premium.visual.SizeAwareTextView textViewFeature4, com.sellevex.premium.visual.SizeAwareTextView textViewFeature5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewFeature1 = textViewFeature1;
    this.textViewFeature2 = textViewFeature2;
    this.textViewFeature3 = textViewFeature3;
    this.textViewFeature4 = textViewFeature4;
    this.textViewFeature5 = textViewFeature5;
  }

  /**
   * Implementations store the detail, mark it changed and request a rebind. Null is accepted.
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
   * This is the last of the five setters, and each one has a matching getter that reads its field.
   */
  public abstract void setDetail5(@Nullable com.sellevex.premium.visual.PremiumDetailBinding detail5);

  @Nullable
  public com.sellevex.premium.visual.PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  @NonNull
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the default DataBindingComponent and behaves like the four-argument
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to return the implementation for the inflated resource.
    return ViewDataBinding.<LibPremiumOffiwizLayoutFeaturesBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_features, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and not attached, so it gets no container layout
    // params.
    return ViewDataBinding.<LibPremiumOffiwizLayoutFeaturesBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_layout_features, null, false, component);
  }

  public static LibPremiumOffiwizLayoutFeaturesBinding bind(@NonNull View view) {
    // The view must be the root of the features layout for the cast in the next method to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizLayoutFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns the binding for an already inflated view, cast to the abstract type.
    return (LibPremiumOffiwizLayoutFeaturesBinding)bind(component, view, R.layout.lib_premium_offiwiz_layout_features);
  }
}
