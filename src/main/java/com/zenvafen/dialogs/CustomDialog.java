/*
 * Message dialog whose whole content travels in its arguments: Builder.build resolves resource ids
 * into strings with a Context and stores them, and onCreateView reads them back, hiding every part
 * left null. The button and input listeners and the ad provider are held only in fields, outside
 * the saved arguments. A click on any button reports to the listeners and then dismisses the
 * dialog. The ad is provided when the view is made and destroyed along with it.
 */
package com.zenvafen.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The maker's message dialog: icon, title, message, an optional text input, an optional native ad
 * and up to two buttons. Made with {@link Builder}; every button closes it.
 */
public class CustomDialog extends DialogFragment {

    /**
     * Shared by every CustomDialog shown through show(FragmentManager).
     */
    private static final String TAG = "CustomDialog";
    private static final String ARG_STYLE = "style";
    private static final String ARG_ICON = "icon";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_INPUT_HINT = "input_hint";
    private static final String ARG_POSITIVE = "positive";
    private static final String ARG_NEGATIVE = "negative";

    public enum CustomDialogButton {
        POSITIVE,
        NEGATIVE
    }

    /** Told which button closed the dialog. */
    public interface CustomDialogButtonListener {
        void onButtonClick(CustomDialogButton button);
    }

    /** Told the text of the input when the positive button closes a dialog that has one. */
    public interface CustomDialogInputValueListener {
        void onInputValue(CustomDialogButton button, String value);
    }

    /** Puts a native ad into the dialog's ad container while the dialog shows. */
    public interface ProvideNativeAdDelegateListener {
        void provideNativeAd(@NonNull ViewGroup adContainer);

        void destroyNativeAd(@NonNull ViewGroup adContainer);
    }

    /**
     * All optional; a null listener is skipped when a button is clicked.
     */
    private CustomDialogButtonListener buttonListener;
    private CustomDialogInputValueListener inputValueListener;
    private ProvideNativeAdDelegateListener nativeAdDelegateProvider;
    /**
     * Set in onCreateView; the click handler reads the input, and onDestroyView passes back the
     * same ad container.
     */
    private EditText input;
    private ViewGroup adContainer;

    public void setButtonListener(CustomDialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    public void setInputValueListener(CustomDialogInputValueListener inputValueListener) {
        this.inputValueListener = inputValueListener;
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.lib_dialogs_custom_dialog, container, false);

        ImageView icon = view.findViewById(R.id.custom_dialog_icon);
        icon.setImageResource(args.getInt(ARG_ICON));
        // An icon of 0, the builder's default, hides the icon.
        icon.setVisibility(args.getInt(ARG_ICON) == 0 ? View.GONE : View.VISIBLE);
        showText(view.findViewById(R.id.custom_dialog_title), args.getString(ARG_TITLE));
        showText(view.findViewById(R.id.custom_dialog_message), args.getString(ARG_MESSAGE));

        input = view.findViewById(R.id.custom_dialog_input);
        input.setHint(args.getString(ARG_INPUT_HINT));
        // The input shows only when a hint was given, so setting a hint is what turns the input
        // on.
        input.setVisibility(args.getString(ARG_INPUT_HINT) == null ? View.GONE : View.VISIBLE);

        Button positive = view.findViewById(R.id.custom_dialog_positive);
        // Only the positive button takes the style's color; the stored int is turned back into a
        // DialogStyle.
        positive.setTextColor(ContextCompat.getColor(inflater.getContext(),
                styleColor(DialogStyle.getDialogStyle(args.getInt(ARG_STYLE)))));
        // A button without text is hidden, so a dialog may have no buttons at all.
        showButton(positive, args.getString(ARG_POSITIVE), CustomDialogButton.POSITIVE);
        showButton(view.findViewById(R.id.custom_dialog_negative), args.getString(ARG_NEGATIVE),
                CustomDialogButton.NEGATIVE);

        adContainer = view.findViewById(R.id.custom_dialog_ad);
        if (nativeAdDelegateProvider != null) {
            // Provided each time the view is created, and paired with destroyNativeAd in
            // onDestroyView.
            nativeAdDelegateProvider.provideNativeAd(adContainer);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (nativeAdDelegateProvider != null) {
            // Released before super.onDestroyView, using the same container that was given to
            // provideNativeAd.
            nativeAdDelegateProvider.destroyNativeAd(adContainer);
        }
        super.onDestroyView();
    }

    private void showText(TextView view, @Nullable String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    private void showButton(Button button, @Nullable String text, CustomDialogButton which) {
        showText(button, text);
        // The button listener runs first. For the positive button with a visible input, the input
        // listener runs next, and then the dialog is dismissed. For example, positive on a dialog
        // with a hint reports POSITIVE, then POSITIVE with the typed text, while negative never
        // reports the text.
        button.setOnClickListener(v -> {
            if (buttonListener != null) {
                buttonListener.onButtonClick(which);
            }
            if (which == CustomDialogButton.POSITIVE && input.getVisibility() == View.VISIBLE
                    && inputValueListener != null) {
                inputValueListener.onInputValue(which, input.getText().toString());
            }
            dismiss();
        });
    }

    /**
     * Styles without a color of their own, UNDEFINED among them, take the undefined color.
     */
    private static int styleColor(DialogStyle style) {
        switch (style) {
            case TRANSLATE_VOICE:
                return R.color.lib_dialogs_translate_voice;
            case OFFIWIZ:
                return R.color.lib_dialogs_offiwiz;
            default:
                return R.color.lib_dialogs_undefined;
        }
    }

    /**
     * Collects resource ids and strings, where an id left at 0 means not set; build needs a
     * Context to resolve the ids.
     */
    public static class Builder {
        private final DialogStyle style;
        @StringRes private int title;
        @DrawableRes private int titleIconRes;
        @StringRes private int messageRes;
        private String message;
        @StringRes private int inputHintRes;
        private String inputHint;
        @StringRes private int positive;
        @StringRes private int negative;
        /**
         * When true, back or a touch outside closes the dialog without any button callback.
         */
        private boolean cancelable = true;
        private ProvideNativeAdDelegateListener nativeAdDelegateProvider;

        public Builder(DialogStyle style) {
            this.style = style;
        }

        public Builder title(@StringRes int title) {
            this.title = title;
            return this;
        }

        public Builder titleIconRes(@DrawableRes int titleIconRes) {
            this.titleIconRes = titleIconRes;
            return this;
        }

        public Builder message(@StringRes int message) {
            this.messageRes = message;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder inputHint(@StringRes int inputHint) {
            this.inputHintRes = inputHint;
            return this;
        }

        public Builder inputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public Builder positive(@StringRes int positive) {
            this.positive = positive;
            return this;
        }

        public Builder negative(@StringRes int negative) {
            this.negative = negative;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder nativeAdDelegateProvider(ProvideNativeAdDelegateListener provider) {
            this.nativeAdDelegateProvider = provider;
            return this;
        }

        /**
         * Text is resolved here, so the arguments hold the final strings, and the content survives
         * recreation through them.
         */
        public CustomDialog build(Context context) {
            Bundle args = new Bundle();
            // Stored as its int value, which onCreateView maps back with getDialogStyle.
            args.putInt(ARG_STYLE, style.getValue());
            args.putInt(ARG_ICON, titleIconRes);
            args.putString(ARG_TITLE, text(context, title, null));
            args.putString(ARG_MESSAGE, text(context, messageRes, message));
            args.putString(ARG_INPUT_HINT, text(context, inputHintRes, inputHint));
            args.putString(ARG_POSITIVE, text(context, positive, null));
            args.putString(ARG_NEGATIVE, text(context, negative, null));

            CustomDialog dialog = new CustomDialog();
            dialog.setArguments(args);
            // Cancelable is a DialogFragment setting, so it is not put into the arguments.
            dialog.setCancelable(cancelable);
            dialog.nativeAdDelegateProvider = nativeAdDelegateProvider;
            return dialog;
        }

        /**
         * A resource id wins over a string, so setting both a message id and a message string
         * shows the id's text; with neither set, the null result hides the view.
         */
        private static String text(Context context, @StringRes int res, String text) {
            return res != 0 ? context.getString(res) : text;
        }
    }
}
