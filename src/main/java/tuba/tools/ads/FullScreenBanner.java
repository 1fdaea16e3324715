/*
 * Shows a full-screen banner activity that needs text, url, image, pack and both views set before
 * loadBanner runs. loadBanner logs a show event, loads the image into logoView with Picasso, and
 * puts the text into the title. A click either opens the given package or views the url, and close
 * finishes the activity.
 */
package tuba.tools.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import tuba.tools.HexApp_;
import tuba.tools.codec.HexCodec;

public class FullScreenBanner extends Activity {

    String text;
    String url;
    String image;
    String pack;

    TextView titleView;
    ImageView logoView;

    void loadBanner() {
        HexApp_.getInstance().trackEvent("banner-fullscreen", "show", url);
        Picasso.with(this).load(image).into(logoView);
        titleView.setText(text);
    }

    void close() {
        finish();
    }

    void onBannerClicked() {
        // A non-null pack always takes precedence over url, and only the url branch logs a click
        // event.
        if (pack != null) {
            HexCodec.openPackage(this, pack);
        } else {
            HexApp_.getInstance().trackEvent("banner-fullscreen", "click", url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }
}
