/*
 * Turns root access on from the Settings screen the editor opens and checks the shell switch that
 * follows. A root start is seen through a log file, and the marker file SU_REFUSE names makes it
 * be refused; each test starts from a plain terminal and a deleted log, and the marker is removed
 * afterwards.
 */
package tuba.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.CheckBoxPreference;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import tuba.tools.fragments.SettingsFragment;
import tuba.tools.hexfull.R;
import tuba.tools.preferences.AppPreferences;
import tuba.tools.shell.RootHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Expected to exist after a root shell has been started.
	 */
	static final File SU_LOG = new File(System.getenv("SU_REFUSE") + ".log");

	HexTableActivity_ editor;

	@Before
	public void openEditor() throws Exception {
		editor = Robolectric.buildActivity(HexTableActivity_.class).setup().get();
		RootHelper.getInstance().startTerminal(editor, false);
		// Deleting the log means only this test's root start can create it.
		SU_LOG.delete();
	}

	@After
	public void letSuStart() {
		StartUpTest.SU_REFUSE.delete();
	}

	/** Opens Settings from the editor's menu and taps root access. */
	Activity tapRootAccess() throws Exception {
		shadowOf(editor).clickMenuItem(R.id.settings_item);
		Activity settings = Robolectric.buildActivity(PreferencesActivity_.class,
				shadowOf(editor).getNextStartedActivity()).setup().get();
		ListView list = (ListView) settings.findViewById(android.R.id.list);
		// Row 0 of the preference list is root access.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return settings;
	}

	CheckBoxPreference rootBox(Activity settings) {
		return (CheckBoxPreference) ((SettingsFragment) ((PreferencesActivity_) settings)
				.getSupportFragmentManager().getFragments().get(0)).getPreferenceScreen().findPreference("root_access");
	}

	@Test
	public void rootAccessRestartsTheTerminalAsRoot() throws Exception {
		AppPreferences preferences = new AppPreferences(editor);
		// Turning root on resets the last browsed path to /, so /tmp has to change.
		preferences.lastPath().put("/tmp");
		Activity settings = tapRootAccess();
		// The box is enabled again once the switch has finished.
		Waits.until(() -> rootBox(settings).isEnabled());
		assertTrue(preferences.rootAccess().get());
		assertTrue(SU_LOG.exists());
		assertEquals("/", preferences.lastPath().get());
		assertTrue(RootHelper.getInstance().hasTerminal());
	}

	@Test
	public void refusedRootShowsTheReasonAndTurnsTheBoxOff() throws Exception {
		assertTrue(StartUpTest.SU_REFUSE.createNewFile());
		Activity settings = tapRootAccess();
		Waits.until(() -> rootBox(settings).isEnabled());
		assertFalse(rootBox(settings).isChecked());
		assertFalse(new AppPreferences(editor).rootAccess().get());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(editor.getString(R.string.cant_change_shell)));
	}
}
