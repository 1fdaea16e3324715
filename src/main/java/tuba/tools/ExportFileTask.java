package tuba.tools;

import android.os.AsyncTask;
import android.widget.Toast;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import tuba.tools.codec.CodecException;
import tuba.tools.codec.data.HexFile;
import tuba.tools.hexfull.R;

/**
 * Writes a text hex dump (address, hex bytes, text) of the loaded file with its edits.
 */
class ExportFileTask extends AsyncTask<String, Void, String> {

	static final int ROW = 16;

	final HexTableActivity activity;

	final HexFile file;

	private String error;

	ExportFileTask(HexTableActivity activity) {
		this.activity = activity;
		this.file = activity.getHexFile();
	}

	@Override
	protected String doInBackground(String... params) {
		byte[] row = new byte[ROW];
		try {
			Writer out = new FileWriter(params[1]);
			try {
				for (long offset = 0; offset < file.getSize(); offset += ROW) {
					int count = file.read(offset, row);
					StringBuilder hex = new StringBuilder();
					StringBuilder text = new StringBuilder();
					for (int i = 0; i < ROW; i++) {
						hex.append(i < count ? String.format("%02X ", row[i]) : "   ");
						if (i < count)
							text.append(row[i] >= 0x20 && row[i] < 0x7F ? (char) row[i] : '.');
					}
					out.write(String.format("%08X  %s %s\n", offset, hex, text));
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			error = e.getMessage();
		} catch (CodecException e) {
			error = e.getMessage();
		}
		return params[1];
	}

	@Override
	protected void onPostExecute(String target) {
		String message = error == null
				? activity.getString(R.string.exported) + ":\n" + target
				: activity.getString(R.string.file_not_saved) + ":\n" + error;
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
