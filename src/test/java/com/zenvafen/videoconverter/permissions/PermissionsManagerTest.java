/*
 * Checks PermissionsManager. The files permission list depends on the runtime SDK: video access on
 * API 33 and later, external storage before that. The test changes the static SDK_INT through
 * reflection and restores it. checkAllPermissionsGranted must report true only once every
 * permission in the list is granted on the shadowed application.
 */
package com.zenvafen.videoconverter.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionsManagerTest {

    @Test
    public void asksForVideoFromApi33AndForStorageBefore() {
        // With the SDK this test runs on, the list is the single video-read permission.
        assertEquals(Collections.singletonList(Manifest.permission.READ_MEDIA_VIDEO),
                PermissionsManager.Companion.getFilesPermissions());
        int sdk = Build.VERSION.SDK_INT;
        // S_V2 is API 32, the last level before the video permission, so the storage branch is
        // taken.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            assertEquals(Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE),
                    PermissionsManager.Companion.getFilesPermissions());
        } finally {
            // Restored in finally so a failed assertion does not leave other tests on the faked
            // level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void allGrantedOnlyWhenEveryPermissionIs() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionsManager manager = new PermissionsManager(app);
        List<String> needed = PermissionsManager.Companion.getFilesPermissions();
        // A fresh Robolectric application has nothing granted, so this must be false.
        assertFalse(manager.checkAllPermissionsGranted(needed));
        shadowOf(app).grantPermissions(needed.toArray(new String[0]));
        assertTrue(manager.checkAllPermissionsGranted(needed));
    }
}
