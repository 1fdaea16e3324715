/*
 * Handles the dialog's Cancel button by calling the dialog's negative listener when one is set,
 * and otherwise just dismisses the dialog.
 */
package tuba.tools;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final SelectFileDialog dialog;

	CancelClickListener(SelectFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if(dialog.negativeListener != null)
			dialog.negativeListener.onClick(dialogInterface, which);
		else
			dialogInterface.dismiss();
	}

}
