/*
 * Starts the app the way its launcher does and checks the main screen and the script's first
 * calls. launch is shared with the other test classes: it sets up SplashActivity, lets 2 s pass,
 * then builds MainActivity from the intent the splash screen started. The test then checks the
 * application class, the showing splash dialog, the screen-on flag, the pause script and the
 * config script.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import java.time.Duration;

import layaair.game.browser.ConchJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app as it starts: application, launch screen, main screen, and the script's first calls. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the app from its launcher, as the host does, and gives the main screen it opens. */
	static ActivityController<MainActivity> launch() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// The splash screen only finishes and hands on to MainActivity once this time has passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// Building from the started intent gives MainActivity the same intent it would get on a
		// device.
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}

	@Test
	public void appStartsFromTheLaunchScreenAndLoadsTheGame() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

		ActivityController<MainActivity> controller = launch();
		MainActivity main = controller.get();
		assertTrue(MainActivity.mSplashDialog.isShowing());
		assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// isLoad is set last in onCreate, so true here means onCreate ran to its end.
		assertTrue(main.isLoad);

		// Pausing after load must send onPause to the script.
		controller.pause();
		assertEquals("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onPause();",
				ConchJNI.scripts.get(ConchJNI.scripts.size() - 1));

		JSBridge.initAppData();
		String script = ConchJNI.scripts.get(ConchJNI.scripts.size() - 1);
		// The script sets window['appConfigJson'] field by field. All five values that
		// OblaRenMgr.init reads are checked.
		assertTrue(script, script.contains("window['appConfigJson']['appID'] = 'jyjs'; "));
		assertTrue(script, script.contains("window['appConfigJson']['resDomain'] = 'http://localhost/res/'; "));
		assertTrue(script, script.contains("window['appConfigJson']['enterFile'] = 'index.js'; "));
		assertTrue(script, script.contains("window['appConfigJson']['appDesc'] = 'jyjs game'; "));
		assertTrue(script, script.contains("window['appConfigJson']['appExtInfo'] = '{}'; "));
	}
}
