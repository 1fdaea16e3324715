/*
 * Dismissing the dialog is all this does; no file is created and nothing is returned to the owner.
 */
package tuba.tools.fragments;

import android.content.DialogInterface;

/**
 * Closes the create-file dialog.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final FileChooserFragment owner;

    CancelClickListener(FileChooserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
