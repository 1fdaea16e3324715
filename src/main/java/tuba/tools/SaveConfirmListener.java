/*
 * On confirm, starts a SaveFileTask with the path typed into the select-file dialog, then
 * dismisses the dialog.
 */
package tuba.tools;

import android.content.DialogInterface;

class SaveConfirmListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	final SelectFileDialog dialog;

	SaveConfirmListener(HexTableActivity activity, SelectFileDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogRoot, int which) {
		// A null path, which getFilePath returns when there is no dialog, makes SaveFileTask save
		// over the current file.
		new SaveFileTask(activity).execute(new String[]{dialog.getFilePath()});
		dialogRoot.dismiss();
	}

}
