package tuba.tools.fragments;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.nio.charset.StandardCharsets;

import tuba.tools.codec.CodecException;
import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;
import tuba.tools.hexfull.R;
import tuba.tools.ui.HexKeyListener;
import tuba.tools.ui.HexTable;
import tuba.tools.ui.HexView;

/**
 * The editor: shows the loaded file in the hex table and edits the selected cell's value.
 */
public class HexBaseFragment extends Fragment {

	RadioButton buttonShort;
	EditText editEdit;
	RadioButton buttonAscii;
	RadioGroup editModeSelector;
	ImageView backByteButton;
	RadioButton buttonDec;
	RadioGroup capacityModeSelector;
	HexTable hexTable;
	View editBlock;
	RadioButton buttonInt;
	RadioButton buttonBe;
	RadioButton buttonLe;
	HexView hexView;
	EditText addressTextView;
	EditText selectTo;
	View selectionBasement;
	EditText selectFrom;
	View wrapButton;
	RadioButton buttonByte;
	RadioButton buttonHex;
	ViewPager pager;
	ImageView forwardByteButton;
	RadioGroup endianModeSelector;

	HexFile hexFile;

	/** True while the fragment itself sets the value text. */
	boolean settingText;

	/** Called once the views are bound. */
	void initViews() {
		hexTable.setCellSelectListener(new TableCellListener(this));
		hexView.setRangeListener(new MarkerRangeListener(this));
		ModeChangeListener modeListener = new ModeChangeListener(this);
		editModeSelector.setOnCheckedChangeListener(modeListener);
		capacityModeSelector.setOnCheckedChangeListener(modeListener);
		endianModeSelector.setOnCheckedChangeListener(modeListener);
	}

	/** Opens the edit block on the selected cell and puts the markers there. */
	void showCell(long address) {
		editBlock.setVisibility(View.VISIBLE);
		selectionBasement.setVisibility(View.GONE);
		addressTextView.setText(String.format("%X", address));
		hexView.setPosition(hexTable.getCellPoint(address));
		showValue();
	}

	void showRange(long from, long to) {
		selectionBasement.setVisibility(View.VISIBLE);
		selectFrom.setText(String.format("%X", from));
		selectTo.setText(String.format("%X", to));
	}

	/** Bytes per value: 1, 2 or 4. */
	int width() {
		return buttonInt.isChecked() ? 4 : buttonShort.isChecked() ? 2 : 1;
	}

	/** Shows the selected value per the mode, width and endianness. */
	void showValue() {
		byte[] bytes = new byte[width()];
		int count = read(hexTable.getSelectedAddress(), bytes);
		byte[] ordered = new byte[count];
		long value = 0;
		for (int i = 0; i < count; i++) {
			ordered[i] = bytes[buttonLe.isChecked() ? count - 1 - i : i];
			value = value << 8 | ordered[i] & 0xFF;
		}
		settingText = true;
		editEdit.setText(buttonDec.isChecked() ? Long.toString(value)
				: buttonAscii.isChecked() ? new String(ordered, StandardCharsets.ISO_8859_1)
				: String.format("%0" + 2 * count + "X", value));
		settingText = false;
	}

	/** Writes the typed value at the selected cell; text that does not parse writes nothing. */
	void writeValue(String text) {
		long value = 0;
		try {
			if (buttonDec.isChecked())
				value = Long.parseLong(text);
			else if (!buttonAscii.isChecked())
				value = Long.parseLong(text, 16);
		} catch (NumberFormatException e) {
			return;
		}
		if (buttonAscii.isChecked())
			for (byte b : text.getBytes(StandardCharsets.ISO_8859_1))
				value = value << 8 | b & 0xFF;
		int width = width();
		byte[] bytes = new byte[width];
		for (int i = 0; i < width; i++)
			bytes[buttonLe.isChecked() ? i : width - 1 - i] = (byte) (value >> 8 * i);
		hexFile.write(hexTable.getSelectedAddress(), bytes);
		hexTable.refresh();
	}

	/** Selects the next value (direction 1) or the one before (-1). */
	void step(int direction) {
		long address = hexTable.getSelectedAddress() + direction * width();
		if (address >= 0 && address < hexFile.getSize())
			hexTable.selectCell(address);
	}

	public HexTable getTable() {
		return hexTable;
	}

	/** Shows the file in the table. */
	public void loadFile(HexFile file) {
		hexFile = file;
		hexTable.setHexFile(file);
		editBlock.setVisibility(View.GONE);
		selectionBasement.setVisibility(View.GONE);
	}

	/** Shows the Put marker dialog. */
	public void showMarkerDialog() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_dialog, null);
		((EditText) view.findViewById(R.id.marker_value)).setKeyListener(new HexKeyListener());
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.put_marker_item)
				.setView(view).setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(android.R.string.cancel, null).create();
		dialog.setOnShowListener(new MarkerDialogListener(this));
		dialog.show();
	}

	/**
	 * Finds the next match after (or before, backward) the marked section or selected cell, from
	 * the start (or end) of the file when neither is set.
	 */
	public Section search(byte[] data, boolean backward) {
		Section marked = hexTable.getMarkedSection();
		long pos = marked != null ? marked.getStart() : hexTable.getSelectedAddress();
		if (pos < 0)
			pos = backward ? hexFile.getSize() : -1;
		int step = backward ? -1 : 1;
		pos += step;
		// a block is read with room for a match that starts in it and ends past it
		byte[] buffer = new byte[HexFile.BLOCK + data.length];
		while (pos >= 0 && pos < hexFile.getSize()) {
			long start = backward ? Math.max(0, pos - HexFile.BLOCK + 1) : pos;
			int count = read(start, buffer);
			for (long p = pos; p >= start && p < start + HexFile.BLOCK; p += step)
				if (matches(buffer, (int) (p - start), count, data))
					return new Section(p, p + data.length - 1);
			pos = backward ? start - 1 : start + HexFile.BLOCK;
		}
		return null;
	}

	private static boolean matches(byte[] buffer, int at, int count, byte[] data) {
		if (at + data.length > count)
			return false;
		for (int i = 0; i < data.length; i++)
			if (buffer[at + i] != data[i])
				return false;
		return true;
	}

	private int read(long offset, byte[] buffer) {
		try {
			return hexFile.read(offset, buffer);
		} catch (CodecException e) {
			return 0;
		}
	}
}
