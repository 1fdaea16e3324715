package tuba.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import tuba.tools.hexfull.R;
import tuba.tools.preferences.AppPreferences;

/**
 * Launcher screen: installs busybox and starts the terminal, then opens the editor.
 */
public class Splash extends Activity {

	TextView statusText;

	AppPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		statusText = (TextView) findViewById(R.id.status_text);
		preferences = new AppPreferences(this);
		new ShellStartTask(this).execute();
	}

	Intent getMainIntent() {
		return new Intent(this, HexTableActivity_.class);
	}
}
