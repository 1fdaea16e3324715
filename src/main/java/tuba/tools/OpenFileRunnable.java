/*
 * Starts an OpenFileTask with the loaded file's path and the stored name, and does nothing when no
 * file is loaded.
 */
package tuba.tools;

class OpenFileRunnable implements Runnable {

	final HexTableActivity activity;

	final String name;

	OpenFileRunnable(HexTableActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	public void run() {
		if (activity.getHexFile() != null) {
			new OpenFileTask(activity).execute(activity.getHexFile().getPath(), name);
		}
	}
}
