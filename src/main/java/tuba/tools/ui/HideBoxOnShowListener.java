/*
 * Hides the backward-search checkbox of the shared find layout each time the dialog it was built
 * for is shown, looking it up in that dialog's view tree.
 */
package tuba.tools.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import tuba.tools.hexfull.R;

class HideBoxOnShowListener implements DialogInterface.OnShowListener {

    final JumpDialog jumpDialog;
    final Dialog dialog;

    HideBoxOnShowListener(JumpDialog jumpDialog, Dialog dialog) {
        this.jumpDialog = jumpDialog;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.findViewById(R.id.search_backward_box).setVisibility(View.GONE);
    }
}
