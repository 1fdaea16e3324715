/*
 * Builds an intent that opens PreferencesActivity_, optionally carrying an int extra, and starts
 * it for a result, going through a held fragment when one is set.
 */
package tuba.tools;

import android.content.Context;
import android.support.v4.app.Fragment;

import org.androidannotations.api.builder.ActivityIntentBuilder;

public class PreferencesIntentBuilder
    extends ActivityIntentBuilder<PreferencesIntentBuilder> {

    private Fragment fragment;

    public PreferencesIntentBuilder(Context context) {
        super(context, PreferencesActivity_.class);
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
     * Returns this builder so calls can be chained before startForResult.
     */
    public PreferencesIntentBuilder withCode(int code) {
        // Stored under the "code" key.
        return super.extra("code", code);
    }

}
