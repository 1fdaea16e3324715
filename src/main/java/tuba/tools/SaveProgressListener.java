package tuba.tools;

import tuba.tools.codec.data.ProgressListener;

/**
 * Listens to progress events of the SaveFileTask
 */
class SaveProgressListener implements ProgressListener {

	/**
	 * Task whose progress is updated for every event received.
	 */
	final SaveFileTask task;

	SaveProgressListener(SaveFileTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(int percent) {
		task.reportProgress(percent);
	}

}
