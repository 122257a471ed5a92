// Stand-in for codekidX's storage-chooser (JitPack library, not on Maven Central): browses the folders of the storage root and reports the chosen one.
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageChooser {

    public interface OnSelectListener {
        void onSelect(String path);
    }

    private final Activity activity;
    private final boolean allowAddFolder;
    private final boolean allowCustomPath;
    private final File root = Environment.getExternalStorageDirectory();
    private OnSelectListener onSelectListener;

    private StorageChooser(Builder builder) {
        activity = builder.activity;
        allowAddFolder = builder.allowAddFolder;
        allowCustomPath = builder.allowCustomPath;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    /**
     * Shows plain AlertDialogs on the activity. The library shows its chooser as a dialog fragment
     * through the given fragment manager.
     */
    public void show() {
        showFolder(root);
    }

    /**
     * One dialog per folder: a tap on a sub-folder opens it ("..": the parent), "Select" reports
     * the folder shown. Without a custom path only the storage root can be chosen.
     */
    private void showFolder(File folder) {
        List<File> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (!folder.equals(root)) {
            entries.add(folder.getParentFile());
            names.add("..");
        }
        File[] children = allowCustomPath ? folder.listFiles(f -> f.isDirectory() && !f.isHidden()) : null;
        if (children != null) {
            Arrays.sort(children);
            for (File child : children) {
                entries.add(child);
                names.add(child.getName());
            }
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(folder.getAbsolutePath())
                .setItems(names.toArray(new String[0]), (d, which) -> showFolder(entries.get(which)))
                .setPositiveButton("Select", (d, which) -> {
                    if (onSelectListener != null) onSelectListener.onSelect(folder.getAbsolutePath());
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (allowAddFolder) {
            dialog.setNeutralButton("New folder", (d, which) -> askFolderName(folder));
        }
        dialog.show();
    }

    private void askFolderName(File parent) {
        EditText name = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("New folder")
                .setView(name)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    File folder = new File(parent, name.getText().toString().trim());
                    showFolder(folder.mkdirs() || folder.isDirectory() ? folder : parent);
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> showFolder(parent))
                .show();
    }

    public static class Builder {
        private Activity activity;
        private boolean allowAddFolder;
        private boolean allowCustomPath;

        public Builder withActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The dialogs are shown on the activity; no fragment is needed. */
        public Builder withFragmentManager(FragmentManager fragmentManager) {
            return this;
        }

        public Builder allowAddFolder(boolean allow) {
            allowAddFolder = allow;
            return this;
        }

        public Builder allowCustomPath(boolean allow) {
            allowCustomPath = allow;
            return this;
        }

        /** Only the directory chooser ("dir") is offered here. */
        public Builder setType(String type) {
            return this;
        }

        public StorageChooser build() {
            return new StorageChooser(this);
        }
    }
}
