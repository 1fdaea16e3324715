/*
 * Builds an intent that opens HexFileBrowseActivity_, optionally carrying an int and a string
 * extra, and starts it for a result.
 */
package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class BrowseIntentBuilder
    extends ActivityIntentBuilder<BrowseIntentBuilder> {

    private Fragment fragment;

    public BrowseIntentBuilder(Context context) {
        super(context, HexFileBrowseActivity_.class);
    }

    @Override
    public void startForResult(int requestCode) {
        // When a fragment is held, the fragment receives the result; otherwise the base builder
        // starts the activity from the context.
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored under "code".
     */
    public BrowseIntentBuilder withCode(int code) {
        // Returns this builder so further extras can be chained before startForResult.
        return super.extra("code", code);
    }

    public BrowseIntentBuilder withFileName(String fileName) {
        // Stored under "fileName".
        return super.extra("fileName", fileName);
    }

}
