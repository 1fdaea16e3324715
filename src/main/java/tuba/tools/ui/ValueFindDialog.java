/*
 * Find dialog variant for value searches that allows binary, ASCII and decimal input. It loads
 * direction, query and mode from a static Bundle in onCreate and writes them back in onDestroy, so
 * the last search reappears in the next instance.
 */
package tuba.tools.ui;

import android.os.Bundle;

import tuba.tools.hexfull.R;

public class ValueFindDialog extends FindDialog {

    public static final String
            TAG = ValueFindDialog.class.getSimpleName(),
            DIRECTION_KEY = TAG + ".direction_key"
            , QUERY_KEY = TAG + ".sv_key"
            , MODE_KEY = TAG + ".dt_key";
    /**
     * Shared by all instances; both reads and writes synchronize on it.
     */
    private static final Bundle savedState = new Bundle();

    public static ValueFindDialog newInstance() {
        Bundle args = new Bundle();
        // binary, ASCII and decimal input allowed
        args.putInt("input_type", 7);
        args.putInt("title_res", R.string.value_to_find);
        ValueFindDialog valueFindDialog = new ValueFindDialog();
        valueFindDialog.setArguments(args);
        return valueFindDialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        synchronized (savedState) {
            // Before any save, getBoolean gives false and getString gives null, so the first
            // dialog searches forward, starts empty and uses binary mode.
            searchBackward = savedState.getBoolean(DIRECTION_KEY);
            query = savedState.getString(QUERY_KEY);
            String savedMode = savedState.getString(MODE_KEY);
            if (savedMode != null)
                mode = InputMode.valueOf(savedMode);
            else
                mode = InputMode.BINARY;
        }
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        synchronized (savedState) {
            savedState.putBoolean(DIRECTION_KEY, searchBackward);
            savedState.putString(QUERY_KEY, query);
            savedState.putString(MODE_KEY, mode.name());
        }
        super.onDestroy();
    }
}
