// Stand-in for the droidninja FilePicker fork's builder: starts FilePickerActivity for a result (REQUEST_CODE_DOC).
package droidninja.filepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class FilePickerBuilder {

    private int maxCount = 1;
    private ArrayList<String> selectedFiles = new ArrayList<>();

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setSelectedFiles(ArrayList<String> selectedFiles) {
        this.selectedFiles = selectedFiles;
        return this;
    }

    public void pickFile(Activity activity) {
        activity.startActivityForResult(intent(activity), FilePickerConst.REQUEST_CODE_DOC);
    }

    public void pickFile(Fragment fragment) {
        fragment.startActivityForResult(intent(fragment.requireContext()), FilePickerConst.REQUEST_CODE_DOC);
    }

    private Intent intent(Context context) {
        return new Intent(context, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, selectedFiles);
    }
}
