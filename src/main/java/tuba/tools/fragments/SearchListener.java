/*
 * Search item of the file browser. Expanding attaches the owner's shared searchWatcher to the
 * item's text field; collapsing detaches it and clears the filter.
 */
package tuba.tools.fragments;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Expanding the search item feeds its text to the list's filter; collapsing clears the filter.
 */
class SearchListener implements MenuItemCompat.OnActionExpandListener {
    final FileChooserFragment owner;

    SearchListener(FileChooserFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        TextView view = (TextView) item.getActionView();
        view.addTextChangedListener(owner.searchWatcher);
        view.requestFocus();
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        TextView view = (TextView) item.getActionView();
        // The watcher is removed before the text is cleared, so the filter is reset by calling
        // afterTextChanged(null) directly.
        view.removeTextChangedListener(owner.searchWatcher);
        view.setText("");
        owner.searchWatcher.afterTextChanged(null);
        return true;
    }
}
