/*
 * Shows a dialog that either offers an app update or reports that the app is current. create packs
 * the icon, style and two flags into the arguments Bundle, and onCreate reads them back.
 * onCreateView then picks a layout by style, binds the views, and sets the texts and click
 * handlers from the flags. The host context must implement AppUpdateDialogListener, which is told
 * when the user accepts an update; a forced update also makes the fragment non-cancelable.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.dialogs.DialogStyle;

import javax.annotation.Nonnull;

public class AppUpdateDialog extends DialogFragment {

    public static final String TAG = AppUpdateDialog.class.getSimpleName();
    /**
     * Bundle keys shared by create and onCreate; both must use the same strings for the values to
     * round-trip.
     */
    private static final String ICON_RES_ID = "ICON_RES_ID";
    private static final String DIALOG_STYLE = "DIALOG_STYLE";
    private static final String SHOW_UPDATE = "SHOW_UPDATE";
    private static final String FORCE_UPDATE = "FORCE_UPDATE";

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R2.id.imageView_close)
    View imageViewClose;
    @BindView(R2.id.imageView_icon)
    ImageView imageViewIcon;
    @BindView(R2.id.textView_title)
    TextView textViewTitle;
    @BindView(R2.id.textView_message)
    TextView textViewMessage;
    @BindView(R2.id.linearLayout_negative)
    LinearLayout linearLayoutNegative;
    @BindView(R2.id.linearLayout_negativeBackground)
    LinearLayout linearLayoutNegativeBackground;
    @BindView(R2.id.textView_positive)
    TextView textViewPositive;
    @BindView(R2.id.linearLayout_positive)
    LinearLayout linearLayoutPositive;

    private int iconResId;
    private DialogStyle style;
    private AppUpdateDialogListener listener;
    private boolean showUpdate;
    private boolean forceUpdate;

    /**
     * The style is stored as its int value and mapped back with DialogStyle.getDialogStyle in
     * onCreate. style must not be null, because getValue is called on it.
     */
    public static AppUpdateDialog create(int iconResId, DialogStyle style, boolean showUpdate, boolean forceUpdate) {
        Bundle args = new Bundle();
        args.putInt(ICON_RES_ID, iconResId);
        args.putInt(DIALOG_STYLE, style.getValue());
        args.putBoolean(SHOW_UPDATE, showUpdate);
        args.putBoolean(FORCE_UPDATE, forceUpdate);

        AppUpdateDialog dialog = new AppUpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive fragment recreation, so the fields are restored here. Without a
        // bundle, style stays null, and the switch on it in onCreateView throws
        // NullPointerException.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // -1 is only a default for a missing key; create always stores an icon id.
            iconResId = bundle.getInt(ICON_RES_ID, -1);
            style = DialogStyle.getDialogStyle(bundle.getInt(DIALOG_STYLE));
            showUpdate = bundle.getBoolean(SHOW_UPDATE, false);
            forceUpdate = bundle.getBoolean(FORCE_UPDATE, false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a forced update stops back presses and outside taps from dismissing the fragment.
        if (forceUpdate)
            setCancelable(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement
        // AppUpdateDialogListener.
        listener = (AppUpdateDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click after detach cannot reach the old host; the positive handler
        // checks for null.
        listener = null;
    }

    @Override
    public View onCreateView(@Nonnull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        int layoutId = 0;

        switch (style) {
            case PRIRIDEX:
                layoutId = R.layout.dialog_new_version_priridex;
                break;
            case OFFIWIZ:
                layoutId = R.layout.dialog_new_version_offiwiz;
                break;
            case TRANSLATE_VOICE:
                layoutId = R.layout.dialog_new_version_translate_voice;
                break;
            // UNDEFINED falls back to the Priridex layout.
            case UNDEFINED:
                layoutId = R.layout.dialog_new_version_priridex;
                break;
        }

        View rootView = inflater.inflate(layoutId, container, false);
        ButterKnife.bind(this, rootView);

        // The negative background is shown only for an optional update. showUpdate=true with
        // forceUpdate=false gives VISIBLE; a forced or up-to-date case gives INVISIBLE, which
        // still keeps its layout space.
        int stateLinearLayoutNegativeBackground = showUpdate && !forceUpdate ? View.VISIBLE : View.INVISIBLE;

        String messageTitle;
        String messageInfo;
        int messagePositive;

        // With an update, the title is new_update, the message is force_update or we_have_updated
        // (both formatted with app_name), and the button reads update_now. Otherwise the title is
        // up_to_date, the message is please_enjoy, and the button reads close.
        if (showUpdate) {
            messageTitle = getString(R.string.new_update);
            messageInfo = forceUpdate ? getString(R.string.force_update, getString(R.string.app_name)) : getString(R.string.we_have_updated, getString(R.string.app_name));
            messagePositive = R.string.update_now;
        } else {
            messageTitle = getString(R.string.up_to_date, getString(R.string.app_name));
            messageInfo = getString(R.string.please_enjoy, getString(R.string.app_name));
            messagePositive = R.string.close;
        }

        // The close view is optional here, so a click listener is attached only if it was bound.
        if (imageViewClose != null)
            imageViewClose.setOnClickListener(v -> dismiss());

        textViewTitle.setText(messageTitle);
        textViewMessage.setText(messageInfo);
        linearLayoutNegativeBackground.setVisibility(stateLinearLayoutNegativeBackground);
        // The setText(int) overload resolves the string resource id.
        textViewPositive.setText(messagePositive);

        if (imageViewIcon != null)
            imageViewIcon.setImageResource(iconResId);

        // The listener hears only about an offered update, and forceUpdate is passed on; the
        // dialog dismisses in every case.
        linearLayoutPositive.setOnClickListener(view -> {
            if (showUpdate && listener != null)
                listener.onPositiveAppUpdateDialog(forceUpdate);

            dismiss();
        });

        linearLayoutNegative.setOnClickListener(view -> dismiss());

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
     * Implemented by the host context; forcePositive carries the forceUpdate flag, so the host can
     * tell a required update from an optional one.
     */
    public interface AppUpdateDialogListener {
        void onPositiveAppUpdateDialog(boolean forcePositive);
    }
}
