package tuba.tools.fragments;

public class HexTableFragmentFactory
  extends c.a.a.a.c_2
{
  /**
   * Returns the generated HexTableFragment_ with this.a set as its arguments.
   */
  public HexBaseFragment a()
  {
    HexTableFragment_ frag = new HexTableFragment_();
    frag.setArguments(this.a);
	return frag;
  }
}
