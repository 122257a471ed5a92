/*
 * Checks that ConvertedFileDatabaseManager.init marks conversions left unfinished. One inserted
 * row is set to completed and saved, while the other is left as inserted. After init, the
 * singleton must return both rows, with the completed one unchanged and the other at status 5.
 */
package com.zenvafen.videoconverter.data;

import static org.junit.Assert.assertEquals;

import com.zenvafen.videoconverter.data.models.ConvertedFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConvertedFileDatabaseManagerTest {

    @Test
    public void marksTheConversionsThatDidNotFinishWhenItOpens() {
        ConvertedFileDatabaseManager manager = new ConvertedFileDatabaseManager(RuntimeEnvironment.getApplication());
        ConvertedFile finished = manager.insertNewConvertedFile("/in/clip.avi", "/out/clip", "mp4");
        finished.setStatus(ConvertedFile.STATUS_COMPLETED);
        manager.updateConvertedFile(finished);
        manager.insertNewConvertedFile("/in/song.flv", "/out/song", "mp3");

        // init gets the same application context, so it sees the rows written through the separate
        // manager instance above.
        ConvertedFileDatabaseManager.init(RuntimeEnvironment.getApplication());

        List<ConvertedFile> rows = ConvertedFileDatabaseManager.getInstance().getAllConvertedFile();
        assertEquals(2, rows.size());
        for (ConvertedFile row : rows) {
            assertEquals(row.getOutputName().equals("clip") ? ConvertedFile.STATUS_COMPLETED : 5, row.getStatus());
        }
    }
}
