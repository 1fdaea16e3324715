/*
 * On any touch that reaches the popup, dismisses the fragment's popup, clears the field, and
 * returns true to consume the touch.
 */
package tuba.tools.fragments;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
    final FileItemLongClickListener owner;

    PopupDismissTouchListener(FileItemLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The fragment is reached through the long-click listener's owner, and the null check
        // skips a popup that is already dismissed.
        if (this.owner.owner.popup != null) {
            this.owner.owner.popup.dismiss();
            this.owner.owner.popup = null;
        }
        return true;
    }
}
