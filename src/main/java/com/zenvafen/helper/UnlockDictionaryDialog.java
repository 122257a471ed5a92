/*
 * Asks the user to connect the dictionary with another app, which the message names. create stores
 * the app name and the style's int value in the arguments; onCreate restores them, and
 * onCreateView inflates the layout for that style and wires both buttons. The host context must
 * implement UnlockDictionaryDialogListener, which is called from the positive button. Either
 * button dismisses, and the fragment is always non-cancelable.
 */
package com.zenvafen.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.DialogStyle;

public class UnlockDictionaryDialog extends DialogFragment {

    public static final String TAG = UnlockDictionaryDialog.class.getSimpleName();

    /**
     * Bundle keys shared by create and onCreate.
     */
    private static final String CONNECTED_WITH_APP_NAME = "CONNECTED_WITH_APP_NAME";
    private static final String DIALOG_STYLE = "DIALOG_STYLE";

    @BindView(R2.id.textView_message)
    TextView textViewMessage;
    @BindView(R2.id.linearLayout_negative)
    LinearLayout linearLayoutNegative;
    @BindView(R2.id.linearLayout_positive)
    LinearLayout linearLayoutPositive;

    private String connectedWithAppName;
    private DialogStyle style;
    private UnlockDictionaryDialogListener listener;

    /**
     * style must not be null, since getValue is called on it. A null app name is stored as is and
     * is later formatted into the message as the text "null".
     */
    public static UnlockDictionaryDialog create(String connectedWithAppName, DialogStyle style) {
        Bundle args = new Bundle();
        args.putString(CONNECTED_WITH_APP_NAME, connectedWithAppName);
        args.putInt(DIALOG_STYLE, style.getValue());

        UnlockDictionaryDialog dialog = new UnlockDictionaryDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a bundle, style stays null, and the switch in onCreateView throws
        // NullPointerException.
        if (bundle != null) {
            connectedWithAppName = bundle.getString(CONNECTED_WITH_APP_NAME);
            style = DialogStyle.getDialogStyle(bundle.getInt(DIALOG_STYLE));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unconditional, unlike the update dialog, so back presses and outside taps never close
        // this one.
        setCancelable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // UnlockDictionaryDialogListener.
        listener = (UnlockDictionaryDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; the positive handler checks for null before calling it.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutId = 0;

        // Only PRIRIDEX and OFFIWIZ have their own layouts, and UNDEFINED reuses the Priridex one.
        switch (style) {
            case PRIRIDEX:
                layoutId = R.layout.dialog_unlock_dictionary_priridex;
                break;
            case OFFIWIZ:
                layoutId = R.layout.dialog_unlock_dictionary_offiwiz;
                break;
            // UNDEFINED falls back to the Priridex layout.
            case UNDEFINED:
                layoutId = R.layout.dialog_unlock_dictionary_priridex;
                break;        }

        View rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);

        // The connect_dictionary_with format takes the app name from the arguments as its single
        // argument.
        textViewMessage.setText(getString(R.string.connect_dictionary_with, connectedWithAppName));

        linearLayoutNegative.setOnClickListener(v -> dismiss());

        // The listener is notified only while attached, and the dialog is dismissed whether or not
        // it was.
        linearLayoutPositive.setOnClickListener(view -> {
            if (listener != null)
                listener.onPositiveUnlockDictionaryDialog();

            dismiss();
        });

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title bar and a transparent window background, so only the
        // inflated layout is drawn.
        Dialog dialog = new Dialog(getContext()) ;
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * Implemented by the host context, which is notified when the user accepts.
     */
    public interface UnlockDictionaryDialogListener {
        void onPositiveUnlockDictionaryDialog();
    }
}
