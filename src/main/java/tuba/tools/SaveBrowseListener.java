package tuba.tools;

import android.content.DialogInterface;

/**
 * Browse in the save dialog: picks the target in the file browser; its result shows the dialog
 * again with the picked path.
 */
class SaveBrowseListener implements DialogInterface.OnClickListener {

	final HexTableActivity activity;

	SaveBrowseListener(HexTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new BrowseIntentBuilder(activity).withCode(HexTableActivity.REQUEST_SAVE)
				.withFileName(activity.getHexFile().getName()).startForResult(HexTableActivity.REQUEST_SAVE);
		dialog.dismiss();
	}
}
