package tuba.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tuba.tools.shell.RootHelper;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	@Test
	public void launcherStartsShellAndOpensEditor() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("tuba.tools.hexfull", Splash.class.getName());
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class, launch).setup();
		Splash splash = controller.get();
		Waits.until(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HexTableActivity_.class.getName(), next.getComponent().getClassName());
		assertTrue(RootHelper.getInstance().isHasTerminal());
	}
}
