package tuba.tools.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;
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

	/** Called once the views are bound. */
	void initViews() {
		// TODO issue 4
	}

	public HexTable getTable() {
		return hexTable;
	}

	/** Shows the file in the table. */
	public void loadFile(HexFile file) {
		hexFile = file;
		hexTable.setHexFile(file);
	}

	/** Shows the Put marker dialog. */
	public void showMarkerDialog() {
		// TODO issue 4
	}

	/**
	 * Finds the next match after (or before, backward) the marked section or selected cell.
	 */
	public Section search(byte[] data, boolean backward) {
		// TODO issue 4
		return null;
	}
}
