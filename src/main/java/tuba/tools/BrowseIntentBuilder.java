package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BrowseIntentBuilder
    extends c.a.a.a.a_2 {

    private Fragment fragment;

    public BrowseIntentBuilder(Context context) {
        super(context, HexFileBrowseActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    /**
     * Stored under "code"; the cast assumes the superclass returns this builder.
     */
    public BrowseIntentBuilder withCode(int code) {
        return ((BrowseIntentBuilder) super.a("code", code));
    }

    public BrowseIntentBuilder withFileName(String fileName) {
        // Stored under "fileName"; same cast keeps calls chainable.
        return ((BrowseIntentBuilder) super.a("fileName", fileName));
    }

}
