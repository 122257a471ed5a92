/*
 * Lists other converter apps by name and description, and hands the tapped app's package string to
 * Helper.launchAppOrPlayStore. The list rows are built from APPS in array order, so a row's
 * position is also its index into APPS.
 */
package com.zenvafen.videoconverter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenvafen.helper.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The maker's other apps. A tap opens the app when it is installed, else its store page.
 */
public class MoreAppActivity extends AppCompatActivity {

    /** Name, description and package string of each app, in the order shown. */
    private static final int[][] APPS = {
            {R.string.pdf_converter, R.string.more_pdf_converter_sub_text, R.string.pdfconverter_package},
            {R.string.image_converter, R.string.more_image_converter_sub_text, R.string.imageconverter_package},
            {R.string.music_converter, R.string.more_mp3_converter_sub_text, R.string.musicconverter_package},
            {R.string.file_converter, R.string.more_file_converter_sub_text, R.string.fileconverter_package},
    };

    /**
     * Opens the screen from any activity with a plain explicit intent and no extras.
     */
    public static void startMoreAppActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoreAppActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.more_app);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // The toolbar's back arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        List<Map<String, String>> rows = new ArrayList<>();
        for (int[] app : APPS) {
            // These keys must match the from array given to the adapter below, or the rows show
            // empty text.
            Map<String, String> row = new HashMap<>();
            row.put("name", getString(app[0]));
            row.put("description", getString(app[1]));
            rows.add(row);
        }
        ListView list = findViewById(R.id.more_app_list);
        list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "description"}, new int[]{android.R.id.text1, android.R.id.text2}));
        // Relies on one row per APPS entry, in the same order. For example, tapping the third row
        // reads APPS[2][2], the package string of the music converter.
        list.setOnItemClickListener((parent, view, position, id) ->
                Helper.launchAppOrPlayStore(this, getString(APPS[position][2])));
    }
}
