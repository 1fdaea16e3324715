package tuba.tools.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class SettingsFragmentFactory
  extends FragmentBuilder<SettingsFragmentFactory, SettingsFragment>
{
  /**
   * Returns the generated SettingsFragment_, so settings is created, with args set as its
   * arguments.
   */
  public SettingsFragment build()
  {
	SettingsFragment_ frag = new SettingsFragment_();
	frag.setArguments(args);
	return frag;
  }
}
