/*
 * Lists one folder off the main thread, then installs the listing in its FileChooserFragment on
 * the main thread. doInBackground takes the folder path as its only parameter and builds folder
 * items, then file items, each group sorted by label ignoring case. onPostExecute then sets the
 * owner's items and currentPath, the path label, the list adapter and the saved lastPath
 * preference.
 */
package tuba.tools.fragments;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tuba.tools.codec.FileAdapter;
import tuba.tools.codec.FileItem;
import tuba.tools.shell.RootHelper;

/**
 * Lists a folder through the terminal's busybox, folders first; the parent folder is the checked
 * item that Back follows.
 */
class FileListLoadTask extends AsyncTask<String, Void, ArrayList<FileItem>> {
    final FileChooserFragment owner;

    private String path;

    FileListLoadTask(FileChooserFragment owner) {
        this.owner = owner;
    }

    @Override
    protected ArrayList<FileItem> doInBackground(String... params) {
        // Kept because onPostExecute only receives the list and still needs the folder it belongs
        // to.
        path = params[0];
        List<String> lines;
        try {
            // -L: a link to a folder is marked and sorted as a folder
            lines = RootHelper.getInstance().busybox("ls", "-1", "-A", "-p", "-L", path);
        } catch (IOException e) {
            e.printStackTrace();
            lines = Collections.emptyList();
        }
        ArrayList<FileItem> folders = new ArrayList<FileItem>();
        ArrayList<FileItem> files = new ArrayList<FileItem>();
        for (String line : lines) {
            // With -p, folders come with a trailing slash; it is cut from the name but kept in the
            // label. Blank lines are skipped.
            if (line.endsWith("/")) {
                String name = line.substring(0, line.length() - 1);
                folders.add(new FileItem(new File(path, name), name + "/", false));
            } else if (line.length() > 0) {
                files.add(new FileItem(new File(path, line), line, false));
            }
        }
        // Sorting each group on its own before joining keeps every folder ahead of every file,
        // e.g. "b/" before "A.txt".
        Collections.sort(folders, new LabelComparator());
        Collections.sort(files, new LabelComparator());
        folders.addAll(files);
        return folders;
    }

    @Override
    protected void onPostExecute(ArrayList<FileItem> entries) {
        // A null activity means the fragment is detached, so no view or field is touched.
        if (owner.getActivity() == null) {
            return;
        }
        ArrayList<FileItem> items = new ArrayList<FileItem>(entries);
        // The root folder has no parent, so only below the root is ".." appended after the
        // listing, with its flag set to true.
        File parent = new File(path).getParentFile();
        if (parent != null) {
            items.add(new FileItem(parent, "..", true));
        }
        owner.items = items;
        owner.currentPath = path;
        owner.pathView.setText(" > " + path);
        owner.setListAdapter(new FileAdapter(owner.getActivity(), entries));
        owner.settings.lastPath().put(path);
    }
}
