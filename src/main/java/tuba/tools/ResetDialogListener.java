/*
 * Dialog button handler that asks the activity to perform action 2 with no file name; it does not
 * call dismiss itself.
 */
package tuba.tools;

import android.content.DialogInterface;

class ResetDialogListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	ResetDialogListener(HexTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.performAction(2, null);
	}
}
