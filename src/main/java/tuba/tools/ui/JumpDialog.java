/*
 * Find dialog variant for jumping to an address that allows only binary and decimal input and
 * hides the backward box. It keeps the query and mode in a static Bundle, so they carry over from
 * one dialog instance to the next while the process lives.
 */
package tuba.tools.ui;

import android.app.Dialog;
import android.os.Bundle;

import tuba.tools.hexfull.R;

public class JumpDialog extends FindDialog {

    public static final String TAG = JumpDialog.class.getSimpleName();
    public static final String DIRECTION_KEY = TAG + ".direction_key"
            , QUERY_KEY = TAG + ".sv_key"
            , MODE_KEY = TAG + ".dt_key";
    /**
     * Null until the first onCreate and never cleared afterwards.
     */
    private static Bundle savedState;

    public static JumpDialog newInstance() {
        Bundle args = new Bundle();
        // binary and decimal input allowed
        args.putInt("input_type", 5);
        args.putInt("title_res", R.string.jump_string);
        JumpDialog dialog = new JumpDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first instance starts in binary mode with no query; later ones reload what the
        // previous onDestroy stored.
        if (savedState == null) {
            savedState = new Bundle();
            mode = InputMode.BINARY;
        } else {
            query = savedState.getString(QUERY_KEY);
            mode = InputMode.valueOf(savedState.getString(MODE_KEY));
        }
        // The fields are set before super.onCreate so that onCreateDialog, which runs later, sees
        // them.
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(
            Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new HideBoxOnShowListener(this, dialog));
        return dialog;
    }


    @Override
    public void onDestroy() {
        // Only the query and mode are saved; the backward flag is left out.
        savedState.putString(QUERY_KEY, query);
        savedState.putString(MODE_KEY, mode.name());
        super.onDestroy();
    }
}
