package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Builds the intent that opens the preferences screen.
 */
public class PreferencesIntentBuilder
    extends c.a.a.a.a_2 {

    private Fragment fragment;

    public PreferencesIntentBuilder(Context context) {
        super(context, PreferencesActivity_.class);
    }

    @Override
    public void a(int requestCode) {
        // With a fragment set, the result returns to that fragment; otherwise the superclass
        // handles the request code.
        if (fragment!= null) {
            fragment.startActivityForResult(b, requestCode);
        } else {
            super.a(requestCode);
        }
    }

    public PreferencesIntentBuilder withCode(int code) {
        // Stored under the "code" key; the cast keeps calls chainable.
        return ((PreferencesIntentBuilder) super.a("code", code));
    }

}
