/*
 * Pairs a file with a ticked flag: the file is fixed when the object is built, while the flag can
 * be changed later through setChecked as the user toggles the row.
 */
package com.zenvafen.videoconverter.folder.single.adapter;

import java.io.File;

/**
 * A file of the add-files list and whether its box is ticked.
 */
public class FileChecked {

    private final File file;
    private boolean checked;

    public FileChecked(File file, boolean checked) {
        this.file = file;
        this.checked = checked;
    }

    public File getFile() {
        return file;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
