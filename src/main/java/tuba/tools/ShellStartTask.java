package tuba.tools;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.io.IOException;

import tuba.tools.hexfull.R;
import tuba.tools.shell.RootHelper;

/**
 * Installs busybox, then starts the terminal shell, reporting each step as status text.
 */
class ShellStartTask extends AsyncTask<Void, String, Boolean> {

	final Splash splash;

	String message;

	ShellStartTask(Splash splash) {
		this.splash = splash;
	}

	@Override
	protected void onProgressUpdate(String... values) {
		// Only the first published string is displayed.
		splash.statusText.setText(values[0]);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {

			// install busybox
			publishProgress(splash.getString(R.string.busybox_check));
			RootHelper.installBusybox(splash);

			// then open a new shell for the terminal
			publishProgress(splash.getString(R.string.start_shell));
			boolean useRoot = splash.preferences.rootAccess().get();
			// A failing root shell is retried once without root.
			try {
				// open a new terminal
				RootHelper.getInstance().startTerminal(splash, useRoot);
			} catch (IOException e) {
				// in case the shell doesn't work properly
				if(useRoot) {
					// If this retry throws, the root setting is left on and the outer catch
					// reports the error.
					RootHelper.getInstance().startTerminal(splash, false);
					// disable root setting
					splash.preferences.rootAccess().put(false);
				}else {
					// A non-root failure has no fallback and ends the startup.
					throw e;
				}
			}
		} catch (IOException e) {
			message = e.getMessage();
			// report the exception
			HexApp_.getInstance().reportError(e);
			return false;
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// start the main activity if everything was ok.
		if(result) {
			splash.startActivity(splash.getMainIntent());
		}else {

			AlertDialog.Builder b = new AlertDialog.Builder(splash);

			b.setPositiveButton(android.R.string.ok, new FinishSplashListener(this));

			// Not cancelable, so only OK closes it, which ends the splash screen.
			b.setMessage(message).setCancelable(false).create().show();
		}
	}

}
