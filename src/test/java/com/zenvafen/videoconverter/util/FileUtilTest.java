package com.zenvafen.videoconverter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    private FileUtil fileUtil;
    private File home;

    @Before
    public void setUp() {
        fileUtil = new FileUtil(RuntimeEnvironment.getApplication());
        fileUtil.createDefaultFolder();
        home = new File(FileUtil.defaultPath);
    }

    private File make(File parent, String name, long lastModified) throws IOException {
        File file = new File(parent, name);
        if (name.contains(".")) {
            Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        } else {
            assertTrue(file.mkdir());
        }
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    @Test
    public void listsTheAppFolderNewestFirst() throws IOException {
        File old = make(home, "old.mp4", 1_000_000L);
        File trips = make(home, "Trips", 3_000_000L);
        File recent = make(home, "recent.avi", 2_000_000L);
        make(home, ".nomedia", 4_000_000L);

        assertEquals(Arrays.asList(trips, recent, old),
                fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(false, false, FileUtil.defaultPath)));
        assertEquals(Arrays.asList(recent, old),
                fileUtil.compareLastModifiedFile(fileUtil.showAllDocuments(true, false, FileUtil.defaultPath)));
        assertEquals(Collections.singletonList(trips), fileUtil.showAllDocuments(false, true, FileUtil.defaultPath));
        assertEquals("avi", fileUtil.getFileExtension(Uri.fromFile(new File(home, "Clip.AVI"))));
    }

    @Test
    public void copiesIntoAFolderAndRenamesKeepingTheExtension() throws IOException {
        File clip = make(home, "clip.mp4", 1_000_000L);
        File song = make(home, "song.mp3", 1_000_000L);
        File trips = make(home, "Trips", 1_000_000L);

        fileUtil.addFilesToFolder(Arrays.asList(clip.getAbsolutePath(), song.getAbsolutePath()), trips);
        assertEquals("clip.mp4", new String(Files.readAllBytes(new File(trips, "clip.mp4").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(trips, "song.mp3").isFile());
        assertTrue(clip.exists());

        assertTrue(fileUtil.renameFile(clip, "beach", FileUtil.defaultPath, ".mp4"));
        assertTrue(new File(home, "beach.mp4").isFile());
        assertFalse(clip.exists());
        assertTrue(fileUtil.renameFile(trips, "Holidays", FileUtil.defaultPath, null));
        assertTrue(new File(home, "Holidays/song.mp3").isFile());
    }
}
