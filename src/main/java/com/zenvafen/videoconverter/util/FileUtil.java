/*
 * Resolves the app's output folder and lists, sorts, renames and copies files within it. Building
 * an instance sets the static defaultPath from the settings preferences and resets currentPath to
 * it, so a FileUtil must be built before anything reads those fields. SettingsPresenter later
 * overwrites defaultPath when the user picks another folder. The instance keeps its context only
 * to resolve content Uris.
 */
package com.zenvafen.videoconverter.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.zenvafen.videoconverter.settings.SettingsPresenter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * The app's folder of converted files and its sub-folders on disk.
 */
public class FileUtil {

    /** The app's folder, where conversions go. */
    public static String defaultPath;
    /** The folder that the folder screen shows. */
    public static String currentPath;

    private final Context context;

    public FileUtil(Context context) {
        this.context = context;
        // The folder chosen in the settings, else "Video Converter" on the external storage.
        defaultPath = context.getSharedPreferences(SettingsPresenter.PREFERENCES, Context.MODE_PRIVATE).getString(
                SettingsPresenter.KEY_DEFAULT_DIRECTORY,
                new File(Environment.getExternalStorageDirectory(), "Video Converter").getAbsolutePath());
        // Every new instance sends currentPath back to the default folder, whatever folder was
        // being shown before.
        currentPath = defaultPath;
    }

    public void createDefaultFolder() {
        // mkdirs also creates missing parent folders. If the folder still cannot be made, later
        // listings of it come back empty.
        new File(defaultPath).mkdirs();
    }

    /**
     * The entries of a folder, hidden ones left out: only its files, only its folders, or both.
     */
    public List<Object> showAllDocuments(boolean onlyFiles, boolean onlyFolders, String path) {
        List<Object> documents = new ArrayList<>();
        File[] entries = new File(path).listFiles();
        // listFiles returns null when the path is not a readable directory, and an empty list is
        // returned in that case.
        if (entries == null) {
            return documents;
        }
        for (File entry : entries) {
            // Names starting with a dot are hidden. With onlyFiles true a folder such as "Clips"
            // is dropped; with onlyFolders true a file such as "a.mp4" is dropped; with both true
            // nothing passes; with both false every visible entry does.
            if (!entry.getName().startsWith(".")
                    && !(onlyFiles && entry.isDirectory()) && !(onlyFolders && !entry.isDirectory())) {
                documents.add(entry);
            }
        }
        return documents;
    }

    /** Newest first. */
    public List<Object> sortNewestFirst(List<Object> files) {
        // Sorts a copy and leaves the caller's list unchanged. Every element must be a File, or
        // the cast throws ClassCastException; comparing b before a gives the latest modification
        // times first.
        List<Object> sorted = new ArrayList<>(files);
        Collections.sort(sorted, (a, b) -> Long.compare(((File) b).lastModified(), ((File) a).lastModified()));
        return sorted;
    }

    /** Lower-case extension of a file or content Uri, or null when it has none. */
    public String getFileExtension(Uri uri) {
        // For content Uris the extension comes from the resolver's MIME type, so video/mp4 gives
        // mp4 and an unknown type gives null. Other Uris use the text after the last dot of the
        // path's last segment: "Clip.MP4" gives "mp4", "a.tar.gz" gives "gz", and "clip" gives
        // null.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        }
        String name = new File(uri.getPath()).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** Renames within parentPath; a folder has a null extension. */
    public boolean renameFile(File file, String newName, String parentPath, String extension) {
        // The extension is appended exactly as given, so it must carry its own dot: "a" with
        // ".mp4" becomes a.mp4. The result is renameTo's, which is false when the rename did not
        // happen.
        return file.renameTo(new File(parentPath, extension == null ? newName : newName + extension));
    }

    /** Copies the file into the folder, keeping its name. */
    public void addFileToFolder(File file, String folderPath) {
        // Overwrites any file with the same name in the target folder, copying 8 KB at a time.
        // Failures are only logged and the method returns normally either way; try-with-resources
        // closes both streams.
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(folderPath, file.getName()))) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Timber.e(e, "Could not copy %s to %s", file, folderPath);
        }
    }

    /**
     * Copies the paths in list order; a failed copy is logged and the loop goes on with the next
     * path.
     */
    public void addFilesToFolder(List<String> filePaths, File folder) {
        for (String path : filePaths) {
            addFileToFolder(new File(path), folder.getAbsolutePath());
        }
    }
}
