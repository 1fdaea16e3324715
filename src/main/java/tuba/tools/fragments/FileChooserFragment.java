/*
 * Lets the user browse the device's directories in a list and pick a file. Listings are loaded by
 * FileListLoadTask, which starts from the last path saved in settings. A picked file goes to a
 * FileChooserTarget target fragment through a static handler, or otherwise back to the activity as
 * a result. settings and pathView must be set before onActivityCreated, which reads both.
 * currentPath, loadedPath, items and popup are shared with the helper listeners and tasks.
 */
package tuba.tools.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.support.v4.view.MenuItemCompat;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import tuba.tools.codec.FileAdapter;
import tuba.tools.codec.FileItem;
import tuba.tools.hexfull.R;
import tuba.tools.preferences.AppPreferences;
import tuba.tools.shell.RootHelper;

public class FileChooserFragment
  extends ListFragment
{
  public static final String TAG = FileChooserFragment.class.getSimpleName();
  /**
   * The handler is static, so every instance shares it. returnFile posts the chosen name to it
   * instead of calling the target fragment directly.
   */
  private static final Handler messageHandler = new ResultHandler();
  TextView pathView;
  AppPreferences settings;
  int resultCode;
  String defaultName;
  /**
   * loadCheckedItem reads this list as FileItem entries, and only once a list adapter is set.
   */
  ArrayList items = null;
  String currentPath = "/";
  private Menu menu;
  /**
   * Holds the path shown when the activity was created, and loadCheckedItem compares currentPath
   * against it.
   */
  private String loadedPath;
  private FileListLoadTask loadTask;
  PopupWindow popup;
  TextWatcher searchWatcher = new SearchTextWatcher(this);
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Because the instance is retained, the adapter, items and running task survive a
    // configuration change.
    setRetainInstance(true);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Puts the ListFragment's own list view inside the container of the custom layout, so the path
    // header and the list appear together.
    ViewGroup root = (ViewGroup)inflater.inflate(R.layout.file_choiser, container, false);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    if (root != null) {
      ((ViewGroup)root.findViewById(R.id.container)).addView(view);
    }
    return root;
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    currentPath = settings.lastPath().get();
    // TextUtils.isEmpty is also true for null, so a missing or empty saved path both fall back to
    // the root.
    if (TextUtils.isEmpty(currentPath)) {
      currentPath = "/";
    }
    try
    {
      // Starts the terminal only if none exists yet. An IOException is only printed, and the
      // listing still loads.
      if (!RootHelper.getInstance().hasTerminal()) {
        RootHelper.getInstance().startTerminal(getActivity(), settings.rootAccess().get());
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    getListView().setOnItemLongClickListener(new FileItemLongClickListener(this));
    setEmptyText(getString(R.string.no_data));
    pathView.setText(" > " + currentPath);
    loadedPath = currentPath;
    // A retained instance keeps its adapter, so the directory is reloaded only when no adapter is
    // set yet.
    if (getListAdapter() == null) {
      loadDirectory(currentPath);
    }
  }
  
  private void loadDirectory(String path)
  {
    // A request made while a load is RUNNING is dropped, while a PENDING or FINISHED task is
    // replaced. For example, if two directories are tapped quickly, only the first one loads.
    if ((loadTask == null) || (loadTask.getStatus() != AsyncTask.Status.RUNNING))
    {
      loadTask = new FileListLoadTask(this);
      loadTask.execute(path);
    }
  }
  
  /**
   * Returns true when the current directory differs from the first loaded one
   * and the back action was handled here.
   */
  public boolean loadCheckedItem()
  {
    FileAdapter adapter = (FileAdapter)getListAdapter();
    if ((adapter != null) && (!currentPath.equals(loadedPath)))
    {
      // Loads the path of the first checked item. The method still returns true when no item is
      // checked, and then nothing loads.
      Iterator iterator = items.iterator();
      while (iterator.hasNext())
      {
        FileItem item = (FileItem)iterator.next();
        if (item.isChecked())
        {
          loadDirectory(item.getFile().getAbsolutePath());
          break;
        }
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.selectfilemenu, menu);
    MenuItem item = menu.findItem(R.id.search_file_item);
    MenuItemCompat.setOnActionExpandListener(item, new SearchListener(this));
    this.menu = menu;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean stop = false;
    int id = item.getItemId();
    // Only add_item is handled, and it reports true even when no adapter exists yet and no dialog
    // is shown.
    if (id == R.id.add_item)
    {
      if (getListAdapter() != null) {
        createNewFile();
      }
      stop = true;
    }
    return stop;
  }
  
  @Override
  public void onPause()
  {
    // Collapses the search action view so it does not stay expanded when the fragment returns.
    if (menu != null)
    {
      MenuItem item = menu.findItem(R.id.search_file_item);
      MenuItemCompat.collapseActionView(item);
    }
    super.onPause();
  }
  
  @Override
  public void onListItemClick(ListView listView, View view, int position, long id)
  {
    FileItem item = (FileItem)getListAdapter().getItem(position);
    File selected = item.getFile();
    if (menu != null)
    {
      MenuItem menuItem = menu.findItem(R.id.search_file_item);
      MenuItemCompat.collapseActionView(menuItem);
    }
    // Choosing a directory navigates into it, while choosing any other entry ends the selection.
    if (selected.isDirectory()) {
      loadDirectory(selected.getAbsolutePath());
    } else {
      returnFile(selected.getAbsolutePath());
    }
  }
  
  final void returnFile(String fileName)
  {
    Fragment target = getTargetFragment();
    
    // Without a FileChooserTarget target, the result is set only when the activity's intent has
    // extras, but the activity finishes in either case.
    if ((target == null) || (!(target instanceof FileChooserTarget)))
    {
      Intent intent = new Intent();
      intent.putExtra("file_name", fileName);
      Bundle args = getActivity().getIntent().getExtras();
      if (args != null) {
        getActivity().setResult(resultCode, intent);
      }
      getActivity().finish();
    }
    else
    {
      // obj carries the target fragment, arg1 carries its request code and the data carries the
      // file name under "file_name".
      Message message = messageHandler.obtainMessage();
      message.obj = target;
      message.arg1 = getTargetRequestCode();
      Bundle data = new Bundle();
      data.putString("file_name", fileName);
      message.setData(data);
      messageHandler.sendMessage(message);
      getFragmentManager().popBackStack();
    }
  }
  
  private void createNewFile()
  {
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.create_new_file, null);
    EditText editText = (EditText)view.findViewById(R.id.file_name);
    // The name field starts out filled with defaultName, which may be null.
    editText.setText(defaultName);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setView(view).setTitle(R.string.create).setPositiveButton(android.R.string.ok, new CreateFileClickListener(this, view)).setNegativeButton(android.R.string.cancel, new CancelClickListener(this));
    builder.create().show();
  }
}
