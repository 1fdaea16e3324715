/*
 * Passes a click on the close view to the banner's close method, which finishes the activity.
 */
package tuba.tools.ads;

import android.view.View;

class BannerCloseListener implements View.OnClickListener {
    final FullScreenBanner_ banner;

    BannerCloseListener(FullScreenBanner_ banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        this.banner.close();
    }
}
