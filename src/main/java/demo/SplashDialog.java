/*
 * Full-screen dialog that covers the game while it loads, with setters that recolour it, set the
 * percent and feed it tips. The tips rotate through mNextTip, a runnable that reposts itself on
 * the main looper every TIP_STEP_MS while the dialog shows. setTips restarts that cycle and onStop
 * ends it.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evvelin.djx.R;

/**
 * Full-screen loading cover shown while the game starts: a background colour, a tip that steps
 * through the given tips, and the loading percent.
 */
public class SplashDialog extends Dialog {
	private static final long TIP_STEP_MS = 3000;

	/**
	 * Tied to the main looper, so each reposted tip step runs on the UI thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final View mRoot;
	private final TextView mTipText;
	private final TextView mPercentText;
	private String[] mTips;
	private int mTipIndex;

	private final Runnable mNextTip = new Runnable() {
		public void run() {
			// Stops the cycle when there are no tips or the dialog is closed, so nothing is posted
			// again.
			if (mTips == null || mTips.length == 0 || !isShowing()) {
				return;
			}
			// The modulo wraps the cycle: with tips a and b, index 0 shows a, 1 shows b and 2
			// shows a again.
			mTipText.setText(mTips[mTipIndex % mTips.length]);
			mTipIndex++;
			mHandler.postDelayed(this, TIP_STEP_MS);
		}
	};

	public SplashDialog(Context context) {
		super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
		// Must come before the findViewById calls, which would otherwise find no views.
		setContentView(R.layout.splash_dialog);
		mRoot = findViewById(R.id.splash_root);
		mTipText = findViewById(R.id.splash_tip);
		mPercentText = findViewById(R.id.splash_percent);
	}

	public void showSplash() {
		show();
	}

	public void dismissSplash() {
		dismiss();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHandler.removeCallbacks(mNextTip);
	}

	public void setFontColor(int color) {
		mTipText.setTextColor(color);
		mPercentText.setTextColor(color);
	}

	public void setBackgroundColor(int color) {
		mRoot.setBackgroundColor(color);
	}

	public void setPercent(int percent) {
		mPercentText.setText(percent + "%");
	}

	public void setTips(String[] tips) {
		mHandler.removeCallbacks(mNextTip);
		mTips = tips;
		mTipIndex = 0;
		// Shows the first tip at once rather than after 3 s; if the dialog is not showing yet, no
		// cycle starts.
		mNextTip.run();
	}

	public void showTextInfo(boolean show) {
		// INVISIBLE keeps the texts' space in the layout, unlike GONE.
		int visibility = show ? View.VISIBLE : View.INVISIBLE;
		mTipText.setVisibility(visibility);
		mPercentText.setVisibility(visibility);
	}
}
