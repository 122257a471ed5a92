/*
 * Shows a dialog listing converted files that the user can add to a named folder. Its finish
 * button stays disabled until the host enables it. The host activity must implement
 * AddFileToFolderDialogListener. onAttach stores the host, onCreate builds the adapter,
 * onCreateDialog binds the view and builds the dialog, and onStart asks the host for data. The
 * host answers by calling populateConvertedFiles. The finish and back actions report to the same
 * listener.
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
import com.zenvafen.videoconverter.folder.single.adapter.AddConvertedFileAdapter;
import com.zenvafen.videoconverter.util.DialogsUtils;

import java.util.List;

import timber.log.Timber;

public class AddFileToFolderDialog extends DialogFragment {

    public static final String TAG = "AddFileToFolderDialog";
    private static final String FOLDER_NAME = "FOLDER_NAME";

    @BindView(R.id.select_file_recycler_view)
    RecyclerView selectFileRecyclerView;

    MaterialDialog dialog;
    AddConvertedFileAdapter convertedFileAdapter;
    AddFileToFolderDialogListener listener;

    /**
     * Puts folderName in the arguments Bundle, which the framework restores when the fragment is
     * recreated; a constructor parameter would be lost then.
     */
    public static AddFileToFolderDialog create(String folderName){
        Bundle bundle = new Bundle();
        bundle.putString(FOLDER_NAME, folderName);
        AddFileToFolderDialog dialog = new AddFileToFolderDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Built here, before onCreateDialog attaches it to the RecyclerView;
        // populateConvertedFiles fills it later.
        convertedFileAdapter = new AddConvertedFileAdapter(getContext());
    }

    @Override
    public void onStart() {

        super.onStart();

        // Runs each time the fragment starts, so the host is asked for the file list again on
        // every start.
        listener.onPopulatedConvertedFiles();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with a null root because the view goes into the dialog, not into a parent of
        // this fragment. ButterKnife.bind then finds select_file_recycler_view inside it.
        View view = LayoutInflater
                .from(getContext()).inflate(R.layout.add_file_to_folder_layout, null, false);

        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        selectFileRecyclerView.addItemDecoration(dividerItemDecoration);
        selectFileRecyclerView.setLayoutManager(layoutManager);
        selectFileRecyclerView.setNestedScrollingEnabled(false);
        // The cast after this turns off change animations, so an updated row is redrawn in place
        // instead of cross-fading. The cast only works while the RecyclerView keeps an animator
        // that is a SimpleItemAnimator, as its default one is.
        selectFileRecyclerView.setAdapter(convertedFileAdapter);

        ((SimpleItemAnimator) selectFileRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        String folderName = getArguments().getString(FOLDER_NAME);
        // The two lambdas are the finish and back actions, in that order. Each returns null
        // because its callback type expects a return value.
        dialog = DialogsUtils.INSTANCE.showAddFileToFolderDialog(
                getContext(),
                getString(R.string.add_new_files_to, folderName),
                view,
                () -> {
                    listener.onFinishedAddFiles();
                    return null;
                },
                () -> {
                    if (listener != null){
                        listener.onPressedBackFromAddFiles();
                    }
                    return null;
                }
        );

        // The finish button starts disabled; only setEnableFinishButton turns it on.
        DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.POSITIVE).setEnabled(false);

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Throws ClassCastException if the host context does not implement
        // AddFileToFolderDialogListener.
        this.listener = (AddFileToFolderDialogListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.listener = null;
    }

    /**
     * convertedFiles must not be null, since its size is logged before it reaches the adapter.
     * Call this only after onCreate has built the adapter.
     */
    public void populateConvertedFiles(List<Object> convertedFiles){

        Timber.d("populateConvertedFiles: " + convertedFiles.size());

        convertedFileAdapter.setConvertedFiles(convertedFiles);

    }

    public interface AddFileToFolderDialogListener {

        void onPopulatedConvertedFiles();

        void onFinishedAddFiles();

        void onPressedBackFromAddFiles();
    }

    /**
     * Needs onCreateDialog to have run first, because that is the only place dialog is assigned.
     */
    public void setEnableFinishButton(boolean enable){

        DialogsUtils.INSTANCE.getDialogButton(dialog, WhichButton.POSITIVE).setEnabled(enable);
    }


}
