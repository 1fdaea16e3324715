package tuba.tools.fragments;

import java.util.Comparator;

import tuba.tools.codec.FileItem;

/**
 * Orders the browser's entries by label, ignoring case.
 */
class LabelComparator implements Comparator<FileItem> {

    @Override
    public int compare(FileItem left, FileItem right) {
        return left.getLabel().compareToIgnoreCase(right.getLabel());
    }
}
