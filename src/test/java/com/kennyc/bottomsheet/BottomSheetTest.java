package com.kennyc.bottomsheet;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetTest {

    @Test
    public void listsTheMenuAndReportsTheTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BottomSheetMenu menu = new BottomSheetMenu(activity);
        menu.add(0, 1, 0, "avi");
        menu.add(0, 2, 0, "flv");
        menu.add(0, 3, 0, "mp4");
        menu.removeItem(1);
        List<String> events = new ArrayList<>();
        BottomSheet sheet = new BottomSheet.Builder(activity).setMenu(menu).setListener(new BottomSheetListener() {
            @Override
            public void onSheetShown(BottomSheet bottomSheet, Object object) {
            }

            @Override
            public void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object) {
                events.add("selected " + item.getItemId());
            }

            @Override
            public void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent) {
                events.add("dismissed " + dismissEvent);
            }
        }).show();
        shadowOf(getMainLooper()).idle();

        ViewGroup items = sheet.findViewById(R.id.bottom_sheet_items);
        assertEquals(2, items.getChildCount());
        TextView mp4 = (TextView) items.getChildAt(1);
        assertEquals("mp4", mp4.getText().toString());
        mp4.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertEquals(List.of("selected 3", "dismissed " + BottomSheet.DISMISS_EVENT_ITEM_SELECTED), events);
    }
}
