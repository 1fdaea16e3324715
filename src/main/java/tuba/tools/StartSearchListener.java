/*
 * Starts a new SearchTask for each search request, passing it the bytes to find and the case
 * option.
 */
package tuba.tools;

class StartSearchListener implements tuba.tools.ui.SearchListener {
	
	final HexTableActivity activity;

	StartSearchListener(HexTableActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(byte[] data, boolean matchCase) {
		new SearchTask(activity, matchCase).execute(new byte[][]{data});
	}

}
