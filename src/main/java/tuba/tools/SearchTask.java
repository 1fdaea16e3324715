/*
 * Searches the open file for a byte pattern in the background and reports the outcome. The first
 * array passed to execute goes to the editor's search with the stored case option, and the found
 * Section, or null, comes back to showResult. A hit shows its start offset and posts a
 * MarkAndScrollRunnable to the table; a miss shows a not-found toast. Closing the progress dialog
 * refreshes the table.
 */
package tuba.tools;

import android.content.DialogInterface;
import android.widget.Toast;

import tuba.tools.codec.ProgressTask;
import tuba.tools.codec.data.Section;
import tuba.tools.hexfull.R;
import tuba.tools.ui.HexTable;

/**
 * Task for searching the file
 */
class SearchTask extends ProgressTask {

	final HexTableActivity hexActivity;
	
	/** search option. */
	private boolean matchCase;
	
	/**
	 * Initialize the object.
	 */
	public SearchTask(HexTableActivity activity, boolean matchCase) {
		super(activity, activity.getString(R.string.search), false);
		this.hexActivity = activity;
		this.matchCase = matchCase;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return search((byte[][]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((Section) result);
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		hexActivity.getEditor().getTable().refresh();
	}
	
	/**
	 * Search the files data.
	 */
	protected Section search(byte[]... params) {
		return hexActivity.getEditor().search(params[0], matchCase);
	}

	protected void showResult(Section result) {
		super.onPostExecute(result);
		// For a match starting at 255, the toast ends with "(#ff)", because Long.toHexString
		// writes lowercase hex without padding.
		if (result != null) {
			// show the message for the file 
			Toast.makeText(context, context.getString(R.string.find_at) + " : (#" + Long.toHexString(result.getStart()) + ")",
					Toast.LENGTH_SHORT).show();
			
			// mark the section found and scroll to it!
			HexTable table = hexActivity.getEditor().getTable();
			// Marking and scrolling are posted to the table instead of run here, so they happen
			// when the table's own queue runs the runnable.
			table.post(new MarkAndScrollRunnable(this, table, result));
		}else {
			Toast.makeText(context, R.string.not_found, Toast.LENGTH_SHORT).show();
		}
	}

}
