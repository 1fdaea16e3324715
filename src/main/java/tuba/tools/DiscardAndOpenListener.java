/*
 * Dialog button handler that asks the activity to perform action 4 on the stored file name, then
 * dismisses the dialog.
 */
package tuba.tools;

import android.content.DialogInterface;

class DiscardAndOpenListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	final String fileName;

	DiscardAndOpenListener(HexTableActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.performAction(4, fileName);
		dialog.dismiss();
	}
}
