/*
 * Shows the preference screen from R.xml.preferences and listens for shared preference changes
 * from onCreate until onDestroy. A change to "root_access" starts a RootTerminalTask with the new
 * value. settings is not set in this class and must be injected before the task finishes.
 */
package tuba.tools.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tuba.tools.hexfull.R;
import tuba.tools.preferences.AppPreferences;

public class SettingsFragment
  extends com.github.machinarius.preferencefragment.PreferenceFragment
  implements SharedPreferences.OnSharedPreferenceChangeListener
{
  AppPreferences settings;
  
  @Override
public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(R.xml.preferences);
    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }
  
  @Override
public void onDestroy()
  {
    // Unregistering here matches the registration in onCreate, so no callback reaches a destroyed
    // fragment.
    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onDestroy();
  }
  
  @Override
public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
  {
    if ("root_access".equals(key))
    {
      // An absent key reads as false, which restarts the terminal without root.
      boolean enableRoot = sharedPreferences.getBoolean(key, false);
      new RootTerminalTask(this, (AppCompatActivity)getActivity(), enableRoot).execute(new Void[0]);
    }
  }
}
