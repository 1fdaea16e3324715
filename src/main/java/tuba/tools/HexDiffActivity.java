package tuba.tools;

import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;

import tuba.tools.fragments.HexBaseFragment;

/**
 * Compares two files: two editors and the list of differing ranges.
 */
public class HexDiffActivity extends AppCompatActivity {

	HexBaseFragment primaryEditor;

	HexBaseFragment secondaryEditor;

	void loadDiff(String path, boolean primary) {
		// TODO issue 7
	}

	void computeDiff() {
		// TODO issue 7
	}

	void updateDiff() {
		// TODO issue 7
	}

	void showDiffList(ArrayList items) {
		// TODO issue 7
	}

	void refreshDiff() {
		// TODO issue 7
	}
}
