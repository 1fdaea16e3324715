package tuba.tools;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tuba.tools.fragments.FileChooserFragment;
import tuba.tools.fragments.FileChooserFragment_;

/**
 * The file browser: shows FileChooserFragment_ with the "code" and "fileName" extras as its
 * arguments; Back goes up a folder before it leaves.
 */
public final class HexFileBrowseActivity_ extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      Bundle extras_ = getIntent().getExtras();
      getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
          FileChooserFragment_.builder().arg(extras_ != null ? extras_ : new Bundle()).build(),
          FileChooserFragment.TAG).commit();
    }
  }

  @Override
  public void onBackPressed()
  {
    FileChooserFragment fragment = (FileChooserFragment) getSupportFragmentManager()
        .findFragmentByTag(FileChooserFragment.TAG);
    if (fragment == null || !fragment.loadCheckedItem()) {
      super.onBackPressed();
    }
  }
}
