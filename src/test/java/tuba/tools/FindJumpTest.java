/*
 * Opens a 1024-byte file of zeros with HELLO at 0x10 and 0x40 in the editor and drives its find
 * and jump dialogs through the menu. The helpers click a menu item, let the main looper run so the
 * dialog fragment shows, then set the dialog's mode, value and direction and press OK. Searches
 * report through a toast, so find clears the last toast and waits for a new one; jumps are checked
 * through the table's marked section and first shown offset.
 */
package tuba.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import tuba.tools.hexfull.R;
import tuba.tools.ui.FindDialog;
import tuba.tools.ui.HexTable;
import tuba.tools.ui.JumpDialog;

@RunWith(RobolectricTestRunner.class)
public class FindJumpTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	HexTableActivity_ activity;

	@Before
	public void openFile() throws Exception {
		byte[] data = new byte[1024];
		System.arraycopy("HELLO".getBytes(), 0, data, 0x10, 5);
		System.arraycopy("HELLO".getBytes(), 0, data, 0x40, 5);
		File file = folder.newFile("hello.bin");
		Files.write(file.toPath(), data);
		activity = Robolectric.buildActivity(HexTableActivity_.class).setup().get();
		activity.loadFile(file.getPath());
	}

	AlertDialog show(int item) {
		shadowOf(activity).clickMenuItem(item);
		// The dialog fragment is shown through posted work, so it can be found by its tag only
		// after the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(
				item == R.id.find_item ? FindDialog.TAG : JumpDialog.TAG)).getDialog();
	}

	/** Opens the menu item's dialog, picks the mode, types the value and presses OK. */
	AlertDialog enter(int item, int mode, String value, boolean backward) {
		AlertDialog dialog = show(item);
		// The mode is the id of one of the dialog's mode options, clicked as a user would.
		dialog.findViewById(mode).performClick();
		((EditText) dialog.findViewById(R.id.find_edit)).setText(value);
		((CheckBox) dialog.findViewById(R.id.search_backward_box)).setChecked(backward);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	/** Runs a search and gives the toast's text once the task has ended. */
	String find(int mode, String value, boolean backward) throws Exception {
		// Clearing the toast first keeps one from an earlier search from ending the wait.
		ShadowToast.reset();
		enter(R.id.find_item, mode, value, backward);
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	HexTable table() {
		return activity.getEditor().getTable();
	}

	@Test
	public void findTextGoesForwardThenBackward() throws Exception {
		// The toast gives the hit offset in hex; the marked section runs from 0x10 to 0x14, so its
		// end is the last byte of the five-byte match.
		assertEquals(activity.getString(R.string.find_at) + " : (#10)", find(R.id.find_ascii_option, "HELLO", false));
		assertEquals(0x10, table().getMarkedSection().getStart());
		assertEquals(0x14, table().getMarkedSection().getEnd());
		// A second forward search starts past the current mark and finds the copy at 0x40;
		// searching backward from there finds 0x10 again.
		assertEquals(activity.getString(R.string.find_at) + " : (#40)", find(R.id.find_ascii_option, "HELLO", false));
		assertEquals(activity.getString(R.string.find_at) + " : (#10)", find(R.id.find_ascii_option, "HELLO", true));
	}

	@Test
	public void hexAndDecimalInputFindTheirBytes() throws Exception {
		// Hex 4845 are the bytes of HE, so it hits at 0x10.
		assertEquals(activity.getString(R.string.find_at) + " : (#10)", find(R.id.find_binary_option, "4845", false));
		// Clearing the mark lets the next search hit 0x10 again instead of going on past it.
		table().setMarkedSection(null);
		// Decimal 72 is the byte of H.
		assertEquals(activity.getString(R.string.find_at) + " : (#10)", find(R.id.find_dec_option, "72", false));
		assertEquals(activity.getString(R.string.not_found), find(R.id.find_ascii_option, "BYE", false));
		// A blank value, and 4A in decimal mode, are rejected as wrong input rather than searched.
		assertEquals(activity.getString(R.string.wrong_input), find(R.id.find_ascii_option, " ", false));
		assertEquals(activity.getString(R.string.wrong_input), find(R.id.find_dec_option, "4A", false));
	}

	@Test
	public void switchingModesKeepsTheValue() {
		AlertDialog dialog = show(R.id.find_item);
		dialog.findViewById(R.id.find_ascii_option).performClick();
		EditText edit = (EditText) dialog.findViewById(R.id.find_edit);
		edit.setText("HI");
		dialog.findViewById(R.id.find_binary_option).performClick();
		// Mode switches convert the typed value: HI is hex 4849, and as one number 0x4849 is 72 ×
		// 256 + 73 = 18505; back in text mode it reads HI again.
		assertEquals("4849", edit.getText().toString());
		dialog.findViewById(R.id.find_dec_option).performClick();
		assertEquals("18505", edit.getText().toString());
		dialog.findViewById(R.id.find_ascii_option).performClick();
		assertEquals("HI", edit.getText().toString());
		dialog.findViewById(R.id.find_binary_option).performClick();
		edit.setText("FF80");
		dialog.findViewById(R.id.find_ascii_option).performClick();
		dialog.findViewById(R.id.find_binary_option).performClick();
		// Hex FF80 comes back unchanged after a detour through text mode.
		assertEquals("FF80", edit.getText().toString());
		dialog.findViewById(R.id.find_dec_option).performClick();
		edit.setText("4A");
		dialog.findViewById(R.id.find_binary_option).performClick();
		// 4A is not a decimal number, so leaving decimal mode keeps the text as typed.
		assertEquals("4A", edit.getText().toString());
	}

	@Test
	public void jumpGoesToHexOrDecimalOffsetsWithinTheFile() {
		AlertDialog dialog = enter(R.id.jump_item, R.id.find_binary_option, "1A0", false);
		// The jump dialog shares the find dialog's fields but hides the backward box.
		assertEquals(View.GONE, dialog.findViewById(R.id.search_backward_box).getVisibility());
		assertEquals(0x1A0, table().getMarkedSection().getStart());
		// The table scrolls to the start of the row holding the target; with 16 columns, for
		// example, 0x1A0 is itself a row start.
		assertEquals(0x1A0 - 0x1A0 % table().getColumns(), table().getOffset());
		enter(R.id.jump_item, R.id.find_dec_option, "300", false);
		assertEquals(300, table().getMarkedSection().getStart());
		enter(R.id.jump_item, R.id.find_dec_option, "5000", false);
		// An offset past the 1024-byte file is refused with a toast naming the file size, and the
		// mark does not move there.
		assertEquals(String.format(activity.getString(R.string.file_size_limit), 1024),
				ShadowToast.getTextOfLatestToast());
		assertFalse(table().getMarkedSection().getStart() == 5000);
	}
}
