/*
 * Asks the input method manager to show the soft keyboard for the find dialog's edit box.
 */
package tuba.tools.ui;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask implements Runnable {

    final FindFocusListener parent;


    ShowKeyboardTask(FindFocusListener parent) {
        this.parent = parent;
    }


    @Override
    public void run() {
        // The task runs later from the view's queue, and by then the fragment may be detached, so
        // getActivity() can return null.
        if (parent.dialog.getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) parent.dialog.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(parent.dialog.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
