/*
 * Dialog fragment for browsing folders and picking the destination of a move or copy. newInstance
 * packs three flags into the arguments, and onCreate reads them and builds the folder adapter with
 * the host activity as its item listener. onCreateDialog inflates the list, binds it, and builds
 * the MaterialDialog with a finish action and a back action. onStart then asks the host to fill
 * the list. The host activity must implement both SelectFolderDialogListener and
 * SelectFolderAdapter.SelectFolderAdapterListener. populateFolders and setEnableFinishButton use
 * the built dialog, so they work only after onCreateDialog.
 */
package com.zenvafen.videoconverter.folder.single.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.folder.single.adapter.SelectFolderAdapter;
import com.zenvafen.videoconverter.util.DialogsUtils;
import com.zenvafen.videoconverter.util.FileUtil;

import java.io.File;
import java.util.List;

public class SelectFolderDialog extends DialogFragment {

    public static final String TAG = "SelectFolderDialog";

    @BindView(R.id.select_folder_recycler_view)
    RecyclerView selectFolderRecyclerView;

    SelectFolderAdapter selectFolderAdapter;

    /**
     * The host context, assigned in onAttach and set back to null in onDetach.
     */
    SelectFolderDialogListener listener;

    /**
     * Built by onCreateDialog and read by populateFolders and setEnableFinishButton to retitle the
     * dialog and switch its buttons on and off.
     */
    MaterialDialog dialog;

    /**
     * newInstance puts these in the arguments, so a dialog that the system restores reads them
     * again in onCreate.
     */
    private boolean isAFolder = false;
    private boolean isButtonEnabled = false;
    private boolean isMoving = false;

    /**
     * Name of the parent of the folder shown now, as worked out by populateFolders; the back
     * action passes it to onBackFolder.
     */
    private String backedFolderName;


    public interface SelectFolderDialogListener {
        void onPopulatedFolders(boolean isAFolder);
        void onFinishedSelectFolder(boolean isAFolder);
        void onBackFolder(String folderName, boolean isAFolder);
    }

    public static SelectFolderDialog newInstance(boolean isAFolder, boolean isButtonEnabled, boolean isMoving) {
        Bundle args = new Bundle();
        args.putBoolean("isAFolder", isAFolder);
        args.putBoolean("isButtonEnabled", isButtonEnabled);
        args.putBoolean("isMoving", isMoving);
        SelectFolderDialog dialog = new SelectFolderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAFolder = requireArguments().getBoolean("isAFolder");
        isButtonEnabled = requireArguments().getBoolean("isButtonEnabled");
        isMoving = requireArguments().getBoolean("isMoving");
        // The cast throws ClassCastException unless the host activity implements the adapter's
        // listener.
        selectFolderAdapter = new SelectFolderAdapter(getContext(), (SelectFolderAdapter.SelectFolderAdapterListener) getActivity(), isAFolder);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreateDialog, so the dialog exists when the host answers through
        // populateFolders.
        listener.onPopulatedFolders(isAFolder);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_folder_layout, null, false);

        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        selectFolderRecyclerView.addItemDecoration(mDividerItemDecoration);
        selectFolderRecyclerView.setLayoutManager(linearLayoutManager);
        selectFolderRecyclerView.setNestedScrollingEnabled(false);
        selectFolderRecyclerView.setAdapter(selectFolderAdapter);
        ((SimpleItemAnimator) selectFolderRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Until populateFolders runs, the title names "Video Converter" as the current folder.
        String title = getResources().getString(isMoving ? R.string.folder_current_to_move : R.string.folder_current_to_copy, "Video Converter");
        dialog = DialogsUtils.INSTANCE.showSelectFolderDialog(getContext(),
                title,
                view,
                () -> {
                    listener.onFinishedSelectFolder(isAFolder);
                    dismiss();
                    return null;
                },
                () -> {
                    listener.onBackFolder(backedFolderName, isAFolder);
                    return null;
                });
        // The finish button starts enabled or disabled as newInstance specified.
        DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.POSITIVE).setEnabled(isButtonEnabled);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws unless the host implements SelectFolderDialogListener.
        listener = (SelectFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public void populateFolders(String cPath, List<File> folders) {
        // Takes the last path segment. For "/a/Video Converter/Clips" the name is "Clips", the
        // parent path is "/a/Video Converter", and backedFolderName becomes "Video Converter".
        String currentFolderName = cPath.substring(cPath.lastIndexOf("/") + 1);

        String previousFolderPathBacked;
        // A folder named "Video Converter" counts as the root: its parent is FileUtil.defaultPath
        // and the neutral button is disabled.
        if (currentFolderName.equals("Video Converter")) {
            previousFolderPathBacked = FileUtil.defaultPath;
            DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.NEUTRAL).setEnabled(false);
        } else {
            // cPath must contain a '/', because with none lastIndexOf returns -1 and substring(0,
            // -1) throws.
            previousFolderPathBacked = cPath.substring(0, cPath.lastIndexOf("/"));
            DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.NEUTRAL).setEnabled(true);
        }
        this.backedFolderName = previousFolderPathBacked.substring(previousFolderPathBacked.lastIndexOf("/") + 1);
        String title = getResources().getString(isMoving ? R.string.folder_current_to_move : R.string.folder_current_to_copy, currentFolderName);
        dialog.title(null, title);
        selectFolderAdapter.setFolders(folders);
    }

    /**
     * Lets the host switch the finish button on or off as the selection changes.
     */
    public void setEnableFinishButton(boolean isEnabled) {
        DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.POSITIVE).setEnabled(isEnabled);
    }
}
