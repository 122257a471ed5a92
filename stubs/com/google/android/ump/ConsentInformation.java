// Stand-in for the User Messaging Platform's ConsentInformation: with no consent server, an update
// finds consent not required, unless a test has said that the user's region requires it.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public enum PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private static boolean regionRequiresConsent;

    /** For tests: the next updates find that consent (and its privacy options) are required. */
    public static void setRegionRequiresConsent(boolean requires) {
        regionRequiresConsent = requires;
    }

    // Kept across starts, as the SDK keeps it.
    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // The activity and parameters are ignored and the failure listener is never called, while
        // the SDK asks its server and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getConsentStatus() != ConsentStatus.OBTAINED) {
                preferences.edit().putInt("status", regionRequiresConsent
                        ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED).apply();
            }
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return preferences.getInt("status", ConsentStatus.UNKNOWN);
    }

    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        // Derived from the consent status here, so OBTAINED gives REQUIRED, while the SDK takes
        // this status from the consent info update.
        switch (getConsentStatus()) {
            case ConsentStatus.UNKNOWN:
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            case ConsentStatus.NOT_REQUIRED:
                return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            default:
                return PrivacyOptionsRequirementStatus.REQUIRED;
        }
    }
}
