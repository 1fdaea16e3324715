/*
 * Passes a click on the banner's view to onBannerClicked, which either opens a package or views a
 * link.
 */
package tuba.tools.ads;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final FullScreenBanner_ banner;

    BannerClickListener(FullScreenBanner_ banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        this.banner.onBannerClicked();
    }
}
