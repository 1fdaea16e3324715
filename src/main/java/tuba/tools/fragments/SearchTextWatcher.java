/*
 * Passes the search text to the filter of the browser's FileAdapter.
 */
package tuba.tools.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import tuba.tools.codec.FileAdapter;

/**
 * Filters the browser's list by the typed text.
 */
class SearchTextWatcher implements TextWatcher {
    final FileChooserFragment owner;

    SearchTextWatcher(FileChooserFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        FileAdapter adapter = (FileAdapter) owner.getListAdapter();
        // The adapter is null until the first folder listing has been set, and typing then filters
        // nothing.
        if (adapter != null) {
            adapter.getFilter().filter(s);
        }
    }
}
