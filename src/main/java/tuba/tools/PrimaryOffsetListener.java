package tuba.tools;

import tuba.tools.ui.OffsetListener;

class PrimaryOffsetListener implements OffsetListener {

	final HexDiffActivity activity;

	PrimaryOffsetListener(HexDiffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOffset(long offset) {
		// update the offset recieved to the primary table
		activity.primaryEditor.getTable().jumpTo(offset);
	}

}
