/*
 * Drives the hex editor screen on a 600-byte file in which each byte is the low eight bits of its
 * offset, so the byte at 0x41 is 0x41 ('A'). Each test sends raw touch events to the table or the
 * hex view and then checks the editor's widgets or the edited bytes. The tapCell helper turns a
 * file address into a screen point through getCellPoint and runs the main looper, so that the
 * selection is applied before the asserts.
 */
package tuba.tools.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import tuba.tools.HexTableActivity_;
import tuba.tools.Waits;
import tuba.tools.hexfull.R;
import tuba.tools.ui.HexTable;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file;
	private HexTableActivity_ activity;
	private HexBaseFragment editor;
	private HexTable table;

	@Before
	public void open() throws Exception {
		byte[] data = new byte[600];
		for (int i = 0; i < data.length; i++)
			data[i] = (byte) i;
		file = folder.newFile("data.bin");
		Files.write(file.toPath(), data);
		activity = Robolectric.buildActivity(HexTableActivity_.class).setup().get();
		activity.loadFile(file.getPath());
		editor = activity.getEditor();
		table = editor.getTable();
	}

	@Test
	public void openShowsRowsAndFlingMoves() throws Exception {
		List<String> drawn = new ArrayList<>();
		// This canvas keeps only the strings passed to drawText, in order, so the test can check
		// the address, hex and character columns.
		table.draw(new Canvas() {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text);
			}
		});
		// Row 0 begins with the address "00000000", then hex "00", then "." for byte 0.
		assertEquals(List.of("00000000", "00", "."), drawn.subList(0, 3));
		assertTrue(drawn.containsAll(List.of("00000040", "41", "A")));
		// The finger moves from y=300 to y=200 over 20 ms. This scrolls the view forward, and the
		// upward speed on release starts a fling that keeps the offset growing afterwards.
		touch(table, MotionEvent.ACTION_DOWN, 100, 300, 0);
		touch(table, MotionEvent.ACTION_MOVE, 100, 250, 10);
		touch(table, MotionEvent.ACTION_UP, 100, 200, 20);
		long scrolled = table.getOffset();
		assertTrue(scrolled > 0);
		Waits.until(() -> table.getOffset() > scrolled);
	}

	@Test
	public void valueShowsPerModeWidthAndEndianness() {
		tapCell(0x41);
		assertEquals("41", editor.addressTextView.getText().toString());
		assertEquals(View.VISIBLE, editor.editBlock.getVisibility());
		// In hex mode with one byte, the cell at 0x41 shows "41". In decimal the same byte is
		// "65", and in ASCII it is "A".
		assertEquals("41", value());
		editor.buttonDec.performClick();
		assertEquals("65", value());
		editor.buttonAscii.performClick();
		assertEquals("A", value());
		editor.buttonShort.performClick();
		// Short mode reads two bytes, 0x41 and 0x42. Little-endian order swaps them, so hex shows
		// "4241".
		assertEquals("AB", value());
		editor.buttonLe.performClick();
		assertEquals("BA", value());
		editor.buttonHex.performClick();
		assertEquals("4241", value());
	}

	@Test
	public void typedValueLandsInEditsAndForwardSteps() throws Exception {
		tapCell(0x41);
		editor.buttonShort.performClick();
		editor.buttonLe.performClick();
		editor.editEdit.setText("1234");
		// Little-endian "1234" puts 0x34 at 0x41 and 0x12 at 0x42 in the hex file. The file on
		// disk still holds 0x41.
		assertEquals(0x34, activity.getHexFile().read(0x41));
		assertEquals(0x12, activity.getHexFile().read(0x42));
		assertEquals(0x41, Files.readAllBytes(file.toPath())[0x41]);
		editor.forwardByteButton.performClick();
		// Forward moves the address from 0x41 to 0x43, a step of two bytes, the width of short
		// mode.
		assertEquals("43", editor.addressTextView.getText().toString());
	}

	@Test
	public void draggedMarkerSelectsRange() {
		tapCell(0x41);
		View marker = activity.findViewById(R.id.right_marker);
		Point target = table.getCellPoint(0x45);
		// The drag starts 2 px inside the right marker's corner and ends inside cell 0x45, which
		// stretches the selection from 0x41 to 0x45.
		touch(editor.hexView, MotionEvent.ACTION_DOWN, marker.getX() + 2, marker.getY() + 2, 0);
		touch(editor.hexView, MotionEvent.ACTION_MOVE, target.x + 2, target.y + 2, 10);
		touch(editor.hexView, MotionEvent.ACTION_UP, target.x + 2, target.y + 2, 20);
		assertEquals(View.VISIBLE, editor.selectionBasement.getVisibility());
		assertEquals("41", editor.selectFrom.getText().toString());
		assertEquals("45", editor.selectTo.getText().toString());
	}

	@Test
	public void putMarkerNeedsSizeThenFillsFromTappedCell() throws Exception {
		shadowOf(activity).clickMenuItem(R.id.marker_item);
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText size = dialog.findViewById(R.id.marker_size);
		((EditText) dialog.findViewById(R.id.marker_value)).setText("7F");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// With only a value and no size, OK leaves the dialog open and marks the size field with
		// an error.
		assertTrue(dialog.isShowing());
		assertNotNull(size.getError());
		size.setText("4");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		tapCell(0x10);
		byte[] read = new byte[6];
		activity.getHexFile().read(0xF, read);
		// A size of 4 at cell 0x10 fills 0x10 to 0x13 with 0x7F. The bytes on either side, 0xF and
		// 0x14, stay as they were.
		assertArrayEquals(new byte[]{0xF, 0x7F, 0x7F, 0x7F, 0x7F, 0x14}, read);
	}

	private String value() {
		return editor.editEdit.getText().toString();
	}

	private void tapCell(long address) {
		Point point = table.getCellPoint(address);
		touch(table, MotionEvent.ACTION_DOWN, point.x, point.y - 2, 0);
		touch(table, MotionEvent.ACTION_UP, point.x, point.y - 2, 10);
		idle();
	}

	private static void idle() {
		// Runs the tasks the main looper has ready now, without moving the clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void touch(View view, int action, float x, float y, long time) {
		// Every event uses down time 0, so the events of one call sequence form one gesture. The
		// event times set its speed.
		view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
	}
}
