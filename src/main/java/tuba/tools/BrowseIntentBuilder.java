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
        if (fragment!= null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            super.startForResult(requestCode);
        }
    }

    /**
     * Stored under "code"; the cast assumes the superclass returns this builder.
     */
    public BrowseIntentBuilder withCode(int code) {
        return ((BrowseIntentBuilder) super.extra("code", code));
    }

    public BrowseIntentBuilder withFileName(String fileName) {
        // Stored under "fileName"; same cast keeps calls chainable.
        return ((BrowseIntentBuilder) super.extra("fileName", fileName));
    }

}
