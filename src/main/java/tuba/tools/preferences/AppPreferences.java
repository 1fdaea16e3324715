package tuba.tools.preferences;

import android.content.Context;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * The app's settings, kept in the default shared preferences that the settings screen writes.
 */
public final class AppPreferences extends SharedPreferencesHelper {

	public AppPreferences(Context context) {
		super(PreferenceManager.getDefaultSharedPreferences(context));
	}

	/** The folder the file browser showed last. */
	public StringPrefField lastPath() {
		return stringField("lastPath", "");
	}

	/** Whether the terminal runs as root. */
	public BooleanPrefField rootAccess() {
		return booleanField("root_access", false);
	}
}
