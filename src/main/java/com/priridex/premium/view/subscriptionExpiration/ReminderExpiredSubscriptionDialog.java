/*
 * Shows a reminder that a subscription has expired and reports the person's choice back to the
 * hosting activity. newInstance packs the subscription id, title and two body texts into the
 * fragment arguments. onAttach casts the host context to Listener. onCreateDialog reads the
 * arguments back, inflates the layout binding, fills its three text views and wires the accept and
 * cancel views to the matching Listener callbacks. Keeping the data in the arguments rather than
 * in fields lets it survive the framework recreating the fragment.
 */
package com.priridex.premium.view.subscriptionExpiration;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenvafen.premium.databinding.LibPremiumPriridexSubscriptionExpiredBinding;

public class ReminderExpiredSubscriptionDialog extends DialogFragment {

    /**
     * Bundle keys that newInstance writes and onCreateDialog reads back; if one side is renamed
     * alone, onCreateDialog throws because the value comes back null.
     */
    private static final String K_SUBSCRIPTION_ID = "subscription_id";
    private static final String K_TITLE = "title";
    private static final String K_BODY_TOP = "body_top";
    private static final String K_BODY_BOTTOM = "body_bottom";

    /**
     * Callbacks the host activity has to implement; each one receives the id given to newInstance,
     * so the host can tell which subscription the answer concerns.
     */
    public interface Listener {
        /** La persona ha rechazado resuscribirse */
        void onCancelResubscription(String subscriptionId);

        /** La persona ha seleccionado resuscribirse */
        void onResubscription(String subscriptionId);
    }

    /**
     * Assigned in onAttach from the host context and called by both click handlers in
     * onCreateDialog.
     */
    private Listener mListener;

    /**
     * Use this factory instead of the constructor; all four values must be non-null, because
     * onCreateDialog throws IllegalArgumentException when any of them is missing.
     */
    static public ReminderExpiredSubscriptionDialog newInstance(String subscriptionId, CharSequence title,
            CharSequence bodyTop, CharSequence bodyBottom) {
        Bundle args = new Bundle();
        args.putString(K_SUBSCRIPTION_ID, subscriptionId);
        args.putCharSequence(K_TITLE, title);
        args.putCharSequence(K_BODY_TOP, bodyTop);
        args.putCharSequence(K_BODY_BOTTOM, bodyBottom);
        ReminderExpiredSubscriptionDialog fragment = new ReminderExpiredSubscriptionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fails at attach time when the host does not implement Listener, replacing the cast exception
     * with one whose message states that requirement.
     */
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("La actividad debe implementar el Listener");
        }
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments and then each of the four values are checked in turn; a null anywhere
        // throws before any view is built.
        Bundle argumentos = getArguments();
        if (argumentos == null) {
            throw new IllegalArgumentException("Debe pasar el id de subscripción para crear el dialogo (newInstance(String, CharSequence, CharSequence)");
        }
        final String subscriptionId = argumentos.getString(K_SUBSCRIPTION_ID, null);
        if (subscriptionId == null) {
            throw new IllegalArgumentException("Debe pasar el id de subscripción para crear el dialogo (newInstance(String, CharSequence, CharSequence)");
        }
        CharSequence titleString = argumentos.getCharSequence(K_TITLE, null);
        if (titleString == null) {
            throw new IllegalArgumentException("Debe pasar el id de subscripción para crear el dialogo (newInstance(String, CharSequence, CharSequence)");
        }
        CharSequence body1String = argumentos.getCharSequence(K_BODY_TOP, null);
        if (body1String == null) {
            throw new IllegalArgumentException("Debe pasar el id de subscripción para crear el dialogo (newInstance(String, CharSequence, CharSequence)");
        }
        CharSequence body2String = argumentos.getCharSequence(K_BODY_BOTTOM, null);
        if (body2String == null) {
            throw new IllegalArgumentException("Debe pasar el id de subscripción para crear el dialogo (newInstance(String, CharSequence, CharSequence)");
        }
        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // activity supplies both the builder context and the layout inflater.
        FragmentActivity activity = requireActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LibPremiumPriridexSubscriptionExpiredBinding dialogView = LibPremiumPriridexSubscriptionExpiredBinding.inflate(activity.getLayoutInflater());
        // Each handler notifies the listener first and dismisses afterwards, so the host receives
        // the choice while the dialog is still showing.
        dialogView.textViewAccept.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mListener.onResubscription(subscriptionId);
                dismiss();
            }
        });
        dialogView.textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mListener.onCancelResubscription(subscriptionId);
                dismiss();
            }
        });
        dialogView.textViewTitle.setText(titleString);
        dialogView.textViewBody1.setText(body1String);
        dialogView.textViewBody2.setText(body2String);
        // The binding root becomes the whole dialog content and no built-in buttons are set, so
        // the accept and cancel text views are the only controls that reach the listener.
        AlertDialog dialog = builder.setView(dialogView.getRoot()).create();
        // A transparent window background lets the layout's own shapes show instead of the default
        // dialog frame; getWindow can return null, hence the check.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
