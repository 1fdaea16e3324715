/*
 * Creates the settings object from the activity before super.onCreate runs, so it exists as soon
 * as preference changes arrive. It keeps the root view so that findViewById works between
 * onCreateView and onDestroyView. The factory returned by builder creates this subclass with its
 * arguments.
 */
package tuba.tools.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

import tuba.tools.preferences.AppPreferences;

public final class SettingsFragment_
  extends SettingsFragment
  implements HasViews
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // viewHelper is current while injections and super.onCreate run, and the previous notifier is
    // restored afterwards.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }
  
  @Override
  public View findViewById(int id)
  {
    // Returns null outside the view's lifetime instead of searching a view that does not exist.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    return rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before super so that later lookups return null.
    rootView = null;
    super.onDestroyView();
  }
  
  private void initInjections(Bundle savedInstanceState)
  {
    settings = new AppPreferences(getActivity());
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notifies after the view is created, so any registered listener can find views through
    // rootView.
    viewHelper.notifyViewChanged(this);
  }
  
  /**
   * The factory's build creates a SettingsFragment_ and sets the builder's args on it as
   * arguments.
   */
  public static SettingsFragmentFactory builder()
  {
    return new SettingsFragmentFactory();
  }
}
