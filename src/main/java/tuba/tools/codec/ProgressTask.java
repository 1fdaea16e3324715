package tuba.tools.codec;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.FragmentActivity;

import tuba.tools.fragments.ProgressDialogFragment;

/**
 * A background task that shows a progress dialog while it runs; closing the dialog with Back
 * cancels the task.
 */
public abstract class ProgressTask extends AsyncTask<Object, Integer, Object>
		implements DialogInterface.OnDismissListener {

	protected final FragmentActivity context;

	private final ProgressDialogFragment dialog;

	private boolean finished;

	public ProgressTask(FragmentActivity activity, String title, boolean isProgress) {
		context = activity;
		dialog = ProgressDialogFragment.newInstance(title, isProgress);
		dialog.setDismissListener(this);
	}

	@Override
	protected void onPreExecute() {
		dialog.show(context.getSupportFragmentManager(), ProgressDialogFragment.TAG);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		dialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		closeDialog();
	}

	@Override
	protected void onCancelled() {
		closeDialog();
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// a dismiss that the task did not ask for is the user's Back: stop the work
		if (!finished)
			cancel(true);
	}

	private void closeDialog() {
		finished = true;
		if (dialog.getFragmentManager() != null)
			dialog.dismissAllowingStateLoss();
	}
}
