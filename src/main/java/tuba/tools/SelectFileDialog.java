/*
 * Dialog fragment that shows a path field with a Browse button, plus OK and Cancel, and passes
 * each button press to a listener the caller sets. The start path comes from the
 * "SelectFileDialog.file_name" argument: onCreate reads it and onCreateDialog puts it in the
 * field. getFilePath reads the field back while the dialog exists. The helper listeners read the
 * three listener fields at click time, so a listener must be set before the click for it to take
 * effect.
 */
package tuba.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import tuba.tools.hexfull.R;

public class SelectFileDialog extends DialogFragment {
	
	/**
	 * While this is null, OK does nothing; while negativeListener is null, Cancel just dismisses.
	 */
	DialogInterface.OnClickListener positiveListener;
	
	DialogInterface.OnClickListener negativeListener;
	
	DialogInterface.OnClickListener browseListener;
	
	String initialPath;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// get initial path.
		if(getArguments() != null)
			initialPath = getArguments().getString("SelectFileDialog.file_name");
		
		// keep the instance across configuration changes
		setRetainInstance(true);
	}

	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// The view is inflated with no parent because AlertDialog hosts it through setView.
		View customView = inflater.inflate(R.layout.save_file_dilaog, null);
	
		// set listener for the 'Browse' button
		customView.findViewById(R.id.browse_button).setOnClickListener(
			new BrowseClickListener(this)	
		);  
		
		// set initial path of the text field
		EditText filePathInput = (EditText) customView.findViewById(R.id.file_path);
		filePathInput.setText(initialPath);
		
		// notify the app that this dialog is shown
		HexApp_.getInstance().onDialogShown("SelectFileDialog");
	
		// and make the dialog
		return (new AlertDialog.Builder(getActivity())).setTitle(R.string.select_file)
			.setView(customView)
			.setPositiveButton(android.R.string.ok, 
				new OkClickListener(this)
			).setNegativeButton(android.R.string.cancel, 
				new CancelClickListener(this)
			).create();
	}

	public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
		this.positiveListener = positiveListener;
	}
	
	public void setBrowseListener(DialogInterface.OnClickListener listener) {
		this.browseListener = listener;
	}
	
	/**
	 * Returns null when no dialog exists; SaveConfirmListener passes that null on to SaveFileTask.
	 */
	public String getFilePath() {
		if(getDialog() != null) {
			EditText filePathInput = (EditText) getDialog().findViewById(R.id.file_path);
			return filePathInput.getText().toString();
		}else {
			return null;
		}
	}
	
	
}
