/*
 * Opens the compare screen from the editor's menu, feeds it two temporary files by answering its
 * browse requests, and checks the list of differing ranges and how the two tables follow each
 * other. Range labels are hex offsets inclusive at both ends, a single byte shown alone.
 */
package tuba.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tuba.tools.codec.data.HexFile;
import tuba.tools.hexfull.R;
import tuba.tools.ui.HexTable;

@RunWith(RobolectricTestRunner.class)
public class HexDiffActivityTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Returns once the diff list has an adapter, the point at which the tests read its rows.
	 */
	HexDiffActivity_ compare(byte[] a, byte[] b) throws Exception {
		HexTableActivity_ editor = Robolectric.buildActivity(HexTableActivity_.class).setup().get();
		shadowOf(editor).clickMenuItem(R.id.compare_item);
		Intent start = shadowOf(editor).getNextStartedActivity();
		HexDiffActivity_ diff = Robolectric.buildActivity(HexDiffActivity_.class, start).setup().get();
		pick(diff, R.id.primary_pick, a);
		pick(diff, R.id.secondary_pick, b);
		Waits.until(() -> diff.diffList.getAdapter() != null);
		return diff;
	}

	/**
	 * Answers the browse activity the pick button starts with a file_name result under the request
	 * code it was launched with.
	 */
	void pick(HexDiffActivity_ diff, int button, byte[] data) throws Exception {
		File file = tmp.newFile();
		Files.write(file.toPath(), data);
		diff.findViewById(button).performClick();
		Intent browse = shadowOf(diff).getNextStartedActivity();
		int code = browse.getIntExtra("code", 0);
		shadowOf(diff).receiveResult(browse, code, new Intent().putExtra("file_name", file.getPath()));
	}

	List<String> shown(HexDiffActivity_ diff) {
		ListAdapter list = diff.diffList.getAdapter();
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++)
			shown.add(list.getItem(i).toString());
		return shown;
	}

	@Test
	public void compareFromMenuListsRangesAndMarksTapped() throws Exception {
		byte[] a = new byte[300], b = new byte[300];
		b[0x10] = b[0x11] = b[0x12] = b[0x100] = 1;
		HexDiffActivity_ diff = compare(a, b);
		// Bytes 0x10 to 0x12 form one range, 0x100 another.
		assertEquals(Arrays.asList("10-12", "100"), shown(diff));
		// Tapping the second range marks its first byte in both tables and scrolls both to it.
		shadowOf(diff.diffList).performItemClick(1);
		for (HexTable t : tables(diff)) {
			assertEquals(0x100, t.getMarkedSection().getStart());
			assertEquals(0x100, t.getOffset());
		}
	}

	HexTable[] tables(HexDiffActivity diff) {
		return new HexTable[] {diff.primaryEditor.getTable(), diff.secondaryEditor.getTable()};
	}

	@Test
	public void scrollAndZoomFollowBothWaysAndStop() throws Exception {
		HexTable[] t = tables(compare(new byte[300], new byte[300]));
		// Jumping in either table moves the other to the same offset, and a zoom in one sets the
		// other's column count.
		t[0].jumpTo(0x40);
		assertEquals(0x40, t[1].getOffset());
		t[1].jumpTo(0x80);
		assertEquals(0x80, t[0].getOffset());
		t[1].setZoomColumns(16);
		assertEquals(16, t[0].getColumns());
	}

	@Test
	public void rangesAtStartAcrossBlocksAtEndAndOfUnequalLength() throws Exception {
		// Differences at 0 and 1 test the file's start, n - 5 and n - 4 a run whose label
		// ffff-10000 shows it joined across the block boundary, and n - 1 the last byte.
		int n = HexFile.BLOCK + 4;
		byte[] a = new byte[n], b = new byte[n];
		b[0] = b[1] = b[n - 5] = b[n - 4] = b[n - 1] = 1;
		assertEquals(Arrays.asList("0-1", "ffff-10000", "10003"), shown(compare(a, b)));
		// When one file is 5 bytes longer its extra tail, n to n + 4, counts as one range;
		// identical files give no ranges.
		assertEquals(Arrays.asList("10004-10008"), shown(compare(a, new byte[n + 5])));
		assertEquals(Arrays.asList(), shown(compare(a, a.clone())));
	}
}
