/*
 * On a long press of a list row, shows a small popup with that item's label just beside the row.
 * Any earlier popup is dismissed first, and the new one is kept in the fragment's popup field, so
 * at most one is open. Touching the popup dismisses it through PopupDismissTouchListener.
 */
package tuba.tools.fragments;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import tuba.tools.codec.FileItem;
import tuba.tools.codec.HexCodec;
import tuba.tools.hexfull.R;

class FileItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FileChooserFragment owner;

    FileItemLongClickListener(FileChooserFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View selectedView, int position, long id) {
        // Clearing the field after dismissing it means the touch listener will not dismiss a popup
        // that is already gone.
        if (this.owner.popup != null) {
            this.owner.popup.dismiss();
            this.owner.popup = null;
        }
        View popupView = LayoutInflater.from(this.owner.getActivity()).inflate(R.layout.popup, null);
        FileItem item = (FileItem) this.owner.getListAdapter().getItem(position);
        ((TextView) popupView.findViewById(R.id.popupText)).setText(item.getLabel());
        this.owner.popup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        this.owner.popup.setOutsideTouchable(true);
        this.owner.popup.setTouchable(true);
        // A background drawable is set so that setOutsideTouchable can take effect on platform
        // versions that need one.
        this.owner.popup.setBackgroundDrawable(new BitmapDrawable());
        this.owner.popup.setTouchInterceptor(new PopupDismissTouchListener(this));
        // The offsets 16 and -70, passed through HexCodec.dpToPx, shift the popup right of and up
        // from the row's lower-left corner.
        this.owner.popup.showAsDropDown(selectedView, (int) HexCodec.dpToPx(16.0f, this.owner.getActivity()), (int) HexCodec.dpToPx(-70.0f, this.owner.getActivity()));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
