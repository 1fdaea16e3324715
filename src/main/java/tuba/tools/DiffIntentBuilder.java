/*
 * Builds an intent that opens HexDiffActivity_ and starts it for a result.
 */
package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class DiffIntentBuilder
    extends ActivityIntentBuilder<DiffIntentBuilder> {

    private Fragment fragment;

    public DiffIntentBuilder(Context context) {
        super(context, HexDiffActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // With no fragment held, the base builder starts the activity from the context instead.
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

}
