package tuba.tools.fragments;

/**
 * A fragment that takes the file picked in a FileChooserFragment it is the target of.
 */
public interface FileChooserTarget {
    void onFileChosen(int requestCode, String fileName);
}
