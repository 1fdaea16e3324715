/*
 * Fills the banner's fields from the launching intent's extras and binds its views once the layout
 * is set. It also attaches the click and close listeners and then calls loadBanner. onCreate reads
 * the extras before the layout is set, so loadBanner sees the fields. setIntent reads the extras
 * again.
 */
package tuba.tools.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import tuba.tools.hexfull.R;

public final class FullScreenBanner_
  extends FullScreenBanner
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes viewHelper the current notifier, so the registerOnViewChangedListener
    // call in initInjections adds this activity to viewHelper. The previous notifier is restored
    // once super.onCreate returns.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    // Each setContentView overload binds views after the layout is set, so this call leads to
    // onViewChanged and then loadBanner.
    setContentView(R.layout.ad_activity);
  }
  
  private void initInjections(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before setContentView, so the fields are already filled when onViewChanged calls
    // loadBanner.
    readIntentExtras();
  }
  
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  /**
   * Each overload sets the layout first and then notifies, so onViewChanged can find views in the
   * new layout.
   */
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    viewHelper.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A view missing from the layout leaves its field null, and its listener is then skipped by
    // the checks below.
    titleView = ((TextView)hasViews.findViewById(R.id.title));
    logoView = ((ImageView)hasViews.findViewById(R.id.logo));
    if (logoView != null) {
      logoView.setOnClickListener(new BannerClickListener(this));
    }
    if (titleView != null) {
      titleView.setOnClickListener(new BannerTitleClickListener(this));
    }
    View closeView;
    if ((closeView = hasViews.findViewById(R.id.close)) != null) {
      closeView.setOnClickListener(new BannerCloseListener(this));
    }
    // Runs last, after both view fields are assigned.
    loadBanner();
  }
  
  private void readIntentExtras()
  {
    Intent intent_ = getIntent();
    Bundle extras_ = intent_.getExtras();
    if (extras_ != null)
    {
      // A field is written only when its key is present, so a missing key keeps the earlier value,
      // which is null on the first read.
      if (extras_.containsKey("pack")) {
        pack = extras_.getString("pack");
      }
      if (extras_.containsKey("text")) {
        text = extras_.getString("text");
      }
      if (extras_.containsKey("url")) {
        url = extras_.getString("url");
      }
      if (extras_.containsKey("image")) {
        image = extras_.getString("image");
      }
    }
  }
  
  @Override
  public void setIntent(Intent newIntent)
  {
    // Calling super first lets readIntentExtras see the new intent through getIntent and overwrite
    // the fields that the new extras contain.
    super.setIntent(newIntent);
    readIntentExtras();
  }
}
