package tuba.tools;

import android.view.View;

class DiffPickListener implements View.OnClickListener {

	final HexDiffActivity activity;

	final int code;

	DiffPickListener(HexDiffActivity activity, int code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onClick(View view) {
		new BrowseIntentBuilder(activity).withCode(code).startForResult(code);
	}
}
