package tuba.tools.ui;

import android.content.DialogInterface;

/**
 * Negative button of the find dialog: closes it.
 */
class FindCancelListener implements DialogInterface.OnClickListener {

    final FindDialog dialog;

    FindCancelListener(FindDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
