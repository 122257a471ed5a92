/*
 * Shows a CountDownBinding's hours, minutes and seconds in three text views. Setting the countdown
 * sets a dirty bit and requests a rebind, and so does a change in any of its three
 * ObservableField<String> values. executeBindings then re-reads and re-registers only the fields
 * whose own bit, the countdown bit or the full-invalidation bit is set, and writes their text. The
 * separators, timer icon and restore text are kept only as references and are never written here.
 */
package com.zenvafen.premium.offiwiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvafen.premium.offiwiz.BR;

public class LibPremiumOffiwizLimitReachedTimerBindingImpl extends LibPremiumOffiwizLimitReachedTimerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings gets null for them.
        sIncludes = null;
        // These views are found by id and placed in slots 4 to 8. Slots 1 to 3 hold the hours,
        // minutes and seconds views that the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewLimitReachedRestore, 4);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.imageViewTimer, 5);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.viewSeparator, 6);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewHoursSeparator, 7);
        sViewsWithIds.put(com.zenvafen.premium.offiwiz.R.id.textViewMinutesSeparator, 8);
    }
    /**
     * Bits are 0x1 for hours, 0x2 for seconds, 0x4 for minutes, 0x8 for the countDown variable and
     * 0x10 for full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LibPremiumOffiwizLimitReachedTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LibPremiumOffiwizLimitReachedTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observed local fields match cases 0 to 2 in onFieldChange and the three
        // updateRegistration calls.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[1]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[2]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[8]
            , (com.sellevex.premium.visual.SizeAwareTextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags on the root and the three bound text views after mapBindings has
        // used them.
        this.mboundView0.setTag(null);
        this.textViewHours.setTag(null);
        this.textViewMinutes.setTag(null);
        this.textViewSeconds.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There are no includes, so only this binding's own flags are reset.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.countDown is accepted; other ids return false.
        if (BR.countDown == variableId) {
            setCountDown((com.sellevex.premium.CountDownBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountDown(@Nullable com.sellevex.premium.CountDownBinding CountDown) {
        this.mCountDown = CountDown;
        synchronized(this) {
            // 0x8 appears in all three field masks, so a new countdown re-reads every field and
            // moves the registrations to the new object's fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.countDown);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is hours, 1 is seconds and 2 is minutes. This follows the updateRegistration
        // calls, not the on-screen order.
        switch (localFieldId) {
            case 0 :
                return onChangeCountDownHours((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCountDownSeconds((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountDownMinutes((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountDownHours(androidx.databinding.ObservableField<java.lang.String> CountDownHours, int fieldId) {
        // Only BR._all counts, which is the id ObservableField uses when its value is set. Each
        // new hours value therefore lands here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownSeconds(androidx.databinding.ObservableField<java.lang.String> CountDownSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownMinutes(androidx.databinding.ObservableField<java.lang.String> CountDownMinutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> countDownHours = null;
        java.lang.String countDownSecondsGet = null;
        com.sellevex.premium.CountDownBinding countDown = mCountDown;
        java.lang.String countDownHoursGet = null;
        java.lang.String countDownMinutesGet = null;
        androidx.databinding.ObservableField<java.lang.String> countDownMinutes = null;
        androidx.databinding.ObservableField<java.lang.String> countDownSeconds = null;

        // 0x1f matches any bit. Each field below has its own mask made of its bit plus 0x8 and
        // 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, if only seconds changed (0x2), the masks 0x19 and 0x1c miss and 0x1a
            // matches. Just the seconds field is read, and only textViewSeconds is set.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (countDown != null) {
                        // read countDown.hours
                        countDownHours = countDown.getHours();
                    }
                // Registers the hours field as local field 0, replacing any earlier registration.
                // A null countdown leaves it unregistered.
                updateRegistration(0, countDownHours);


                // A null countdown or field leaves the text null, so the view is cleared.
                if (countDownHours != null) {
                    // read countDown.hours.get()
                    countDownHoursGet = countDownHours.get();
                }
            }
            // Same pattern as hours, for seconds in local field slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (countDown != null) {
                        // read countDown.seconds
                        countDownSeconds = countDown.getSeconds();
                    }
                updateRegistration(1, countDownSeconds);


                if (countDownSeconds != null) {
                    // read countDown.seconds.get()
                    countDownSecondsGet = countDownSeconds.get();
                }
            }
            // Same pattern as hours, for minutes in local field slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (countDown != null) {
                        // read countDown.minutes
                        countDownMinutes = countDown.getMinutes();
                    }
                updateRegistration(2, countDownMinutes);


                if (countDownMinutes != null) {
                    // read countDown.minutes.get()
                    countDownMinutesGet = countDownMinutes.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHours, countDownHoursGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMinutes, countDownMinutesGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSeconds, countDownSecondsGet);
        }
    }

}
