package tuba.tools.fragments;

import org.androidannotations.api.builder.FragmentBuilder;

public class FileChooserFragmentFactory
  extends FragmentBuilder<FileChooserFragmentFactory, FileChooserFragment>
{
  /**
   * Returns the generated FileChooserFragment_ with args set as its arguments.
   */
  public FileChooserFragment build()
  {
    FileChooserFragment_ frag = new FileChooserFragment_();
    frag.setArguments(args);
    return frag;
  }
}
