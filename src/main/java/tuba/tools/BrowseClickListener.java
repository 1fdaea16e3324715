/*
 * Relays a click on the Browse view to the owning dialog's browse listener, if one is set, passing
 * the dialog and index 0.
 */
package tuba.tools;

import android.view.View;

class BrowseClickListener implements View.OnClickListener {

	final SelectFileDialog dialog;

	BrowseClickListener(SelectFileDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.browseListener != null)
			dialog.browseListener.onClick(dialog.getDialog(), 0);
	}

}
