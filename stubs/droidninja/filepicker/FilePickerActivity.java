// Stand-in for the droidninja FilePicker fork's picker screen: lists the readable video files of the device storage and returns the chosen paths.
package droidninja.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import droidninja.filepicker.models.Document;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FilePickerActivity extends AppCompatActivity {

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(
            "3gp", "avi", "flv", "gif", "m4v", "mkv", "mov", "mp4", "mpeg", "mpg", "webm", "wmv");
    private static final int MAX_DEPTH = 6;

    private final List<Document> documents = new ArrayList<>();
    private ArrayList<String> selected;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        selected = getIntent().getStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS);
        if (selected == null) selected = new ArrayList<>();

        // Walks storage folders up to depth 6 and matches by file extension, while the library
        // queries MediaStore.
        collectVideos(Environment.getExternalStorageDirectory(), 0);
        documents.sort((a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        List<String> titles = new ArrayList<>();
        for (Document document : documents) titles.add(document.getTitle());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle("Select a video");
        root.addView(toolbar);
        TextView empty = new TextView(this);
        empty.setText("No video files found");
        empty.setPadding(48, 48, 48, 48);
        root.addView(empty);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> pick(documents.get(position).getPath()));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collectVideos(File folder, int depth) {
        File[] files = folder.listFiles(f -> !f.isHidden());
        if (files == null || depth > MAX_DEPTH) return;
        for (File file : files) {
            String name = file.getName();
            String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            if (file.isDirectory()) collectVideos(file, depth + 1);
            else if (file.canRead() && VIDEO_EXTENSIONS.contains(extension)) documents.add(new Document(file.getAbsolutePath()));
        }
    }

    /** Returns once maxCount files are chosen (one tap with the callers' max of one). */
    private void pick(String path) {
        // A tap never deselects here, while in the library a tap on a selected file clears it.
        if (!selected.contains(path)) selected.add(path);
        if (selected.size() >= maxCount) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_DOCS, selected));
            finish();
        }
    }
}
