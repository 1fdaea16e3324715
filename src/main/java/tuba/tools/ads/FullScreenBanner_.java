package tuba.tools.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import tuba.tools.hexfull.R;

/**
 * Launch this subclass, not FullScreenBanner: only it reads the extras and binds views.
 */
public final class FullScreenBanner_
  extends FullScreenBanner
  implements c.a.a.c.a_2, c.a.a.c.b_2
{
  private final c.a.a.c.c_2 viewHelper = new c.a.a.c.c_2();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    c.a.a.c.c_2 previousViewHelper = c.a.a.c.c_2.a(viewHelper);
    // Extras are read before super.onCreate, so text, url, image and pack are set before any view
    // binding can reach loadBanner.
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    c.a.a.c.c_2.a(previousViewHelper);
    // Each setContentView overload binds views after the layout is set, so this call leads to
    // a(hasViews) and then loadBanner.
    setContentView(R.layout.ad_activity);
  }
  
  private void initInjections(Bundle savedInstanceState)
  {
    c.a.a.c.c_2.a((c.a.a.c.b_2) this);
    readIntentExtras();
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    viewHelper.a((c.a.a.c.a_2) this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    viewHelper.a((c.a.a.c.a_2) this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    viewHelper.a((c.a.a.c.a_2) this);
  }
  
  /**
   * A view missing from the layout stays null and gets no listener. The logo and title views both
   * get click listeners.
   */
  @Override
  public void a(c.a.a.c.a_2 hasViews)
  {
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
    // Runs last, after titleView and logoView have been looked up and the listeners attached.
    loadBanner();
  }
  
  /**
   * Only keys present in the extras overwrite fields. A new intent without "pack" keeps an earlier
   * pack value.
   */
  private void readIntentExtras()
  {
    android.content.Intent intent_ = getIntent();
    Bundle extras_ = intent_.getExtras();
    if (extras_ != null)
    {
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
    // Fields are refreshed for the new intent, but views are not rebound here, so the shown banner
    // changes only when loadBanner runs again.
    super.setIntent(newIntent);
    readIntentExtras();
  }
}
