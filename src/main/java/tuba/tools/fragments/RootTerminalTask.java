/*
 * Starts the root or plain terminal off the main thread after the root_access setting changes. The
 * constructor disables that preference and shows the progress indicator on the caller's thread.
 * The background step returns any failure as an IOException instead of throwing it. On completion,
 * and only if the activity is still running, the preference is enabled again. A failure unchecks
 * the box and shows a toast, while success resets the saved last path to "/".
 */
package tuba.tools.fragments;

import android.os.AsyncTask;
import android.preference.CheckBoxPreference;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.io.IOException;

import tuba.tools.hexfull.R;
import tuba.tools.shell.RootHelper;

class RootTerminalTask extends AsyncTask {
    private AppCompatActivity activity;
    private boolean enableRoot;
    final SettingsFragment owner;

    public RootTerminalTask(SettingsFragment owner, AppCompatActivity activity, boolean enableRoot) {
        this.owner = owner;
        this.activity = activity;
        this.enableRoot = enableRoot;
        // Disabling the preference until completion keeps the user from starting a second task.
        owner.getPreferenceScreen().findPreference("root_access").setEnabled(false);
        activity.setSupportProgressBarIndeterminateVisibility(true);
    }

    protected IOException startTerminal(Void... voids) {
        try {
            RootHelper.getInstance().startTerminal(this.owner.getActivity(), this.enableRoot);
            return null;
        } catch (IOException io) {
            return io;
        } catch (Throwable th) {
            // Wrapping any other Throwable keeps the result an IOException, which onPostExecute
            // casts to.
            return new IOException(th.getMessage());
        }
    }

    protected void onTerminalStarted(IOException io) {
        // UI updates are skipped once the activity is gone or finishing.
        if (this.activity != null && !this.activity.isFinishing()) {
            this.owner.getPreferenceScreen().findPreference("root_access").setEnabled(true);
            this.activity.setSupportProgressBarIndeterminateVisibility(false);
            // On failure the checkbox is unchecked.
            if (io != null) {
                ((CheckBoxPreference) this.owner.getPreferenceScreen().findPreference("root_access")).setChecked(false);
                Toast.makeText(this.activity, this.activity.getString(R.string.cant_change_shell) + " : " + io.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            // FileChooserFragment reads this path on creation, so it starts again at the root
            // after the shell changes.
            this.owner.settings.lastPath().put("/");
        }
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The cast holds because SettingsFragment passes a Void array to execute.
        return startTerminal((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onTerminalStarted((IOException) result);
    }
}
