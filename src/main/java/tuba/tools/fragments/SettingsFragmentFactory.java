package tuba.tools.fragments;

public class SettingsFragmentFactory
  extends c.a.a.a.c_2
{
  /**
   * Returns the generated SettingsFragment_, so settings is created, with this.a set as its
   * arguments.
   */
  public SettingsFragment a()
  {
	SettingsFragment_ frag = new SettingsFragment_();
	frag.setArguments(this.a);
	return frag;
  }
}
