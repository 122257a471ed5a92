package droidninja.filepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    /** The presenters take request 234 with RESULT_OK and read the paths from "SELECTED_DOCS". */
    @Test
    public void returnsTheChosenVideoTheWayThePresentersReadIt() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        assertTrue(movies.mkdirs());
        File video = new File(movies, "clip.mp4");
        assertTrue(video.createNewFile());
        assertTrue(new File(movies, "notes.txt").createNewFile());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        FilePickerBuilder.getInstance().setMaxCount(1).setSelectedFiles(new ArrayList<>()).pickFile(host);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(234, request.requestCode);
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, request.intent).setup().get();
        ListView list = picker.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent data = shadowOf(picker).getResultIntent();
        assertEquals(Collections.singletonList(video.getAbsolutePath()), data.getStringArrayListExtra("SELECTED_DOCS"));
    }
}
