package tuba.tools;

import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

import tuba.tools.codec.CodecException;
import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;
import tuba.tools.fragments.HexBaseFragment;
import tuba.tools.fragments.HexTableFragment_;
import tuba.tools.hexfull.R;

/**
 * Compares two files: two editors and the list of differing ranges.
 */
public class HexDiffActivity extends AppCompatActivity {

	static final int REQUEST_PRIMARY = 11, REQUEST_SECONDARY = 12;

	HexBaseFragment primaryEditor;

	HexBaseFragment secondaryEditor;

	ListView diffList;

	HexFile primaryFile, secondaryFile;

	Section marked;

	/** Called once the views are bound: puts the editors in place. */
	void initViews() {
		primaryEditor = HexTableFragment_.builder().build();
		secondaryEditor = HexTableFragment_.builder().build();
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.primary_container, primaryEditor)
				.replace(R.id.secondary_container, secondaryEditor).commitNow();
	}

	/** The editors' views exist from here on: links their scroll and zoom. */
	@Override
	protected void onStart() {
		super.onStart();
		primaryEditor.getTable().setOffsetListener(new SecondaryOffsetListener(this));
		secondaryEditor.getTable().setOffsetListener(new PrimaryOffsetListener(this));
		primaryEditor.getTable().setZoomListener(new SecondaryZoomListener(this));
		secondaryEditor.getTable().setZoomListener(new PrimaryZoomListener(this));
	}

	void loadDiff(String path, boolean primary) {
		try {
			HexFile file = new HexFile(path);
			HexFile old = primary ? primaryFile : secondaryFile;
			if (old != null)
				old.close();
			if (primary)
				primaryFile = file;
			else
				secondaryFile = file;
			(primary ? primaryEditor : secondaryEditor).loadFile(file);
			if (primaryFile != null && secondaryFile != null)
				computeDiff();
		} catch (CodecException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/** Collects the differing ranges, both ends included; a longer file's tail is one range. */
	void computeDiff() {
		updateDiff();
		HexFile a = primaryFile, b = secondaryFile;
		ArrayList<Section> items = new ArrayList<Section>();
		byte[] x = new byte[HexFile.BLOCK], y = new byte[HexFile.BLOCK];
		long common = Math.min(a.getSize(), b.getSize()), end = Math.max(a.getSize(), b.getSize());
		long start = -1;
		try {
			for (long offset = 0; offset < common; offset += HexFile.BLOCK) {
				int n = Math.min(a.read(offset, x), b.read(offset, y));
				for (int i = 0; i < n; i++) {
					if (x[i] != y[i] && start < 0) {
						start = offset + i;
					} else if (x[i] == y[i] && start >= 0) {
						items.add(new Section(start, offset + i - 1));
						start = -1;
					}
				}
			}
		} catch (CodecException e) {
			return; // a file was replaced; its compare follows
		}
		if (start >= 0 || common < end)
			items.add(new Section(start >= 0 ? start : common, end - 1));
		showDiffList(items);
	}

	void updateDiff() {
		setTitle(R.string.comparing);
	}

	void showDiffList(ArrayList items) {
		diffList.setAdapter(new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, items));
		setTitle(items.size() + " " + getString(R.string.differences));
	}

	/** Marks the section in both tables and jumps there. */
	void showSection(Section section) {
		marked = section;
		primaryEditor.getTable().jumpTo(section.getStart());
		secondaryEditor.getTable().jumpTo(section.getStart());
		refreshDiff();
	}

	void refreshDiff() {
		primaryEditor.getTable().setMarkedSection(marked);
		secondaryEditor.getTable().setMarkedSection(marked);
		primaryEditor.getTable().refresh();
		secondaryEditor.getTable().refresh();
	}
}
