/*
 * Starts the app through its launcher intent and checks the splash screen's start-up: busybox
 * copied into the files folder, a shell terminal started and the editor opened. Failures are
 * forced through the file system and through the SU_REFUSE marker file, which is deleted after
 * each test.
 */
package tuba.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import tuba.tools.hexfull.R;
import tuba.tools.shell.RootHelper;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	/**
	 * While this file exists a root shell is refused; its path comes from the test environment.
	 */
	static final File SU_REFUSE = new File(System.getenv("SU_REFUSE"));

	@After
	public void letSuStart() {
		SU_REFUSE.delete();
	}

	static Splash launch() {
		// The launcher intent of the app's own package, as a home screen would send it.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("tuba.tools.hexfull");
		return Robolectric.buildActivity(Splash.class, launch).setup().get();
	}

	@Test
	public void launcherStartsShellAndOpensEditor() throws Exception {
		Splash splash = launch();
		Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertEquals(HexTableActivity_.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertEquals(splash.getString(R.string.start_shell), splash.statusText.getText().toString());
		// Busybox ends up executable in the app's files folder.
		assertTrue(new File(splash.getFilesDir(), "busybox").canExecute());
		assertTrue(RootHelper.getInstance().hasTerminal());
	}

	@Test
	public void failedInstallShowsTheErrorAndOkClosesTheApp() throws Exception {
		// a plain file where the files folder belongs: busybox can't be copied
		assertTrue(new File(RuntimeEnvironment.getApplication().getDataDir(), "files").createNewFile());
		Splash splash = launch();
		Waits.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		TextView message = (TextView) dialog.findViewById(android.R.id.message);
		// The dialog shows the file system's error from the failed copy.
		assertTrue(message.getText().toString().contains("Not a directory"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK closes the splash without opening the editor.
		assertTrue(splash.isFinishing());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void failingRootShellFallsBackToPlainShellAndTurnsRootOff() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.edit().putBoolean("root_access", true).commit();
		// With root asked for but refused, start-up still gets a terminal and saves root access as
		// off.
		assertTrue(SU_REFUSE.createNewFile());
		Splash splash = launch();
		Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(RootHelper.getInstance().hasTerminal());
		assertFalse(splash.preferences.rootAccess().get());
	}
}
