/*
 * Drives the file browser activity under Robolectric against a temporary folder with two files and
 * a subfolder. Setup opens the browser on that folder and waits for its listing; the tests then
 * tap, go back, search, long-press or add entries and check the shown labels, the result the
 * activity hands back and whether it finishes. Waits poll until the list matches.
 */
package tuba.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.widget.*;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import tuba.tools.fragments.*;
import tuba.tools.hexfull.R;
import tuba.tools.shell.RootHelper;

@RunWith(RobolectricTestRunner.class)
public class FileBrowserTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Context c = RuntimeEnvironment.getApplication();
	ActivityController<HexFileBrowseActivity_> ctl;
	HexFileBrowseActivity_ a;
	FileChooserFragment f;

	@Before public void open() throws Exception {
		tmp.newFile("b.bin"); tmp.newFile("a.txt"); tmp.newFolder("sub"); tmp.newFile("sub/in.dat");
		// The browser is started only after busybox is installed and a terminal is running.
		RootHelper.installBusybox(c);
		RootHelper.getInstance().startTerminal(c, false);
		// Saving lastPath is what makes the browser open in the temporary folder.
		PreferenceManager.getDefaultSharedPreferences(c).edit().putString("lastPath", tmp.getRoot().getPath()).commit();
		// Request code 5 and the name new.bin ride in the launch intent; the tests expect 5 back
		// as the result code and new.bin as the add dialog's default name.
		hold(ctl = Robolectric.buildActivity(HexFileBrowseActivity_.class, new Intent(c, HexFileBrowseActivity_.class)
				.putExtra("code", 5).putExtra("fileName", "new.bin")).setup());
		// The subfolder comes first with a trailing slash, ahead of the files in name order.
		shows("sub/", "a.txt", "b.bin");
	}

	void hold(ActivityController<HexFileBrowseActivity_> x) {
		a = x.get();
		f = (FileChooserFragment) a.getSupportFragmentManager().findFragmentByTag(FileChooserFragment.TAG);
	}

	/**
	 * Passes only when the adapter's labels equal the given ones in the same order; a null adapter
	 * counts as an empty list.
	 */
	void shows(String... labels) throws Exception {
		Waits.until(() -> {
			ListAdapter l = f.getListAdapter();
			List<String> s = new ArrayList<>();
			for (int i = 0; l != null && i < l.getCount(); i++) s.add(l.getItem(i).toString());
			return s.equals(Arrays.asList(labels));
		});
	}

	void tap(int i) { f.getListView().performItemClick(null, i, i); }

	/**
	 * The chosen path comes back in the file_name extra of the result intent.
	 */
	String picked() { return shadowOf(a).getResultIntent().getStringExtra("file_name"); }

	@Test public void entersGoesBackAndPicks() throws Exception {
		tap(0);
		shows("in.dat");
		// Back inside a subfolder climbs to the parent and keeps the activity open.
		a.onBackPressed();
		shows("sub/", "a.txt", "b.bin");
		assertFalse(a.isFinishing());
		tap(1);
		// A file tap returns the launch request code with the full path and closes the browser.
		assertEquals(5, shadowOf(a).getResultCode());
		assertEquals(new File(tmp.getRoot(), "a.txt").getPath(), picked());
		assertTrue(a.isFinishing());
	}

	@Test public void backAtStartFolderCloses() {
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test public void searchKeepsMatchesOnly() throws Exception {
		// The search matches names without regard to case: B.B keeps only b.bin, and collapsing
		// the search brings the full list back.
		a.findViewById(R.id.search_file_item).performClick();
		MenuItem m = shadowOf(a).getOptionsMenu().findItem(R.id.search_file_item);
		((TextView) m.getActionView()).setText("B.B");
		shows("b.bin");
		m.collapseActionView();
		shows("sub/", "a.txt", "b.bin");
	}

	@Test public void longPressShowsName() {
		ListView l = f.getListView();
		// Long-pressing row 1 pops up a window holding that entry's name.
		l.getOnItemLongClickListener().onItemLongClick(l, l.getChildAt(1), 1, 1);
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertEquals("a.txt", ((TextView) p.getContentView()).getText().toString());
	}

	/**
	 * Opens the add dialog, checks it is prefilled with the launch intent's name, types the new
	 * name, presses OK and runs the posted main-thread work.
	 */
	void add(String name) {
		a.findViewById(R.id.add_item).performClick();
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		EditText e = d.findViewById(R.id.file_name);
		assertEquals("new.bin", e.getText().toString());
		e.setText(name);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test public void addCreatesAndReturnsFile() {
		add("made.bin");
		File made = new File(tmp.getRoot(), "made.bin");
		assertTrue(made.isFile());
		assertEquals(made.getPath(), picked());
	}

	@Test public void addRefusesEmptyName() {
		add(" ");
		// A name of only a space is refused with a toast, sets no result and leaves the browser
		// open.
		assertEquals(a.getString(R.string.cant_be_empty), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getResultIntent());
		assertFalse(a.isFinishing());
	}

	/**
	 * Fragment that records the request code and path it is handed.
	 */
	public static class Target extends Fragment implements FileChooserTarget {
		int code;
		String name;
		public void onFileChosen(int requestCode, String fileName) { code = requestCode; name = fileName; }
	}

	@Test public void targetFragmentGetsPick() throws Exception {
		Target t = new Target();
		a.getSupportFragmentManager().beginTransaction().add(t, "t").commitNow();
		// With a target fragment set, a file tap goes to onFileChosen with the target's request
		// code 7 instead of ending the activity.
		f.setTargetFragment(t, 7);
		tap(2);
		Waits.until(() -> t.name != null);
		assertEquals(7, t.code);
		assertEquals(new File(tmp.getRoot(), "b.bin").getPath(), t.name);
		assertFalse(a.isFinishing());
	}
}
