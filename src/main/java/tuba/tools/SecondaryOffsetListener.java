package tuba.tools;

import tuba.tools.ui.OffsetListener;

class SecondaryOffsetListener implements OffsetListener {

	final HexDiffActivity activity;

	SecondaryOffsetListener(HexDiffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOffset(long offset) {
		// update the offset recieved to the seconds table
		activity.secondaryEditor.getTable().jumpTo(offset);
	}

}
