package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the intent that opens the diff activity.
 */
public class DiffIntentBuilder
    extends c.a.a.a.a_2 {

    private Fragment fragment;

    public DiffIntentBuilder(Context context) {
        super(context, HexDiffActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // With a fragment set, the result returns there; otherwise the superclass handles it.
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

}
