/*
 * Checks the storage rationale dialog built by PermissionsInformation. The same test is run twice,
 * once with the negative button and once with the positive one. The message must match the
 * rationale string, and either button must dismiss the dialog. Only the positive button may run
 * the ask-again callback.
 */
package com.zenvafen.videoconverter.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.videoconverter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionsInformationTest {

    @Test
    public void onlyTheRationaleDialogsOkAsksAgainAndBothButtonsClose() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // A one-element array so the lambda can count calls while the local stays effectively
        // final.
        int[] asked = {0};
        // Negative comes first, then positive, so the final count of 1 can only come from the
        // positive click.
        for (int button : new int[]{R.id.custom_dialog_negative, R.id.custom_dialog_positive}) {
            CustomDialog dialog = PermissionsInformation.INSTANCE.createRationaleDialog(activity, () -> {
                asked[0]++;
                return kotlin.Unit.INSTANCE;
            });
            dialog.show(activity.getSupportFragmentManager());
            // Runs the show transaction now, so requireView has a view to return.
            activity.getSupportFragmentManager().executePendingTransactions();
            assertEquals(activity.getString(R.string.permission_storage_rationale),
                    ((TextView) dialog.requireView().findViewById(R.id.custom_dialog_message)).getText().toString());

            dialog.requireView().findViewById(button).performClick();
            // Drains the main looper so the dismissal is finished before isAdded is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isAdded());
        }
        // Across both dialogs the callback ran exactly once.
        assertEquals(1, asked[0]);
    }
}
