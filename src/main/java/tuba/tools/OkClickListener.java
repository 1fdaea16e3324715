/*
 * Handles the dialog's OK button by calling the dialog's positive listener when one is set; with
 * none set, this handler does nothing.
 */
package tuba.tools;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {

	final SelectFileDialog dialog;

	OkClickListener(SelectFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if(dialog.positiveListener != null)
			dialog.positiveListener.onClick(dialogInterface, which);
	}
}
