package tuba.tools;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import tuba.tools.hexfull.R;

/**
 * Opens the file in another app: a VIEW intent with the MIME type of the name's extension,
 * through a chooser.
 */
class OpenFileTask extends AsyncTask<String, Void, Intent> {

	final HexTableActivity activity;

	OpenFileTask(HexTableActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Intent doInBackground(String... params) {
		String name = params[1];
		int dot = name.lastIndexOf('.');
		String type = dot < 0 ? null : MimeTypeMap.getSingleton()
				.getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(params[0])), type != null ? type : "*/*");
		return intent;
	}

	@Override
	protected void onPostExecute(Intent intent) {
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)));
	}
}
