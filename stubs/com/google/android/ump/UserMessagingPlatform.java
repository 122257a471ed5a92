// Stand-in for the User Messaging Platform: there are no consent forms here, so a form that is
// required cannot be shown and is reported closed with an error, consent still missing.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required = getConsentInformation(activity).getConsentStatus()
                == ConsentInformation.ConsentStatus.REQUIRED;
        dismiss(listener, required ? new FormError(1, "No consent form available") : null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // Always an error here, even when privacy options are required, while the SDK shows its
        // form.
        dismiss(listener, new FormError(1, "No privacy options form available"));
    }

    private static void dismiss(ConsentForm.OnConsentFormDismissedListener listener, FormError error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(error));
    }
}
