/*
 * Writes whatever is typed in the value field into the file through writeValue, once each edit is
 * done.
 */
package tuba.tools.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class EditTextWatcher implements TextWatcher {
    final HexBaseFragment fragment;
    final TextView view;

    EditTextWatcher(HexBaseFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // settingText is set while showValue fills the field, so showing a value never writes it
        // back to the file.
        if (!fragment.settingText)
            fragment.writeValue(s.toString());
    }
}
