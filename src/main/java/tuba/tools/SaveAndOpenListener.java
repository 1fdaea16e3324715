/*
 * Dialog button handler that asks the activity to perform action 3 on the stored file name, then
 * dismisses the dialog.
 */
package tuba.tools;

import android.content.DialogInterface;

class SaveAndOpenListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	final String fileName;

	SaveAndOpenListener(HexTableActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.performAction(3, fileName);
		dialog.dismiss();
	}
}
