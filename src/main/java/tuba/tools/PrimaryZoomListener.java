package tuba.tools;

import tuba.tools.ui.IntListener;

class PrimaryZoomListener implements IntListener {

	final HexDiffActivity activity;

	PrimaryZoomListener(HexDiffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValue(int value) {
		// update the zoom recieved to the primary table
		activity.primaryEditor.getTable().setZoomColumns(value);
	}

}
