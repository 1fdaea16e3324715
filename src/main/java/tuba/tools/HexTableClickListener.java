/*
 * Routes every click on the attached view to the activity's onViewClick method.
 */
package tuba.tools;

import android.view.View;

class HexTableClickListener implements View.OnClickListener {
	
	final HexTableActivity_ hexActivity;

	HexTableClickListener(HexTableActivity_ activity) {
		this.hexActivity = activity;
	}

	@Override
	public void onClick(View v) {
		hexActivity.onViewClick();
	}

}
