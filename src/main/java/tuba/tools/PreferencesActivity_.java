package tuba.tools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tuba.tools.fragments.SettingsFragment_;

/**
 * The settings screen: shows the settings fragment.
 */
public final class PreferencesActivity_ extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(android.R.id.content, SettingsFragment_.builder().build()).commit();
    }
  }
}
