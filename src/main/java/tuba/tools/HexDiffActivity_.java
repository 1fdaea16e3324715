package tuba.tools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import tuba.tools.hexfull.R;

/**
 * Launch this subclass. UI methods post only when called off the main thread: the runnables
 * call them again on it.
 */
public final class HexDiffActivity_
  extends HexDiffActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  private final Handler handler_ = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    setContentView(R.layout.hex_diff_activity);
  }

  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    diffList = ((ListView) hasViews.findViewById(R.id.diff_list));
    hasViews.findViewById(R.id.primary_pick).setOnClickListener(new DiffPickListener(this, REQUEST_PRIMARY));
    hasViews.findViewById(R.id.secondary_pick).setOnClickListener(new DiffPickListener(this, REQUEST_SECONDARY));
    diffList.setOnItemClickListener(new DiffItemClickListener(this));
    initViews();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == requestCode && requestCode >= REQUEST_PRIMARY && requestCode <= REQUEST_SECONDARY) {
      handler_.post(new DiffLoadRunnable(this, data.getStringExtra("file_name"), requestCode == REQUEST_PRIMARY));
    }
  }

  private static boolean onUiThread()
  {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  @Override
  void loadDiff(String path, boolean primary)
  {
    if (onUiThread()) {
      super.loadDiff(path, primary);
    } else {
      handler_.post(new DiffLoadRunnable(this, path, primary));
    }
  }

  @Override
  void computeDiff()
  {
    if (onUiThread()) {
      BackgroundExecutor.execute(new UncaughtSafeRunnable(this, "", 0, ""));
    } else {
      super.computeDiff();
    }
  }

  @Override
  void updateDiff()
  {
    if (onUiThread()) {
      super.updateDiff();
    } else {
      handler_.post(new DiffUpdateRunnable(this));
    }
  }

  @Override
  void showDiffList(ArrayList items)
  {
    if (onUiThread()) {
      super.showDiffList(items);
    } else {
      handler_.post(new DiffListRunnable(this, items));
    }
  }

  @Override
  void refreshDiff()
  {
    if (onUiThread()) {
      super.refreshDiff();
    } else {
      handler_.post(new DiffRefreshRunnable(this));
    }
  }
}
