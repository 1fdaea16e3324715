/*
 * Checks the full-screen banner activity, started with fixed title text and link extras plus
 * per-test extras. The start helper builds and sets up the activity, and each test taps a view and
 * reads the intent it launched or the finishing state.
 */
package tuba.tools.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import tuba.tools.Waits;
import tuba.tools.hexfull.R;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Puts the shared "text" and "url" extras on first, so that putExtras can add test-specific
     * keys or override them.
     */
    static FullScreenBanner_ start(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenBanner_.class)
                .putExtra("text", "Try it").putExtra("url", "http://localhost/x").putExtras(extras);
        return Robolectric.buildActivity(FullScreenBanner_.class, intent).setup().get();
    }

    @Test
    public void bannerShowsTitleAndImageAndOpensTheLink() throws Exception {
        File image = folder.newFile("logo.png");
        FileOutputStream out = new FileOutputStream(image);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        FullScreenBanner_ banner = start(new Intent().putExtra("image", "file://" + image.getPath()));
        assertEquals("Try it", ((TextView) banner.findViewById(R.id.title)).getText().toString());
        ImageView logo = (ImageView) banner.findViewById(R.id.logo);
        // The logo is set later, not during setup, so this idles the main looper until a drawable
        // shows up.
        Waits.until(() -> logo.getDrawable() != null);

        logo.performClick();
        Intent opened = shadowOf(banner).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/x", opened.getDataString());

        banner.findViewById(R.id.close).performClick();
        assertTrue(banner.isFinishing());
    }

    @Test
    public void titleTapWithAPackageOpensItsStorePage() {
        // With a "pack" extra, tapping the title opens the store page for that package instead of
        // the banner's url.
        FullScreenBanner_ banner = start(new Intent().putExtra("pack", "org.example.app"));
        banner.findViewById(R.id.title).performClick();
        // The started activity is read from the application shadow, not the activity's shadow, as
        // the first test does.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=org.example.app", opened.getDataString());
    }
}
