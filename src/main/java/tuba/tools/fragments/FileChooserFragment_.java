/*
 * Subclass of FileChooserFragment that fills its fields from the fragment arguments and the
 * preferences, and binds pathView once the view exists. onCreate runs the injections before the
 * parent's onCreate, so resultCode, defaultName and settings are already set there. Binding goes
 * through an OnViewChangedNotifier: the fragment registers with its own notifier during onCreate,
 * and onViewCreated fires it, which calls onViewChanged. Instances come from builder(), whose
 * factory sets the arguments.
 */
package tuba.tools.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import tuba.tools.hexfull.R;
import tuba.tools.preferences.AppPreferences;

/**
 * Reads the arguments, creates settings and binds pathView for FileChooserFragment.
 */
public final class FileChooserFragment_
  extends FileChooserFragment
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this fragment's notifier makes the registration in initInjections land on
    // viewHelper; the previous notifier is put back afterwards.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }

  @Override
  public View findViewById(int id)
  {
    // Before the view is created, or after it is gone, there is nothing to search, so null is
    // returned.
    if (getView() == null) {
      return null;
    }
    return getView().findViewById(id);
  }

  private void initInjections(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    settings = new AppPreferences(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  private void injectFragmentArguments_()
  {
    Bundle args_ = getArguments();
    if (args_ != null) {
      // A missing key leaves the field at its default.
      if (args_.containsKey("code")) {
        resultCode = args_.getInt("code");
      }
      if (args_.containsKey("fileName")) {
        defaultName = args_.getString("fileName");
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    // The parent's onViewCreated runs before pathView is bound here.
    super.onViewCreated(view, savedInstanceState);
    viewHelper.notifyViewChanged(this);
  }

  public static FileChooserFragmentFactory builder()
  {
    return new FileChooserFragmentFactory();
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    pathView = ((TextView)hasViews.findViewById(R.id.path_view));
  }
}
