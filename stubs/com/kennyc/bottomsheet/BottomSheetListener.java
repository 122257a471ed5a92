// Replacement for the bottom-sheet library's listener: told when a sheet shows, when an item is tapped and when it closes.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BottomSheetListener {

    void onSheetShown(@NonNull BottomSheet bottomSheet, @Nullable Object object);

    void onSheetItemSelected(@NonNull BottomSheet bottomSheet, MenuItem item, @Nullable Object object);

    void onSheetDismissed(@NonNull BottomSheet bottomSheet, @Nullable Object object, int dismissEvent);
}
