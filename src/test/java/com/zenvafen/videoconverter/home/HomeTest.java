/*
 * Drives the home screen through ProgramRun the way a user would. Each test prepares files in the
 * app folder or under Movies in device storage, starts the program, passes privacy and the limited
 * offer, and then taps rows, bottom sheets and dialogs. Real media comes from the ffmpeg command
 * line, whose exit code must be zero. Helpers find dialogs by fragment tag on home's fragment
 * manager and rows by any TextView text inside them, and most taps end in a waitFor so the program
 * can react before the checks. The run and home fields are set by startHome or by a direct start
 * and are shared by every helper.
 */
package com.zenvafen.videoconverter.home;

import static com.afollestad.materialdialogs.actions.DialogActionExtKt.getActionButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.priridex.premium.offiwiz.limitedOffer.ActivityLimitedOffer;
import com.priridex.premium.offiwiz.otherPlans.ActivityOtherPlansPanel;
import com.zenvafen.helper.AppRating;
import com.zenvafen.videoconverter.PolicyActivity;
import com.zenvafen.videoconverter.ProgramRun;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.android.FolderSingleActivity;
import com.zenvafen.videoconverter.fragments.MusicPreviewDialogFragment;
import com.zenvafen.videoconverter.util.PrefUtil;

import droidninja.filepicker.FilePickerActivity;
import droidninja.filepicker.videoplayer.VideoPreviewFullScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The home screen's features, each run from the started program the way a user does it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ProgramRun run;
    /**
     * Reassigned whenever a different home instance comes up, such as after recreate, because
     * every dialog lookup goes through this instance.
     */
    private HomeActivity home;

    @Test
    public void homeListsTheAppFolderNewestFirstOrSaysItIsEmpty() throws IOException {
        startHome();
        // The app folder starts empty, so home shows its empty text before any rows exist.
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_files_text).getVisibility());

        long now = System.currentTimeMillis();
        File folder = new File(appFolder(), "Folder");
        folder.mkdirs();
        // The modification times set the order: new.avi now, Folder one minute ago and old.mp4 two
        // minutes ago, so newest first reads new.avi, Folder, old.mp4.
        folder.setLastModified(now - 60_000);
        File old = new File(appFolder(), "old.mp4");
        Files.write(old.toPath(), new byte[1]);
        old.setLastModified(now - 120_000);
        Files.write(new File(appFolder(), "new.avi").toPath(), new byte[1]);
        // Starting again makes home load the files written after the first start; privacy is
        // already accepted, so home comes straight up.
        run = ProgramRun.start(null);
        home = run.waitForScreen(HomeActivity.class);
        assertEquals(List.of("new.avi", "Folder", "old.mp4"), rows());
        assertEquals(View.GONE, home.findViewById(R.id.empty_files_text).getVisibility());
    }

    @Test
    public void convertsAPickedVideoThroughTheServerIntoTheAppFolder() throws Exception {
        startHome();
        List<String> shown = new ArrayList<>();
        // Registered before the conversion so the watchers are attached when the conversion
        // dialog's view is created.
        watchConversionDialog(shown);
        convert(clip("clip.mp4"), "AVI video", "out");
        // The conversion is done once the dialog's file name panel shows the typed name with the
        // chosen format's extension.
        run.waitFor(() -> text(dialog("dialog"), R.id.file_name_panel).equals("out.avi"));

        File out = new File(appFolder(), "out.avi");
        // An AVI file starts with the RIFF marker, so the first four bytes show that a real AVI
        // was written.
        assertEquals("RIFF", new String(Files.readAllBytes(out.toPath()), 0, 4));
        // The three steps must appear in this order, though other texts may come between them.
        assertTrue(shown.toString(), String.join(",", shown).matches(".*Uploading.*Converting.*Downloading.*"));
        assertTrue(shown.toString(), shown.contains("100%"));
        // After this one conversion the dialog must show this remaining count.
        assertEquals("Free conversions remaining: 4", text(dialog("dialog"), R.id.text_conversions_remaining));
        assertEquals(List.of("out.avi"), rows());

        // Renaming from the finished dialog must rename both the file on disk and its home row.
        tapIn(dialog("dialog"), R.id.rename_button);
        input("final");
        assertTrue(new File(appFolder(), "final.avi").exists());
        assertEquals(List.of("final.avi"), rows());
    }

    @Test
    public void conversionThatCannotGoOnTellsTheUserAndDropsItsRow() throws Exception {
        video(new File(appFolder(), "old.mp4"));
        startHome();
        // The current network info is kept so it can be restored after the offline check.
        ShadowConnectivityManager network = shadowOf(home.getSystemService(ConnectivityManager.class));
        NetworkInfo online = home.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network, + must show the check-internet message instead of opening the
        // picker.
        network.setActiveNetworkInfo(null);
        plus();
        assertEquals(home.getString(R.string.please_check_internet), text(dialog("CustomDialog"), R.id.custom_dialog_message));
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
        network.setActiveNetworkInfo(online);

        File mkv = new File(clip("clip.mp4").getParent(), "clip.mkv");
        // A one-byte .mkv is enough for the picker to list; picking it must bring the
        // unsupported-format message.
        Files.write(mkv.toPath(), new byte[]{0});
        plus();
        pick(mkv);
        assertEquals(home.getString(R.string.not_support_format), text(dialog("CustomDialog"), R.id.custom_dialog_message));
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);

        File broken = new File(mkv.getParent(), "broken.mp4");
        // A .mp4 holding text passes the format check but fails during conversion, which shows a
        // snackbar and leaves only old.mp4 listed.
        Files.write(broken.toPath(), "not a video".getBytes());
        convert(broken, "AVI video", "broken");
        run.waitFor(() -> home.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(home.getString(R.string.conversion_error),
                ((TextView) home.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertEquals(List.of("old.mp4"), rows());

        convert(new File(mkv.getParent(), "clip.mp4"), "AVI video", "cancelled");
        // Waits until the conversion dialog is resumed so its views can be tapped.
        run.waitFor(() -> dialog("dialog") != null && dialog("dialog").isResumed());
        // The row of the file still converting opens no menu, though its view served a finished file.
        tap(row(home.findViewById(R.id.file_recycler_view), "cancelled.avi"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.kennyc.bottomsheet.BottomSheet);
        // Cancel must remove the dialog and the pending row, and the file must not exist
        // afterwards, as the end of the test checks.
        tapIn(dialog("dialog"), R.id.cancel_card_view);
        assertNull(dialog("dialog"));
        assertEquals(List.of("old.mp4"), rows());

        convert(new File(mkv.getParent(), "clip.mp4"), "AVI video", "kept");
        run.waitFor(() -> dialog("dialog") != null && dialog("dialog").isResumed());
        // Closing the dialog without cancelling lets the conversion go on; the test then waits for
        // the output file and for the top row's progress bar to go GONE.
        tapIn(dialog("dialog"), R.id.close_image_view);
        assertNull(dialog("dialog"));
        run.waitFor(() -> new File(appFolder(), "kept.avi").length() > 0
                && ((RecyclerView) home.findViewById(R.id.file_recycler_view)).getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // kept.avi is the newest entry, so it lists first.
        assertEquals(List.of("kept.avi", "old.mp4"), rows());
        assertFalse(new File(appFolder(), "cancelled.avi").exists());
    }

    @Test
    public void pastTheFreeLimitTheLimitDialogLeadsToThePremiumPanel() {
        startHome();
        // Five conversions were made today.
        for (int i = 0; i < PrefUtil.getConversionLimit(); i++) new PrefUtil(home).addConversionUseCount(home);
        plus();
        // The message is formatted with the conversion limit itself.
        assertEquals(home.getString(R.string.conversion_over_limit, PrefUtil.getConversionLimit()),
                text(dialog("CustomDialog"), R.id.custom_dialog_message));
        // Accepting the over-limit message must open the premium panel.
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
        run.waitForScreen(ActivityOtherPlansPanel.class);
    }

    @Test
    public void convertedFileMenuPreviewsSharesRenamesCopiesMovesConvertsAndDeletes() throws Exception {
        File box = new File(appFolder(), "Box");
        box.mkdirs();
        video(new File(appFolder(), "a.mp4"));
        video(new File(appFolder(), "b.mp4"));
        File song = new File(appFolder(), "song.mp3");
        // A one-second sine tone from ffmpeg gives a real MP3 for the music preview.
        ffmpeg("-f", "lavfi", "-i", "sine=duration=1", song.getPath());
        // The device's media player knows the song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        startHome();

        menu("a.mp4", "Preview");
        // Going back from the player returns to home.
        run.waitForScreen(VideoPreviewFullScreenActivity.class).onBackPressed();
        run.waitForScreen(HomeActivity.class);
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on is recorded, so the song preview's player is the
        // last one in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        menu("song.mp3", "Preview");
        assertTrue(dialog(MusicPreviewDialogFragment.TAG).requireDialog().isShowing());
        dialog(MusicPreviewDialogFragment.TAG).dismiss();
        // The song's player is released when the preview closes, though it never played.
        assertEquals(ShadowMediaPlayer.State.END, players.get(players.size() - 1).getState());

        menu("a.mp4", "Share");
        // The last intent recorded in outsideIntents wraps the share intent, whose stream is a
        // content URI from the app's provider with the space in the folder name encoded.
        Intent share = run.outsideIntents.get(run.outsideIntents.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.zenvafen.videoconverter.provider/external_files/Video%20Converter/a.mp4",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        menu("a.mp4", "Rename");
        input("b");
        // Renaming a.mp4 to an existing base name must show a taken-name message instead.
        assertEquals("The name b is taken. Please choose another name.", text(dialog("CustomDialog"), R.id.custom_dialog_message));
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
        // After the message is dismissed, the rename dialog takes "c", so a.mp4 becomes c.mp4.
        input("c");
        // The device turned: the retained list works with the new screen and its folder picker.
        home = (HomeActivity) run.recreate();

        // A move left in the picker with Cancel, then a copy: the file stays where it was.
        menu("c.mp4", "Move to folder");
        // The picker opens at the app folder, which its title names.
        assertEquals("Move to: Video Converter", text(folderPicker(), com.afollestad.materialdialogs.R.id.md_text_title));
        tap(getActionButton(folderPicker(), WhichButton.NEGATIVE));
        menu("c.mp4", "Copy to folder");
        tap(row(folderPicker().findViewById(R.id.select_folder_recycler_view), "Box"));
        tap(getActionButton(folderPicker(), WhichButton.POSITIVE));
        assertNull(dialog("SelectFolderDialog"));
        menu("b.mp4", "Move to folder");
        tap(row(folderPicker().findViewById(R.id.select_folder_recycler_view), "Box"));
        tap(getActionButton(folderPicker(), WhichButton.POSITIVE));
        // Box gets c.mp4 by copy and b.mp4 by move, so c.mp4 stays in the app folder and b.mp4
        // leaves it.
        assertEquals(Set.of("b.mp4", "c.mp4"), Set.of(box.list()));
        assertEquals(Set.of("Box", "c.mp4", "song.mp3"), Set.of(appFolder().list()));

        menu("c.mp4", "Convert");
        // The convert sheet's title names the source extension in capitals.
        assertEquals("Convert MP4 to", sheetTitle());
        // The sheet is dismissed without choosing a format, so no conversion starts.
        ShadowDialog.getLatestDialog().dismiss();

        menu("c.mp4", "Delete");
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
        assertFalse(new File(appFolder(), "c.mp4").exists());
        // Only Box and song.mp3 remain listed after the delete.
        assertEquals(List.of("Box", "song.mp3"), rows());
    }

    @Test
    public void createsAFolderOnceItsNameIsFree() {
        startHome();
        run.tap(R.id.folder_button);
        input("Clips");
        run.tap(R.id.folder_button);
        input("Clips");
        assertEquals("A folder named Clips already exists. Please choose another name.",
                text(dialog("CustomDialog"), R.id.custom_dialog_message));
        assertTrue(new File(appFolder(), "Clips").isDirectory());
        assertEquals(List.of("Clips"), rows());
    }

    @Test
    public void folderMenuAddsFilesRenamesCopiesMovesDeletesAndOpens() throws Exception {
        new File(appFolder(), "A").mkdirs();
        new File(appFolder(), "B").mkdirs();
        new File(appFolder(), "C/Old").mkdirs();
        // Files without an extension in a folder that is copied, moved and deleted.
        Files.write(new File(appFolder(), "A/notes").toPath(), new byte[1]);
        // Both notes files have no extension and are nested, so copy, move and delete must carry
        // them.
        Files.write(new File(appFolder(), "C/Old/notes").toPath(), new byte[1]);
        long now = System.currentTimeMillis();
        // B is set one minute back and C two minutes back, while A keeps its creation time.
        new File(appFolder(), "B").setLastModified(now - 60_000);
        new File(appFolder(), "C").setLastModified(now - 120_000);
        // clip.mp4 is written last, so at this point it is the newest entry.
        video(new File(appFolder(), "clip.mp4"));
        startHome();

        menu("A", "Add files");
        run.waitFor(() -> dialog("AddFileToFolderDialog") != null);
        Dialog add = dialog("AddFileToFolderDialog").requireDialog();
        // clip.mp4 is checked in the add-files list and confirmed, placing it in A.
        tap(row(add.findViewById(R.id.select_file_recycler_view), "clip.mp4").findViewById(R.id.checkBox));
        tap(getActionButton((MaterialDialog) add, WhichButton.POSITIVE));
        menu("A", "Rename");
        input("Films");
        // Adding a file updates A's modification time, so the renamed Films lists before clip.mp4;
        // clip.mp4 still being listed shows that adding did not remove it from the app folder.
        assertEquals(List.of("Films", "clip.mp4", "B", "C"), rows());

        // Films is copied into B first and then moved into C, and the extensionless notes file
        // must go with it both times.
        menu("Films", "Copy to another folder");
        tap(row(folderPicker().findViewById(R.id.select_folder_recycler_view), "B"));
        tap(getActionButton(folderPicker(), WhichButton.POSITIVE));
        assertNull(dialog("SelectFolderDialog"));
        menu("Films", "Move to another folder");
        assertEquals("Move to: Video Converter", text(folderPicker(), com.afollestad.materialdialogs.R.id.md_text_title));
        tap(row(folderPicker().findViewById(R.id.select_folder_recycler_view), "C"));
        tap(getActionButton(folderPicker(), WhichButton.POSITIVE));
        assertTrue(new File(appFolder(), "B/Films/clip.mp4").exists());
        assertTrue(new File(appFolder(), "C/Films/clip.mp4").exists());
        assertTrue(new File(appFolder(), "B/Films/notes").isFile());
        assertFalse(new File(appFolder(), "Films").exists());

        menu("C", "Delete");
        // The toast count is read before confirming, so exactly one toast must follow the folder
        // delete.
        int toasts = ShadowToast.shownToastCount();
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
        assertFalse(new File(appFolder(), "C").exists());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(List.of("B", "clip.mp4"), rows());

        // Open must start the folder screen with the folder's path in FOLDER_PATH.
        menu("B", "Open");
        assertEquals(new File(appFolder(), "B").getPath(),
                run.waitForScreen(FolderSingleActivity.class).getIntent().getStringExtra(FolderSingleActivity.FOLDER_PATH));
    }

    @Test
    public void aVideoSharedFromAnotherAppOpensTheConversionFlow() throws Exception {
        File clip = clip("shared.mov");
        // The share is built like one from another app: a content URI from the provider with read
        // permission granted.
        Intent share = new Intent(Intent.ACTION_SEND).setType("video/quicktime").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.zenvafen.videoconverter.provider", clip));
        // Started with the share as its launch intent, the program still shows privacy and the
        // offer first, then asks for storage before the convert sheet appears.
        run = ProgramRun.start(null, share);
        passPrivacyAndOffer();
        allowStorage();
        // The sheet title comes from the shared .mov file.
        assertEquals("Convert MOV to", sheetTitle());
        sheet("WMV video");
        input("shared");
        run.waitFor(() -> text(dialog("dialog"), R.id.file_name_panel).equals("shared.wmv"));
        tapIn(dialog("dialog"), R.id.preview_button);
        assertEquals(new File(appFolder(), "shared.wmv").getPath(),
                run.waitForScreen(VideoPreviewFullScreenActivity.class).getIntent().getStringExtra("PATH"));
    }

    @Test
    public void theRatePromptOpensTheStorePageAndIsNotOfferedAgain() throws Exception {
        startHome();
        // A second start of the app counts a second launch.
        AppRating.init(home, 2, 2);
        File clip = clip("clip.mp4");
        convert(clip, "AVI video", "one");
        run.waitFor(() -> text(dialog("dialog"), R.id.file_name_panel).equals("one.avi"));
        // Tapping the rate panel must send a store intent and close the conversion dialog.
        tapIn(dialog("dialog"), R.id.rate_panel);
        Intent store = run.outsideIntents.get(run.outsideIntents.size() - 1);
        assertEquals("market://details?id=com.zenvafen.videoconverter", store.getDataString());
        assertNull(dialog("dialog"));

        convert(clip, "FLV video", "two");
        run.waitFor(() -> text(dialog("dialog"), R.id.file_name_panel).equals("two.flv"));
        // After rating once, the next finished conversion dialog must hide the rate panel.
        assertEquals(View.GONE, dialog("dialog").requireDialog().findViewById(R.id.rate_panel).getVisibility());
    }

    private static File appFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Video Converter");
    }

    /**
     * Writes a real one-second H.264 test pattern, so the picker, previews and conversions all get
     * a decodable video.
     */
    private static File video(File file) throws IOException, InterruptedException {
        file.getParentFile().mkdirs();
        ffmpeg("-f", "lavfi", "-i", "testsrc=duration=1:size=64x48:rate=10", "-c:v", "libx264", file.getPath());
        return file;
    }

    private static void ffmpeg(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error"));
        command.addAll(List.of(args));
        // ffmpeg's output goes to the test console, and any non-zero exit fails the test.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
    }

    private void menu(String row, String item) {
        // Rows match by any TextView inside them, so file rows and folder rows are both found by
        // name.
        tap(row(home.findViewById(R.id.file_recycler_view), row));
        sheet(item);
    }

    private void tap(View view) {
        view.performClick();
        // A waitFor with an always-true condition serves as a settle step after the click.
        run.waitFor(() -> true);
    }

    private MaterialDialog folderPicker() {
        // Waits for the SelectFolderDialog fragment and returns its dialog as a MaterialDialog for
        // title and button lookups.
        run.waitFor(() -> dialog("SelectFolderDialog") != null);
        return (MaterialDialog) dialog("SelectFolderDialog").requireDialog();
    }

    /**
     * Only laid-out children are searched; if the name is missing, an AssertionError naming it is
     * thrown.
     */
    private static View row(View list, String name) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (hasText(rows.getChildAt(i), name)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Searches depth-first and matches on a TextView whose whole text equals the name.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) return ((TextView) view).getText().toString().equals(text);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Starts the program and goes past the privacy screen and the first-launch offer to home. */
    private void startHome() {
        run = ProgramRun.start(null);
        passPrivacyAndOffer();
    }

    /**
     * Unlike finishing the offer, this closes it through its close button, then stores the home
     * that follows.
     */
    private void passPrivacyAndOffer() {
        run.waitForScreen(PolicyActivity.class);
        run.tap(R.id.policy_accept_button);
        run.waitForScreen(ActivityLimitedOffer.class);
        run.tap(R.id.appCompatImageViewClose);
        home = run.waitForScreen(HomeActivity.class);
    }

    /** A one-second video in the device storage, where the file picker finds it. */
    private static File clip(String name) throws IOException, InterruptedException {
        return video(new File(Environment.getExternalStorageDirectory(), "Movies/" + name));
    }

    /** "+", the storage permission allowed, the clip picked, the format chosen and the name typed. */
    private void convert(File clip, String format, String name) {
        plus();
        pick(clip);
        sheet(format);
        input(name);
        if (run.current() instanceof ActivityOtherPlansPanel) {
            // The premium offer that some conversions bring up, closed.
            run.tap(R.id.imageViewClose);
            run.waitForScreen(HomeActivity.class);
        }
    }

    /** "+", with the storage permission allowed when it is asked for. */
    private void plus() {
        // The permission is checked before tapping because the tap itself triggers the request; on
        // a first start READ_MEDIA_VIDEO is not granted yet.
        boolean asked = home.checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) != PackageManager.PERMISSION_GRANTED;
        run.tap(R.id.add_new_file_fab);
        if (asked) allowStorage();
    }

    private void allowStorage() {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(home.getApplication()).grantPermissions(request.requestedPermissions);
        // Granting on the shadow does not call back the activity, so onRequestPermissionsResult is
        // called by hand with the request's own code and a granted result.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        run.waitFor(() -> true);
    }

    /** Taps the file in the file picker. */
    private void pick(File file) {
        run.waitFor(() -> run.current() instanceof FilePickerActivity);
        ListView files = run.current().findViewById(android.R.id.list);
        for (int i = 0; i < files.getCount(); i++) {
            // The list items are the file names as strings; the position is passed both as
            // position and as id.
            if (files.getItemAtPosition(i).equals(file.getName())) files.performItemClick(null, i, i);
        }
        // The pick must return to home before the format sheet is used.
        run.waitForScreen(HomeActivity.class);
    }

    /** Taps the row of the bottom sheet on top. */
    private void sheet(String item) {
        // Called here only for its wait until a bottom sheet is showing.
        sheetTitle();
        ViewGroup items = ShadowDialog.getLatestDialog().findViewById(com.kennyc.bottomsheet.R.id.bottom_sheet_items);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every item with that text is clicked, and a missing item is skipped without failing.
            if (((TextView) items.getChildAt(i)).getText().toString().equals(item)) items.getChildAt(i).performClick();
        }
        run.waitFor(() -> true);
    }

    /** The title of the bottom sheet on top. */
    private String sheetTitle() {
        run.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.kennyc.bottomsheet.BottomSheet
                && ShadowDialog.getLatestDialog().isShowing());
        return text(ShadowDialog.getLatestDialog(), com.kennyc.bottomsheet.R.id.bottom_sheet_title);
    }

    /** Types into the dialog's input and taps OK. */
    private void input(String value) {
        // Typing goes through the fragment's view, while the positive tap goes through tapIn on
        // its dialog.
        run.waitFor(() -> dialog("CustomDialog") != null);
        ((TextView) dialog("CustomDialog").requireView().findViewById(R.id.custom_dialog_input)).setText(value);
        tapIn(dialog("CustomDialog"), R.id.custom_dialog_positive);
    }

    private DialogFragment dialog(String tag) {
        // Searches home's fragment manager only and returns null when no fragment has the tag,
        // which the assertNull checks rely on.
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void tapIn(DialogFragment dialog, int viewId) {
        dialog.requireDialog().findViewById(viewId).performClick();
        run.waitFor(() -> true);
    }

    private static String text(DialogFragment dialog, int viewId) {
        // Returns an empty string while the fragment is absent, so waits on a dialog's text keep
        // polling instead of failing.
        return dialog == null ? "" : text(dialog.requireDialog(), viewId);
    }

    private static String text(Dialog dialog, int viewId) {
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** Records each step text and percentage that the conversion dialog shows. */
    private void watchConversionDialog(List<String> shown) {
        // Passing false watches only fragments of home's own manager, not child fragments.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle state) {
                // Only the conversion dialog is watched, through its status and percentage views.
                if (!(f instanceof AlertDialogApps)) return;
                for (int id : new int[]{R.id.status_progress, R.id.percentage}) {
                    ((TextView) v.findViewById(id)).addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
                        public void onTextChanged(CharSequence s, int a, int b, int c) {}
                        public void afterTextChanged(Editable s) {
                            // Consecutive repeats are dropped, so each change of text is recorded
                            // once.
                            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(s.toString())) shown.add(s.toString());
                        }
                    });
                }
            }
        }, false);
    }

    /** The names on the home list, top to bottom. */
    private List<String> rows() {
        RecyclerView list = home.findViewById(R.id.file_recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.file_name_tv);
            // Files show their name in file_name_tv and folders in folder_name_text_view; only
            // laid-out rows are read.
            if (name == null) name = list.getChildAt(i).findViewById(R.id.folder_name_text_view);
            names.add(name.getText().toString());
        }
        return names;
    }
}
