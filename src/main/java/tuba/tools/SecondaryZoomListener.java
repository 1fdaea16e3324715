package tuba.tools;

import tuba.tools.ui.IntListener;

class SecondaryZoomListener implements IntListener {

	final HexDiffActivity activity;

	SecondaryZoomListener(HexDiffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValue(int value) {
		// update the zoom recieved to the second table.
		activity.secondaryEditor.getTable().setZoomColumns(value);
	}

}
