package tuba.tools;

import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import tuba.tools.codec.ProgressTask;
import tuba.tools.hexfull.R;

/**
 * Task for saving the modifications to a new file.
 */
class SaveFileTask extends ProgressTask {

	/**
	 * Activity that receives result toasts and reloads the saved file.
	 */
	final HexTableActivity hexActivity;
	
	/** The 'saver' instance for the new file. */
	tuba.tools.codec.data.HexFile saver;
	
	/**
	 * Initialize the task.
	 */
	public SaveFileTask(HexTableActivity activity) {
		super(activity, activity.getString(R.string.saving_process), true);
		hexActivity = activity;
		
		// get the file saver for the new file
		saver = activity.getHexFile();
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Expects String parameters; passing any other array type fails this cast.
		return saveFile((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((Map) result);
	}
	
	/**
	 * Stops the save process when user cancel the saving.
	 */
	@Override
	protected void onCancelled() {
		super.onCancelled();
		// A cancelled task with no saver shows no toast.
		if(saver != null) {
			saver.cancel();
			Toast.makeText(hexActivity, 
					this.hexActivity.getString(R.string.save_cancelled),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Saves the file using a background thread.
	 */
	protected Map saveFile(String... params) {
		// save the file
		String fileName = null;
		if (params.length == 1) fileName = params[0];
		
		// get notified from saves progress
		saver.setProgressListener(new SaveProgressListener(this));
		
		// try to save to the new file.
		Map resultMap = new HashMap();
		try {
			// check if we have a new file, or the file name is not modified
			if(fileName == null || fileName.equals(saver.getPath())) {
				saver.save();
			}else {
				saver.saveAs(new File(fileName));
			}
			// The key is put even when the name is null, so handleResult still finds it.
			resultMap.put("file_name", fileName);
		} catch (tuba.tools.codec.CodecException e) {
			e.printStackTrace();
			resultMap.put("error", e.getMessage());
		}
		return resultMap;
	}

	/**
	 * Show the response of the task.
	 */
	protected void handleResult(Map result) {
		// Lets the base task finish its post-execute work before any toast is shown.
		super.onPostExecute(result);
		// saveFile always puts exactly one of "error" or "file_name".
		if(result.containsKey("error")) {
			Toast.makeText(hexActivity, 
					hexActivity.getString(R.string.file_not_saved) 
					+ ":\n" + result.get("error"), Toast.LENGTH_SHORT).show();
		}else if(result.containsKey("file_name")) {
			String fileName = (String) result.get("file_name");
			if(fileName != null) {
				Toast.makeText(hexActivity, 
						hexActivity.getString(R.string.file_saved) + ":\n" + fileName, Toast.LENGTH_SHORT).show();
				
				// load the new file if not previously loaded
				if(!fileName.equals(hexActivity.getHexFile().getPath())) 
					hexActivity.loadFile(fileName);
			}else {
				Toast.makeText(hexActivity, hexActivity.getString(R.string.file_saved), Toast.LENGTH_SHORT).show();
			}
		}else {
			// don't know what's going on here!
			throw new IllegalStateException("We got a problem here!");
		}
	}

	/**
	 * Publishes the save progress in percent.
	 */
	void reportProgress(int percent) {
		// Lets the progress listener publish progress through this task.
		publishProgress(percent);
	}

}
