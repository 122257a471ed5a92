/*
 * Data binding class for the expired-subscription layout: it exposes each view in that layout as a
 * final field, so callers such as the reminder dialog can set text and click listeners without
 * looking views up. The static inflate methods inflate the layout resource through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree that has already been inflated. The
 * concrete object is a subclass such as the Impl, which finds the views and passes them to the
 * protected constructor in a fixed order.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.R;

/**
 * Binding for layout lib_premium_priridex_subscription_expired. Each field holds the view with the
 * matching id and is non-null once inflated or bound.
 */
public abstract class LibPremiumPriridexSubscriptionExpiredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPremiumIcon;

  @NonNull
  public final TextView textViewAccept;

  @NonNull
  public final TextView textViewBody1;

  @NonNull
  public final TextView textViewBody2;

  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewAcceptVerticalCenter;

  @NonNull
  public final View viewBodyFrame;

  @NonNull
  public final View viewCrownBottomPadding;

  @NonNull
  public final View viewTitleBackground;

  /**
   * Only subclasses call this; the views must arrive in parameter order, and _localFieldCount
   * tells the base class how many observable fields it should track (the Impl passes zero).
   */
  protected LibPremiumPriridexSubscriptionExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPremiumIcon, TextView textViewAccept,
      TextView textViewBody1, TextView textViewBody2, TextView textViewCancel,
      TextView textViewTitle, View viewAcceptVerticalCenter, View viewBodyFrame,
      View viewCrownBottomPadding, View viewTitleBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPremiumIcon = imageViewPremiumIcon;
    this.textViewAccept = textViewAccept;
    this.textViewBody1 = textViewBody1;
    this.textViewBody2 = textViewBody2;
    this.textViewCancel = textViewCancel;
    this.textViewTitle = textViewTitle;
    this.viewAcceptVerticalCenter = viewAcceptVerticalCenter;
    this.viewBodyFrame = viewBodyFrame;
    this.viewCrownBottomPadding = viewCrownBottomPadding;
    this.viewTitleBackground = viewTitleBackground;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null, in which case the
   * tree stays detached.
   */
  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; the type argument only
    // fixes the return type.
    return ViewDataBinding.<LibPremiumPriridexSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_subscription_expired, root, attachToRoot, component);
  }

  /**
   * The form the dialog uses: there is no parent and nothing is attached, so the caller places the
   * root view itself, in this case as the AlertDialog content.
   */
  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<LibPremiumPriridexSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_subscription_expired, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static LibPremiumPriridexSubscriptionExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LibPremiumPriridexSubscriptionExpiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type that it looks up
    // from the layout id.
    return (LibPremiumPriridexSubscriptionExpiredBinding)bind(component, view, R.layout.lib_premium_priridex_subscription_expired);
  }
}
