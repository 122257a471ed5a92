/*
 * Shows the policy screen with an accept button and a button that opens the full policy.
 */
package com.zenvafen.videoconverter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy screen shown by LoadingActivity until the user accepts it. Accepting stores "policy" in
 * the "apprater" preferences, where LoadingActivity looks for it, and finishes with RESULT_OK.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        findViewById(R.id.policy_accept_button).setOnClickListener(v -> {
            getSharedPreferences("apprater", MODE_PRIVATE).edit().putBoolean("policy", true).apply();
            // Setting the result before finish lets the caller see RESULT_OK; leaving with back
            // gives RESULT_CANCELED and stores nothing.
            setResult(RESULT_OK);
            finish();
        });
        // Opens the policy address from the string resources in whatever app handles a view
        // intent, and the screen stays open behind it.
        findViewById(R.id.policy_learn_more_button).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_link)))));
    }
}
