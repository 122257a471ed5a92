// Stand-in for the droidninja FilePicker fork's Document model: one pickable file.
package droidninja.filepicker.models;

import java.io.File;

public class Document {

    private final String path;

    public Document(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return new File(path).getName();
    }
}
