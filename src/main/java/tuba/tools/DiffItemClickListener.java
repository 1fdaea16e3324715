package tuba.tools;

import android.view.View;
import android.widget.AdapterView;

import tuba.tools.codec.data.Section;

class DiffItemClickListener implements AdapterView.OnItemClickListener {

	final HexDiffActivity activity;

	DiffItemClickListener(HexDiffActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.showSection((Section) parent.getItemAtPosition(position));
	}
}
