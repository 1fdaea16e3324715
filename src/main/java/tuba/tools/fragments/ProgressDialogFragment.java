/*
 * Shows a ProgressDialog in a retained dialog fragment, either as a 0 to 100 bar or as a spinner.
 * The title and mode come from the arguments set by newInstance. setProgress updates the bar only
 * while a dialog exists, and a dismiss is passed on to an optional listener.
 */
package tuba.tools.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import tuba.tools.hexfull.R;

public class ProgressDialogFragment
  extends DialogFragment
{
  public static final String TAG = ProgressDialogFragment.class.getSimpleName();
  private DialogInterface.OnDismissListener dismissListener;
  private boolean isProgress;
  
  public static ProgressDialogFragment newInstance(String title, boolean isProgress)
  {
    Bundle args = new Bundle();
    args.putString("title", title);
    args.putBoolean("is_progress", isProgress);
    ProgressDialogFragment fragmentDialog = new ProgressDialogFragment();
    fragmentDialog.setArguments(args);
    return fragmentDialog;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Retaining the instance keeps dismissListener and isProgress across configuration changes,
    // which is why onDestroyView clears the dialog's dismiss listener.
    setRetainInstance(true);
  }
  
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    ProgressDialog dialog = new ProgressDialog(getActivity());
	String title = getArguments().getString("title");
	// When "is_progress" is missing, the current field value, false at first, is used as the
	// default.
	isProgress = getArguments().getBoolean("is_progress", isProgress);
    // A null title falls back to the processing string.
    if (title != null) {
      dialog.setMessage(title);
    } else {
      dialog.setMessage(getString(R.string.processing));
    }
    if (isProgress)
    {
      // With a max of 100, setProgress takes a percentage, for example 37 fills 37% of the bar.
      dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
      dialog.setMax(100);
    }
    else
    {
      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
    // Back cancels the dialog, but a touch outside it does not.
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    return dialog;
  }
  
  @Override
  public void onDestroyView()
  {
    // On a retained instance, destroying the view during a configuration change would otherwise
    // dismiss the dialog through onDismiss.
    if ((getDialog() != null) && (getRetainInstance())) {
      getDialog().setOnDismissListener(null);
    }
    super.onDestroyView();
  }
  
  public ProgressDialog getProgressDialog()
  {
    return (ProgressDialog)getDialog();
  }
  
  public void setProgress(int value)
  {
    // Before the dialog is created, or after it is gone, getDialog returns null and the value is
    // ignored.
    if (getProgressDialog() != null) {
      getProgressDialog().setProgress(value);
    }
  }
  
  public void setDismissListener(DialogInterface.OnDismissListener dismissListener)
  {
    this.dismissListener = dismissListener;
  }
  
  @Override
  public void onDismiss(DialogInterface dialog)
  {
    // super runs first, then the listener receives the same dialog interface.
    super.onDismiss(dialog);
    if (dismissListener != null) {
      dismissListener.onDismiss(dialog);
    }
  }
}
