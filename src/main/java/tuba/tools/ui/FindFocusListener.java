/*
 * Shows the soft keyboard for the find dialog's edit box by posting a ShowKeyboardTask on every
 * focus change, whether focus is gained or lost.
 */
package tuba.tools.ui;

import android.view.View;

class FindFocusListener implements View.OnFocusChangeListener {

    final FindDialog dialog;

    FindFocusListener(FindDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onFocusChange(View v, boolean hasfocus) {
        dialog.editText.post(new ShowKeyboardTask(this));
    }
}
