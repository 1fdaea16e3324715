/*
 * Opens a 64-byte file of zeros in the editor and, in memory only, writes 0x41 0x42 at offset 1,
 * then checks saving, saving elsewhere, cancelling, exporting, opening with another app, switching
 * files with unsaved edits and resetting. Dialogs are reached through their fragment tag after the
 * main looper idles, and work that ends later is awaited by polling for a toast, a path change or
 * bytes on disk. The file on disk keeps its zeros until a save writes the edits.
 */
package tuba.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import tuba.tools.codec.CodecException;
import tuba.tools.codec.data.HexFile;
import tuba.tools.hexfull.R;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	HexTableActivity_ activity;

	File file;

	@Before
	public void openEditedFile() throws Exception {
		file = folder.newFile("data.bin");
		Files.write(file.toPath(), new byte[64]);
		activity = Robolectric.buildActivity(HexTableActivity_.class).setup().get();
		activity.loadFile(file.getPath());
		activity.getHexFile().write(1, new byte[]{0x41, 0x42});
	}

	/** Picks the menu item, then OK in the file dialog it shows, with path typed when given. */
	void confirm(int item, String path) {
		shadowOf(activity).clickMenuItem(item);
		// The dialog fragment appears only after posted main-thread work runs.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("SelectFileDialog")).getDialog();
		if (path != null)
			((EditText) dialog.findViewById(R.id.file_path)).setText(path);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	static byte[] read(File file) throws Exception {
		return Files.readAllBytes(file.toPath());
	}

	@Test
	public void saveWritesTheEditsInPlace() throws Exception {
		confirm(R.id.save_item, null);
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.file_saved)));
		// The edit at offset 2 is now on disk and the modified flag is cleared.
		assertEquals(0x42, read(file)[2]);
		assertFalse(activity.getHexFile().isModified());
	}

	@Test
	public void saveAsThroughBrowseWritesTheNewFileAndLoadsIt() throws Exception {
		File copy = new File(folder.getRoot(), "copy.bin");
		shadowOf(activity).clickMenuItem(R.id.save_item);
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("SelectFileDialog")).getDialog();
		// Browse starts the file browser with the current file's name as the default.
		dialog.findViewById(R.id.browse_button).performClick();
		Intent browse = shadowOf(activity).getNextStartedActivity();
		assertEquals("data.bin", browse.getStringExtra("fileName"));
		// The browser's answer goes back under the request code it was launched with, filling the
		// path.
		shadowOf(activity).receiveResult(browse, browse.getIntExtra("code", 0),
				new Intent().putExtra("file_name", copy.getPath()));
		// Here confirm serves only to press OK on the save dialog that is still showing.
		confirm(0, null);
		// Waiting for the editor's path to turn to the copy shows the copy was written and loaded.
		Waits.until(() -> copy.getPath().equals(activity.getHexFile().getPath()));
		assertEquals(0x41, read(copy)[1]);
		// The original file keeps its zero at offset 1.
		assertEquals(0, read(file)[1]);
	}

	@Test
	public void saveToAMissingFolderSaysNotSavedWithTheReason() throws Exception {
		confirm(R.id.save_item, folder.getRoot() + "/missing/copy.bin");
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.file_not_saved)));
		// The reason in the toast is the system's error text for the missing folder.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("No such file"));
	}

	@Test
	public void cancelStopsASaveAndDropsThePartFile() throws Exception {
		HexFile hexFile = activity.getHexFile();
		// The listener cancels on the first progress report, so saveAs must end in CodecException
		// and leave no copy behind.
		hexFile.setProgressListener(percent -> hexFile.cancel());
		Files.write(file.toPath(), new byte[300 * 1024]);
		File copy = new File(folder.getRoot(), "copy.bin");
		try {
			hexFile.saveAs(copy);
			throw new AssertionError("not cancelled");
		} catch (CodecException e) {
			assertFalse(copy.exists());
		}
	}

	@Test
	public void exportWritesTheDump() throws Exception {
		File dump = new File(folder.getRoot(), "dump.txt");
		confirm(R.id.export_item, dump.getPath());
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		String first = new String(read(dump)).split("\n")[0];
		// A dump line is the 8-digit hex offset, 16 bytes in hex, and the same bytes as text with
		// dots for the zero bytes.
		assertEquals("00000000  00 41 42 00 00 00 00 00 00 00 00 00 00 00 00 00  .AB.............", first);
	}

	@Test
	public void openWithStartsAChooserForTheFile() throws Exception {
		shadowOf(activity).clickMenuItem(R.id.open_with_item);
		Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// The menu item starts a chooser wrapping a view intent whose data points at the open
		// file.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(file.getPath(), view.getData().getPath());
	}

	@Test
	public void unsavedChangesAreAskedAboutBeforeAnotherFileOpens() throws Exception {
		File other = folder.newFile("other.bin");
		Files.write(other.toPath(), new byte[8]);
		activity.loadPath(other.getPath());
		// Declining to save drops the edits and opens the other file; data.bin on disk is left as
		// it was.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(other.getPath(), activity.getHexFile().getPath());
		assertFalse(activity.getHexFile().isModified());
		assertEquals(0, read(file)[1]);

		activity.getHexFile().write(0, new byte[]{7});
		activity.loadPath(file.getPath());
		// Agreeing saves other.bin's edit before data.bin opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Waits.until(() -> read(other)[0] == 7);
		assertEquals(file.getPath(), activity.getHexFile().getPath());
	}

	@Test
	public void resetDropsTheEdits() throws Exception {
		shadowOf(activity).clickMenuItem(R.id.reset_item);
		// Confirming reset throws away the in-memory edit, so offset 1 reads 0 again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.getHexFile().isModified());
		assertEquals(0, activity.getHexFile().read(1));
	}
}
