/*
 * Drives the splash dialog through the JSBridge calls the script uses, then reads its views
 * directly. After the changes the looper is idled; 3 s on, the tip must have moved on.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evvelin.djx.R;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash jobs, as the script calls them through JSBridge. */
@RunWith(RobolectricTestRunner.class)
public class SplashDialogTest {

	@Test
	public void scriptDrivesTheSplashDialog() {
		StartTest.launch();
		SplashDialog dialog = MainActivity.mSplashDialog;
		TextView tip = (TextView) dialog.findViewById(R.id.splash_tip);
		TextView percent = (TextView) dialog.findViewById(R.id.splash_percent);

		// 42.7 must show as 42%, so the fraction is dropped, not rounded up.
		JSBridge.loading(42.7);
		JSBridge.setTips(new JSONArray().put("a").put("b"));
		JSBridge.setFontColor("#ff0000");
		JSBridge.bgColor("#000000");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("42%", percent.getText().toString());
		// The first tip shows without waiting for a tip step.
		assertEquals("a", tip.getText().toString());
		assertEquals(Color.RED, tip.getCurrentTextColor());
		assertEquals(Color.RED, percent.getCurrentTextColor());
		assertEquals(Color.BLACK, ((ColorDrawable) dialog.findViewById(R.id.splash_root).getBackground()).getColor());

		// Three seconds is exactly one TIP_STEP_MS, which moves the tip from a to b.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("b", tip.getText().toString());

		JSBridge.showTextInfo(false);
		JSBridge.hideSplash();
		shadowOf(Looper.getMainLooper()).idle();
		// Hiding the texts and closing the dialog are separate calls; both take effect.
		assertEquals(View.INVISIBLE, tip.getVisibility());
		assertEquals(View.INVISIBLE, percent.getVisibility());
		assertFalse(dialog.isShowing());
	}
}
