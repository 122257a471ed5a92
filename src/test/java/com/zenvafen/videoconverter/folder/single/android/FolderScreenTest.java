/*
 * Exercises the folder screen end to end through ProgramRun. Each test writes files under Trips in
 * the app folder on external storage, then openFromHome starts the program, passes privacy and the
 * limited offer, and opens Trips from its row on home. Helpers find list rows by their visible
 * name, tap bottom-sheet items by string resource and answer the custom dialog on top, and most of
 * them end in a waitFor so the program reacts before the next check. The run field set by
 * openFromHome is shared by every helper.
 */
package com.zenvafen.videoconverter.folder.single.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.WhichButton;
import com.kennyc.bottomsheet.BottomSheet;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.videoconverter.PolicyActivity;
import com.zenvafen.videoconverter.ProgramRun;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.home.HomeActivity;
import com.zenvafen.videoconverter.util.DialogsUtils;
import com.zenvafen.videoconverter.util.FileUtil;

import droidninja.filepicker.FilePickerActivity;
import droidninja.filepicker.videoplayer.VideoPreviewFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;

/** The folder screen's jobs, each from the started program, the folder opened from its row on home. */
@RunWith(RobolectricTestRunner.class)
public class FolderScreenTest {

    /**
     * These are plain paths; each test creates the folders and files it needs with write or
     * mkdirs.
     */
    private final File appFolder = new File(Environment.getExternalStorageDirectory(), "Video Converter");
    private final File trips = new File(appFolder, "Trips");
    /**
     * Stays null until openFromHome assigns it, and every helper reads it, so helpers are only
     * usable after openFromHome.
     */
    private ProgramRun run;

    @Test
    public void listsItsEntriesOpensASubfolderAndGoesBackToTheParentAndHome() throws IOException {
        write(new File(trips, "clip.mp4"));
        write(new File(trips, "Day1/a.mp4"));
        FolderSingleActivity tripsScreen = openFromHome();
        assertEquals("Trips", title());
        // Day1 holds one file, a.mp4, so its folder row must read "1 file".
        assertEquals("1 file", ((TextView) row("Day1").findViewById(R.id.file_count_text_view)).getText().toString());
        assertNotNull(row("clip.mp4"));

        tapRow("Day1");
        tapSheetItem(R.string.open);
        // The new screen is recognized by identity: it must be a FolderSingleActivity other than
        // the Trips instance, which stays underneath.
        run.waitFor(() -> run.current() != tripsScreen && run.current() instanceof FolderSingleActivity);
        assertEquals("Day1", title());
        assertNotNull(row("a.mp4"));

        // The toolbar's back button must return to the very same Trips instance, not a new one.
        navigationButton().performClick();
        run.waitFor(() -> run.current() == tripsScreen);
        assertEquals("Trips", title());
        assertNotNull(row("clip.mp4"));
        navigationButton().performClick();
        run.waitForScreen(HomeActivity.class);
        // After the top folder screen closes, the shared static current path must be back at its
        // default.
        assertEquals(FileUtil.defaultPath, FileUtil.currentPath);
    }

    @Test
    public void createsASubfolderUnlessTheNameIsTaken() {
        // Only the directory is needed, because openFromHome finds Trips by its row on home.
        trips.mkdirs();
        openFromHome();
        run.tap(R.id.folder_button);
        answer("Clips");
        assertTrue(new File(trips, "Clips").isDirectory());
        assertNotNull(row("Clips"));

        run.tap(R.id.folder_button);
        answer("Clips");
        // Answering the same name a second time must bring up a message dialog naming the taken
        // name instead of creating anything.
        assertEquals("The name Clips is taken. Please choose another name.", message(dialog()));
    }

    @Test
    public void convertsAVideoIntoThisFolderAndConvertsTheResultAgain() throws Exception {
        trips.mkdirs();
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/in.mp4");
        clip.getParentFile().mkdirs();
        // The input is a real one-second H.264 test video made by the ffmpeg command line, so
        // ffmpeg must be on the path; its exit code is not checked here.
        new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=10",
                "-c:v", "libx264", clip.getPath()).inheritIO().start().waitFor();
        // A device with its storage mounted and 400 MB free.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100_000, 100_000, 100_000);
        FolderSingleActivity screen = openFromHome();

        // The + button asks for the files permission; the user allows it and taps + again: the picker opens.
        run.tap(R.id.new_file_fab);
        // The first tap only requests the permission. Granting it on the shadow application lets
        // the second tap open the picker.
        shadowOf(screen.getApplication()).grantPermissions(shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        run.tap(R.id.new_file_fab);
        ListView picker = run.waitForScreen(FilePickerActivity.class).findViewById(android.R.id.list);
        // The picker fills its list after it opens; one child is expected, the clip under Movies.
        run.waitFor(() -> picker.getChildCount() == 1);
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        run.waitFor(() -> run.current() == screen);
        // Back on the folder screen come a format sheet and a name dialog, so AVI plus "out"
        // becomes out.avi in Trips.
        tapSheetItem(R.string.avi_video);
        answer("out");
        waitForConverted("out.avi");

        // Convert again from the file's menu; the second conversion opens the premium panel, which the user closes.
        tapRow("out.avi");
        // The second conversion starts from the file's own sheet, which leads to a format sheet.
        tapSheetItem(R.string.convert);
        tapSheetItem(R.string.mp4_video);
        answer("again");
        // The panel is finished directly rather than through its close button, and the test then
        // waits for the folder screen to be on top again.
        run.waitForScreen(ActivityOtherPlansPanel.class).finish();
        run.waitFor(() -> run.current() == screen);
        waitForConverted("again.mp4");

        // A conversion cancelled in its dialog leaves no row.
        tapRow("again.mp4");
        tapSheetItem(R.string.convert);
        tapSheetItem(R.string.avi_video);
        answer("gone");
        // The row appears as soon as the name is answered, before the conversion ends, so it can
        // be checked while the conversion is still running.
        assertNotNull(row("gone.avi"));
        // dialogFragment is the conversion dialog held by the screen; its cancel card must remove
        // the pending row.
        screen.dialogFragment.getDialog().findViewById(R.id.cancel_card_view).performClick();
        assertNull(row("gone.avi"));
    }

    @Test
    public void fileMenuPreviewsSharesRenamesAndDeletes() throws IOException {
        write(new File(trips, "clip.mp4"));
        FolderSingleActivity screen = openFromHome();

        tapRow("clip.mp4");
        tapSheetItem(R.string.preview);
        VideoPreviewFullScreenActivity player = run.waitForScreen(VideoPreviewFullScreenActivity.class);
        // The player is handed the file's absolute path in the PATH extra.
        assertEquals(new File(trips, "clip.mp4").getAbsolutePath(), player.getIntent().getStringExtra("PATH"));
        player.finish();
        run.waitFor(() -> run.current() == screen);

        tapRow("clip.mp4");
        tapSheetItem(R.string.share);
        // The last intent recorded in outsideIntents wraps the real share intent in EXTRA_INTENT.
        Intent share = run.outsideIntents.get(run.outsideIntents.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is a content URI rather than a file path, and the type matches the .mp4 file.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertEquals("video/mp4", share.getType());

        tapRow("clip.mp4");
        tapSheetItem(R.string.rename);
        answer("beach");
        assertTrue(new File(trips, "beach.mp4").exists());
        assertFalse(new File(trips, "clip.mp4").exists());
        tapRow("beach.mp4");
        tapSheetItem(R.string.rename);
        // Renaming to the file's own base name counts as taken. answer(null) dismisses the
        // message, and the next answer goes to the custom dialog then on top.
        answer("beach");
        assertEquals("The name beach is taken. Please choose another name.", message(dialog()));
        answer(null);
        answer("sunset");
        assertTrue(new File(trips, "sunset.mp4").exists());

        tapRow("sunset.mp4");
        tapSheetItem(R.string.delete);
        // The delete confirmation has no input, so only its positive button is tapped.
        answer(null);
        assertFalse(new File(trips, "sunset.mp4").exists());
        assertNull(row("sunset.mp4"));
    }

    @Test
    public void copiesAndMovesAFileThroughTheFolderPicker() throws IOException {
        write(new File(trips, "clip.mp4"));
        new File(appFolder, "Other").mkdirs();
        new File(appFolder, "Archive").mkdirs();
        openFromHome();

        // A move cancelled in the picker does not turn the copy that follows into a move.
        tapRow("clip.mp4");
        tapSheetItem(R.string.move_to_folder);
        // Cancel must close the picker, and the wait for picker() to return null makes sure it is
        // gone before the copy starts.
        pickerButton(WhichButton.NEGATIVE).performClick();
        run.waitFor(() -> picker() == null);
        tapRow("clip.mp4");
        tapSheetItem(R.string.copy_to_folder);
        pickFolder("Other");
        assertTrue(new File(appFolder, "Other/clip.mp4").exists());
        assertTrue(new File(trips, "clip.mp4").exists());
        // The toast proves the copy branch ran and not a leftover move, which the still-existing
        // source file also shows.
        assertEquals("File copied", ShadowToast.getTextOfLatestToast());

        tapRow("clip.mp4");
        tapSheetItem(R.string.move_to_folder);
        pickFolder("Archive");
        assertTrue(new File(appFolder, "Archive/clip.mp4").exists());
        assertFalse(new File(trips, "clip.mp4").exists());
        assertNull(row("clip.mp4"));
    }

    @Test
    public void subfolderMenuRenamesCopiesMovesAndDeletes() throws IOException {
        // Each subfolder holds a nested video and an extensionless notes file, so copy, move and
        // delete must handle nested directories and files without extensions.
        write(new File(trips, "Day1/Night/b.mp4"));
        write(new File(trips, "Day1/Night/notes"));
        write(new File(trips, "Old/Deep/c.mp4"));
        write(new File(trips, "Old/Deep/notes"));
        new File(appFolder, "Other").mkdirs();
        FolderSingleActivity screen = openFromHome();

        tapRow("Day1");
        tapSheetItem(R.string.rename);
        answer("Day2");
        assertTrue(new File(trips, "Day2/Night/b.mp4").exists());
        assertNotNull(row("Day2"));
        // Renaming a subfolder must leave the screen's own title as Trips.
        assertEquals("Trips", title());

        tapRow("Day2");
        tapSheetItem(R.string.copy_to_other_folders);
        pickFolder("Other");
        assertTrue(new File(appFolder, "Other/Day2/Night/b.mp4").exists());
        // isFile checks that notes arrived as a file and not as a directory.
        assertTrue(new File(appFolder, "Other/Day2/Night/notes").isFile());
        assertTrue(new File(trips, "Day2/Night/b.mp4").exists());

        // Moved to the app folder itself: Finish where the picker opens.
        tapRow("Day2");
        tapSheetItem(R.string.move_to_other_folders);
        pickFolder(null);
        assertTrue(new File(appFolder, "Day2/Night/b.mp4").exists());
        assertTrue(new File(appFolder, "Day2/Night/notes").isFile());
        assertFalse(new File(trips, "Day2").exists());

        tapRow("Old");
        tapSheetItem(R.string.delete);
        answer(null);
        assertFalse(new File(trips, "Old").exists());
        assertNull(row("Old"));
        // Deleting a subfolder keeps the user on the same Trips screen, with the shared current
        // path still pointing at Trips.
        assertEquals(screen, run.current());
        assertEquals("Trips", title());
        assertEquals(trips.getAbsolutePath(), FileUtil.currentPath);
    }

    @Test
    public void addsFilesOfTheParentFolder() throws IOException {
        write(new File(appFolder, "top.mp4"));
        write(new File(appFolder, "other.mp4"));
        trips.mkdirs();
        openFromHome();

        // edit_folder_image_view opens the sheet for the folder itself, whose add item lists files
        // of the parent app folder.
        run.tap(R.id.edit_folder_image_view);
        tapSheetItem(R.string.add_new_files);
        AddFileToFolderDialog dialog = (AddFileToFolderDialog) fragment(AddFileToFolderDialog.TAG);
        // Two rows are expected: top.mp4 and other.mp4 from the app folder, while the Trips folder
        // itself is not listed.
        run.waitFor(() -> dialog.selectFileRecyclerView.getChildCount() == 2);
        rowIn(dialog.selectFileRecyclerView, "top.mp4").findViewById(R.id.checkBox).performClick();
        DialogsUtils.INSTANCE.getDialogButton(dialog.dialog, WhichButton.POSITIVE).performClick();
        // The unchecked row's date must be the file's lastModified formatted as dd/MM/yyyy
        // HH:mm:ss.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new File(appFolder, "other.mp4").lastModified()),
                ((TextView) rowIn(dialog.selectFileRecyclerView, "other.mp4").findViewById(R.id.file_last_modified_tv)).getText().toString());
        run.waitFor(() -> row("top.mp4") != null);
        assertTrue(new File(trips, "top.mp4").exists());
        // Only the checked file reaches Trips.
        assertFalse(new File(trips, "other.mp4").exists());
    }

    /** Starts the program, passes the privacy screen and the first-launch offer, and opens Trips from its row on home. */
    private FolderSingleActivity openFromHome() {
        run = ProgramRun.start(null);
        run.waitForScreen(PolicyActivity.class);
        run.tap(R.id.policy_accept_button);
        // On a first start the limited offer follows privacy; finishing it directly brings home
        // back.
        run.waitForScreen(ActivityLimitedOffer.class).finish();
        run.waitForScreen(HomeActivity.class);
        tapRow("Trips");
        tapSheetItem(R.string.open);
        return run.waitForScreen(FolderSingleActivity.class);
    }

    /** Waits for the converted file's row to lose its spinner: the conversion finished. */
    private void waitForConverted(String name) {
        // The row is looked up in both halves because each row() call waits and rescans, and a
        // GONE progress bar marks the finished conversion.
        run.waitFor(() -> row(name) != null && row(name).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // A non-empty output file confirms the conversion actually wrote data, beyond the row
        // changing.
        assertTrue(new File(trips, name).length() > 0);
    }

    /**
     * Creates the parent folders first, so nested paths such as Day1/Night/b.mp4 work from
     * nothing, and writes three bytes so the file is not empty.
     */
    private static void write(File file) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});
    }

    private String title() {
        // Reads the toolbar of whatever screen is on top, so it follows navigation between folder
        // screens.
        return ((Toolbar) run.current().findViewById(R.id.toolbar)).getTitle().toString();
    }

    /**
     * The navigation button is found as the first ImageButton child of the toolbar; if there is
     * none, the test fails.
     */
    private View navigationButton() {
        Toolbar toolbar = run.current().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return toolbar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    private View row(String text) {
        // A waitFor with an always-true condition is used as a settle step before the list is
        // read.
        run.waitFor(() -> true);
        return rowIn(run.current().findViewById(R.id.file_recycler_view), text);
    }

    /**
     * File rows carry file_name_tv and folder rows folder_name_text_view. Only laid-out children
     * are searched, so a missing row returns null instead of failing.
     */
    private static View rowIn(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i).findViewById(
                    list.getChildAt(i).findViewById(R.id.file_name_tv) != null ? R.id.file_name_tv : R.id.folder_name_text_view))
                    .getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void tapRow(String text) {
        run.waitFor(() -> row(text) != null);
        row(text).performClick();
        // After the click, the test waits for a showing BottomSheet, which is the row's menu.
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing());
    }

    private void tapSheetItem(int title) {
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheet && ShadowDialog.getLatestDialog().isShowing());
        // Items are matched by displayed text, resolved from the string resource on the top
        // screen; if no item matches, the test fails.
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(com.kennyc.bottomsheet.R.id.bottom_sheet_items);
        String text = run.current().getString(title);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (text.equals(((TextView) items.getChildAt(i)).getText().toString())) {
                items.getChildAt(i).performClick();
                run.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no sheet item " + text);
    }

    private Fragment fragment(String tag) {
        // Polls the top screen's fragment manager until the tag is present, then looks it up again
        // for the caller.
        run.waitFor(() -> ((AppCompatActivity) run.current()).getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((AppCompatActivity) run.current()).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The custom dialog on top of the screen. */
    private CustomDialog dialog() {
        run.waitFor(() -> lastCustomDialog() != null);
        return lastCustomDialog();
    }

    private CustomDialog lastCustomDialog() {
        CustomDialog last = null;
        // Keeps the last CustomDialog in the manager's list that still has a view, skipping
        // dialogs whose view is already gone.
        for (Fragment fragment : ((AppCompatActivity) run.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CustomDialog && fragment.getView() != null) last = (CustomDialog) fragment;
        }
        return last;
    }

    private static String message(CustomDialog dialog) {
        return ((TextView) dialog.getView().findViewById(com.zenvafen.dialogs.R.id.custom_dialog_message)).getText().toString();
    }

    /** Types the text (when given) into the custom dialog on top and taps its positive button. */
    private void answer(String text) {
        CustomDialog dialog = dialog();
        // A null text leaves the input untouched, which suits confirmations and message dialogs.
        if (text != null) ((EditText) dialog.getView().findViewById(com.zenvafen.dialogs.R.id.custom_dialog_input)).setText(text);
        dialog.getView().findViewById(com.zenvafen.dialogs.R.id.custom_dialog_positive).performClick();
        // Waits until the answered dialog is no longer the top one, which also passes when another
        // dialog replaces it.
        run.waitFor(() -> lastCustomDialog() != dialog);
    }

    private SelectFolderDialog picker() {
        // Returns null once the picker is dismissed, which the cancel step and pickFolder wait
        // for.
        return (SelectFolderDialog) ((AppCompatActivity) run.current()).getSupportFragmentManager().findFragmentByTag(SelectFolderDialog.TAG);
    }

    private View pickerButton(WhichButton which) {
        SelectFolderDialog picker = (SelectFolderDialog) fragment(SelectFolderDialog.TAG);
        return DialogsUtils.INSTANCE.getDialogButton(picker.dialog, which);
    }

    /** In the folder picker: enters the folder (when given) and taps Finish; the picker closes. */
    private void pickFolder(String folder) {
        SelectFolderDialog picker = (SelectFolderDialog) fragment(SelectFolderDialog.TAG);
        if (folder != null) {
            // Tapping a folder row enters it, and the wait for that row to vanish confirms the
            // list now shows its contents.
            run.waitFor(() -> rowIn(picker.selectFolderRecyclerView, folder) != null);
            rowIn(picker.selectFolderRecyclerView, folder).performClick();
            run.waitFor(() -> rowIn(picker.selectFolderRecyclerView, folder) == null);
        }
        pickerButton(WhichButton.POSITIVE).performClick();
        run.waitFor(() -> picker() == null);
    }
}
