package tuba.tools.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class HexTableFragmentFactory
  extends FragmentBuilder<HexTableFragmentFactory, HexBaseFragment>
{
  /**
   * Returns the generated HexTableFragment_ with args set as its arguments.
   */
  public HexBaseFragment build()
  {
    HexTableFragment_ frag = new HexTableFragment_();
    frag.setArguments(args);
	return frag;
  }
}
