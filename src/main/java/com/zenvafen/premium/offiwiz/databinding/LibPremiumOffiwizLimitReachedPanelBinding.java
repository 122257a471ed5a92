/*
 * Declares the view handles of the limit-reached panel layout and a bindable LimitReachedVM slot,
 * and offers static inflate and bind entry points. Subclasses pass every view in through the
 * constructor, which assigns each final field once, and they implement setVm to store the model
 * and schedule a rebind. All inflate overloads end in inflateInternal, and both bind overloads end
 * in the base bind, each with R.layout.lib_premium_offiwiz_limit_reached_panel. The overloads
 * without a component use DataBindingUtil's default one.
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
 * Binding for layout lib_premium_offiwiz_limit_reached_panel, bound to a LimitReachedVM.
 */
public abstract class LibPremiumOffiwizLimitReachedPanelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageViewClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageViewLogo;

  /**
   * The Guideline fields are constraint anchors that position other views; they carry no data.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideLineBackground;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineFooter;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineHeader;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineRight;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTimerLeft;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTimerRight;

  /**
   * The three layout fields are bindings of included layouts, so their own views and variables are
   * reached through them rather than from this class.
   */
  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding layoutDisclaimer;

  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures;

  @NonNull
  public final com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding layoutTimer;

  /**
   * The loading indicator and the text views below are plain handles; nothing in this class sets
   * their state.
   */
  @NonNull
  public final android.widget.ProgressBar progressBarLoading;

  @NonNull
  public final android.widget.TextView textViewCancelAnytime;

  @NonNull
  public final android.widget.TextView textViewFreeTrial;

  @NonNull
  public final android.widget.TextView textViewPrivacyPolicy;

  @NonNull
  public final android.widget.TextView textViewTermsOfUse;

  @Bindable
  protected com.priridex.premium.offiwiz.limitReached.LimitReachedVM mVm;

  /**
   * _localFieldCount tells the base class how many observed fields to reserve listener slots for;
   * the other arguments must be the layout's views in the order of these parameters.
   */
  protected LibPremiumOffiwizLimitReachedPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView appCompatImageViewClose, androidx.appcompat.widget.AppCompatImageView appCompatImageViewLogo, androidx.constraintlayout.widget.Guideline guideLineBackground, androidx.constraintlayout.widget.Guideline guidelineFooter, androidx.constraintlayout.widget.Guideline guidelineHeader, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, androidx.constraintlayout.widget.Guideline guidelineTimerLeft, androidx.constraintlayout.widget.Guideline guidelineTimerRight, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBinding layoutDisclaimer, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBinding layoutFeatures, com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding layoutTimer, android.widget.ProgressBar progressBarLoading, android.widget.TextView textViewCancelAnytime, android.widget.TextView textViewFreeTrial, android.widget.TextView textViewPrivacyPolicy, android.widget.TextView textViewTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewClose = appCompatImageViewClose;
    this.appCompatImageViewLogo = appCompatImageViewLogo;
    this.guideLineBackground = guideLineBackground;
    this.guidelineFooter = guidelineFooter;
    this.guidelineHeader = guidelineHeader;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTimerLeft = guidelineTimerLeft;
    this.guidelineTimerRight = guidelineTimerRight;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutFeatures = layoutFeatures;
    this.layoutTimer = layoutTimer;
    this.progressBarLoading = progressBarLoading;
    this.textViewCancelAnytime = textViewCancelAnytime;
    this.textViewFreeTrial = textViewFreeTrial;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
  }

  /**
   * Abstract so the concrete binding can both store the model and mark it dirty; writing mVm
   * directly would skip the rebind.
   */
  public abstract void setVm(@Nullable com.priridex.premium.offiwiz.limitReached.LimitReachedVM vm);

  @Nullable
  public com.priridex.premium.offiwiz.limitReached.LimitReachedVM getVm() {
    // May return null before setVm runs or after it was given null.
    return mVm;
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component arrives typed as Object and is passed through unchanged.
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root element's layout params are not applied until the view is
    // added somewhere.
    return ViewDataBinding.<LibPremiumOffiwizLimitReachedPanelBinding>inflateInternal(inflater, R.layout.lib_premium_offiwiz_limit_reached_panel, null, false, component);
  }

  public static LibPremiumOffiwizLimitReachedPanelBinding bind(@NonNull View view) {
    // Meant for a view already inflated from this layout; the cast in the two-argument form fails
    // if the view came from another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumOffiwizLimitReachedPanelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LibPremiumOffiwizLimitReachedPanelBinding)bind(component, view, R.layout.lib_premium_offiwiz_limit_reached_panel);
  }
}
