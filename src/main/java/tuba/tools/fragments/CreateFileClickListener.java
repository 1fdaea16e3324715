/*
 * Positive button of the create-file dialog. It reads the name field, creates an empty file in the
 * owner's currentPath and hands its absolute path to returnFile. Any failure shows a toast and
 * leaves the chooser where it is.
 */
package tuba.tools.fragments;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import tuba.tools.hexfull.R;

/**
 * Creates the file named in the dialog in the current folder and returns it like a picked file.
 */
class CreateFileClickListener implements DialogInterface.OnClickListener {
    final FileChooserFragment owner;
    final View view;

    CreateFileClickListener(FileChooserFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String name = ((EditText) view.findViewById(R.id.file_name)).getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty.
        if (name.length() == 0) {
            Toast.makeText(owner.getActivity(), R.string.cant_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(owner.currentPath, name);
        try {
            // createNewFile returns false when the file already exists; turning that into an
            // IOException with the path sends it through the same toast as a real I/O error.
            if (!file.createNewFile()) {
                throw new IOException(file.getPath());
            }
        } catch (IOException e) {
            Toast.makeText(owner.getActivity(), owner.getString(R.string.cant_create) + ": " + e.getMessage(),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        owner.returnFile(file.getAbsolutePath());
    }
}
