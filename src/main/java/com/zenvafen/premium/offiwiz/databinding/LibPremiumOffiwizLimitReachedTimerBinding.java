/*
 * Declares the binding type for the limit-reached timer layout. It holds the layout's eight views
 * as final fields along with the countdown variable. Static inflate and bind helpers create or
 * attach an instance for that layout. setCountDown is left abstract; the implementing class stores
 * the value and schedules a rebind.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LibPremiumOffiwizLimitReachedTimerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Marked Bindable, so notifyPropertyChanged(BR.countDown) from the setter reaches observers of
     * this property. It is read back through getCountDown.
     */
    @Bindable
    protected com.sellevex.premium.CountDownBinding mCountDown;

    /**
     * _localFieldCount is how many observable fields the subclass can register. The views arrive
     * already cast from the bindings array.
     */
    protected LibPremiumOffiwizLimitReachedTimerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageViewTimer, com.sellevex.premium.visual.SizeAwareTextView textViewHours,
        com.sellevex.premium.visual.SizeAwareTextView textViewHoursSeparator,
        android.widget.TextView textViewLimitReachedRestore,
        com.sellevex.premium.visual.SizeAwareTextView textViewMinutes,
        com.sellevex.premium.visual.SizeAwareTextView textViewMinutesSeparator,
        com.sellevex.premium.visual.SizeAwareTextView textViewSeconds, View viewSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewTimer = imageViewTimer;
        this.textViewHours = textViewHours;
        this.textViewHoursSeparator = textViewHoursSeparator;
        this.textViewLimitReachedRestore = textViewLimitReachedRestore;
        this.textViewMinutes = textViewMinutes;
        this.textViewMinutesSeparator = textViewMinutesSeparator;
        this.textViewSeconds = textViewSeconds;
        this.viewSeparator = viewSeparator;
    }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageViewTimer;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView textViewHours;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView textViewHoursSeparator;
    @NonNull
    public final android.widget.TextView textViewLimitReachedRestore;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView textViewMinutes;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView textViewMinutesSeparator;
    @NonNull
    public final com.sellevex.premium.visual.SizeAwareTextView textViewSeconds;
    @NonNull
    public final View viewSeparator;

    /**
     * Implementations store the value in mCountDown and must request a rebind for the views to
     * change.
     */
    public abstract void setCountDown(@Nullable com.sellevex.premium.CountDownBinding CountDown);

    @Nullable
    public com.sellevex.premium.CountDownBinding getCountDown() {
        // Returns the last value set, which may be null; nothing is read back from the views.
        return mCountDown;
    }

    @NonNull
    public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil. With a non-null root and
        // attachToRoot true, the inflated view is added to root.
        return com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LibPremiumOffiwizLimitReachedTimerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibPremiumOffiwizLimitReachedTimerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Passes a null parent and false, so the view is inflated without a parent's layout params
        // and is not attached anywhere.
        return (LibPremiumOffiwizLimitReachedTimerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer, null, false, _bindingComponent);
    }
    public static LibPremiumOffiwizLimitReachedTimerBinding bind(@NonNull android.view.View view) {
        return com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibPremiumOffiwizLimitReachedTimerBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Binds an existing view that was inflated from the timer layout; the cast assumes that
        // layout.
        return (LibPremiumOffiwizLimitReachedTimerBinding)bind(_bindingComponent, view, com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer);
    }
}
