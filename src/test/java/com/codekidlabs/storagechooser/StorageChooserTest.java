package com.codekidlabs.storagechooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StorageChooserTest {

    @Test
    public void reportsTheFolderTheUserOpenedAndSelected() {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String[] chosen = new String[1];
        StorageChooser chooser = new StorageChooser.Builder()
                .withActivity(activity)
                .withFragmentManager(activity.getSupportFragmentManager())
                .allowAddFolder(true)
                .allowCustomPath(true)
                .setType("dir")
                .build();
        chooser.setOnSelectListener(path -> chosen[0] = path);

        chooser.show();
        AlertDialog root = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListAdapter items = root.getListView().getAdapter();
        int index = 0;
        while (!"Movies".equals(items.getItem(index))) index++;
        shadowOf(root).clickOnItem(index);
        ShadowLooper.idleMainLooper();
        AlertDialog opened = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        opened.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(movies.getAbsolutePath(), chosen[0]);
    }
}
