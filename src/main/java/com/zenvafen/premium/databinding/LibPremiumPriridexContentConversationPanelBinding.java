/*
 * Gives typed access to one panel layout's views and to nine bindable values. Four inflate
 * overloads and two bind overloads all route to ViewDataBinding with this layout's id, and that
 * machinery returns a concrete subclass that receives the views through the protected constructor.
 * Callers then pass PremiumDetailBinding and PremiumOptionBinding objects through the abstract
 * setters. The getters only read the protected fields, so they return whatever those fields
 * currently hold.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

/**
 * Holds the views of lib_premium_priridex_content_conversation_panel that have an id, plus the
 * detail and option values bound into it. A subclass of this abstract type does the actual
 * binding.
 */
public abstract class LibPremiumPriridexContentConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayoutDetail1;

  @NonNull
  public final LinearLayout linearLayoutDetail2;

  @NonNull
  public final LinearLayout linearLayoutDetail3;

  @NonNull
  public final LinearLayout linearLayoutDetail4;

  @NonNull
  public final LinearLayout linearLayoutDetail5;

  @NonNull
  public final RelativeLayout relativeLayoutBorderDetails;

  @NonNull
  public final RelativeLayout relativeLayoutFreeTrial;

  @NonNull
  public final RelativeLayout relativeLayoutOtherPlans;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView textViewUpgrade;

  /**
   * Unlike the fields above it, this one is typed as a plain View, so callers need a cast before
   * using any subclass-specific methods.
   */
  @NonNull
  public final View viewUpgradePremium;

  /**
   * Bindable fields start as null and nothing in this class assigns them, so getDetail1 on a fresh
   * instance returns null until something sets mDetail1.
   */
  @Bindable
  protected PremiumDetailBinding mDetail1;

  @Bindable
  protected PremiumDetailBinding mDetail2;

  @Bindable
  protected PremiumDetailBinding mDetail3;

  @Bindable
  protected PremiumDetailBinding mDetail4;

  @Bindable
  protected PremiumDetailBinding mDetail5;

  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it for the observable fields it watches.
   * The view arguments are stored in parameter order, so a subclass must pass them in exactly this
   * sequence or fields will point at the wrong views.
   */
  protected LibPremiumPriridexContentConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageViewClose, AppCompatImageView imageViewLogo,
      LinearLayout linearLayoutDetail1, LinearLayout linearLayoutDetail2,
      LinearLayout linearLayoutDetail3, LinearLayout linearLayoutDetail4,
      LinearLayout linearLayoutDetail5, RelativeLayout relativeLayoutBorderDetails,
      RelativeLayout relativeLayoutFreeTrial, RelativeLayout relativeLayoutOtherPlans,
      TextView textViewPremium, TextView textViewUpgrade, View viewUpgradePremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.linearLayoutDetail1 = linearLayoutDetail1;
    this.linearLayoutDetail2 = linearLayoutDetail2;
    this.linearLayoutDetail3 = linearLayoutDetail3;
    this.linearLayoutDetail4 = linearLayoutDetail4;
    this.linearLayoutDetail5 = linearLayoutDetail5;
    this.relativeLayoutBorderDetails = relativeLayoutBorderDetails;
    this.relativeLayoutFreeTrial = relativeLayoutFreeTrial;
    this.relativeLayoutOtherPlans = relativeLayoutOtherPlans;
    this.textViewPremium = textViewPremium;
    this.textViewUpgrade = textViewUpgrade;
    this.viewUpgradePremium = viewUpgradePremium;
  }

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, which gives no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are applied. The caller
    // must add the returned binding's root view to a hierarchy itself.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(
        inflater, R.layout.lib_premium_priridex_content_conversation_panel, null, false, component);
  }

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but it lets the caller supply a parent, so the layout params
    // from root apply to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both deprecated inflate overloads pass the same layout id as bind, so a change to the layout
    // resource has to be made in all three places.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(
        inflater, R.layout.lib_premium_priridex_content_conversation_panel, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the lookup by this layout id yields a binding of this type, which
    // means the view has to come from this layout.
    return (LibPremiumPriridexContentConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_content_conversation_panel);
  }

  /**
   * The subclass decides how detail1 reaches the views. getDetail1 reads mDetail1 directly and
   * never calls this setter.
   */
  public abstract void setDetail1(@Nullable PremiumDetailBinding detail1);

  @Nullable
  public PremiumDetailBinding getDetail1() {
    return mDetail1;
  }

  public abstract void setDetail2(@Nullable PremiumDetailBinding detail2);

  @Nullable
  public PremiumDetailBinding getDetail2() {
    return mDetail2;
  }

  public abstract void setDetail3(@Nullable PremiumDetailBinding detail3);

  @Nullable
  public PremiumDetailBinding getDetail3() {
    return mDetail3;
  }

  public abstract void setDetail4(@Nullable PremiumDetailBinding detail4);

  @Nullable
  public PremiumDetailBinding getDetail4() {
    return mDetail4;
  }

  public abstract void setDetail5(@Nullable PremiumDetailBinding detail5);

  @Nullable
  public PremiumDetailBinding getDetail5() {
    return mDetail5;
  }

  /**
   * Nothing in this class links mOption to the month, week and year options, so setting one leaves
   * the other three unchanged here.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  /**
   * Returns mOptionYear as stored, including null when no year option has been set.
   */
  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }
}
