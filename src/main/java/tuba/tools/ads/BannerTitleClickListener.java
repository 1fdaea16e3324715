package tuba.tools.ads;

import android.view.View;

/**
 * A tap on the title does what a tap on the logo does.
 */
class BannerTitleClickListener implements View.OnClickListener {
    final FullScreenBanner_ banner;

    BannerTitleClickListener(FullScreenBanner_ banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        this.banner.onBannerClicked();
    }
}
