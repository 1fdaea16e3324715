/*
 * Closes the splash activity held by the given ShellStartTask when the dialog button is clicked.
 */
package tuba.tools;

import android.content.DialogInterface;

class FinishSplashListener implements DialogInterface.OnClickListener {
	
	final ShellStartTask task;

	FinishSplashListener(ShellStartTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		task.splash.finish();
	}
}
