package tuba.tools;

import android.app.Application;
import android.util.Log;

/**
 * The application. Analytics is a service that is not rebuilt here: events, shown dialogs and
 * errors are written to the log.
 */
public class HexApp_ extends Application {

	private static final String TAG = "HexApp";

	private static HexApp_ instance;

	public static HexApp_ getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void onDialogShown(String name) {
		Log.i(TAG, "dialog shown: " + name);
	}

	public void trackEvent(String category, String action, String label) {
		Log.i(TAG, "event: " + category + " / " + action + " / " + label);
	}

	public void reportError(Throwable error) {
		Log.e(TAG, "error", error);
	}
}
