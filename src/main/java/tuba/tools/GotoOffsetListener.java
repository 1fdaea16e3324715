package tuba.tools;

import android.widget.Toast;

import java.math.BigInteger;

import tuba.tools.codec.data.HexFile;
import tuba.tools.codec.data.Section;
import tuba.tools.hexfull.R;

class GotoOffsetListener implements tuba.tools.ui.SearchListener {

	final HexTableActivity activity;

	final HexFile fileInfo;

	GotoOffsetListener(HexTableActivity activity, HexFile fileInfo) {
		this.activity = activity;
		this.fileInfo = fileInfo;
	}

	@Override
	public void onSearch(byte[] data, boolean matchCase) {
		// Bytes are read as an unsigned big-endian number, e.g. {0x01, 0x00} gives 256; an empty
		// array gives 0.
		long offset = new BigInteger(1, data).longValue();
		
		// it must not be greater than the file size
		if (offset > fileInfo.getSize()) {
			Toast.makeText(activity,
					String.format(activity.getString(R.string.file_size_limit), fileInfo.getSize()),
					Toast.LENGTH_SHORT).show();
		} else {
			// we will mark the location where we goto, just to make user aware
			// of his location.
			activity.getEditor().getTable().setMarkedSection(new Section(offset, offset));

			// jump to the selected offset
			activity.getEditor().getTable().jumpTo(offset);
		}
	}

}
