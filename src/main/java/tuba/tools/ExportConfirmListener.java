/*
 * On confirm, starts an ExportFileTask that goes from the loaded file's path to the path typed in
 * the select-file dialog, then dismisses the dialog.
 */
package tuba.tools;

import android.content.DialogInterface;

class ExportConfirmListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	final SelectFileDialog dialog;

	ExportConfirmListener(HexTableActivity activity, SelectFileDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogRoot, int which) {
		// With no file loaded nothing is exported, but the dialog still closes.
		if (activity.getHexFile() != null) {
			new ExportFileTask(activity)
					.execute(activity.getHexFile().getPath(), dialog.getFilePath());
		}
		dialogRoot.dismiss();
	}

}
