package demo;

import android.os.Bundle;

import layaair.game.browser.GameEngine;

import oblaren.EvveLinActivity;
import oblaren.OblaRenMgr;

/**
 * The game screen: binds the SDK manager, shows the splash dialog over the engine's view, and
 * marks itself loaded so that lifecycle events from then on reach the script.
 */
public class MainActivity extends EvveLinActivity {
	public static SplashDialog mSplashDialog;

	public boolean isLoad = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Shown before the engine's view is set, so the dialog covers that view from the first
		// frame.
		super.onCreate(savedInstanceState);
		JSBridge.mMainActivity = this;
		OblaRenMgr.getInstance().init(this);
		mSplashDialog = new SplashDialog(this);
		mSplashDialog.showSplash();
		GameEngine engine = new GameEngine(this);
		setContentView(engine.getView());
		// Set last, so lifecycle events that arrive during the steps above still find it false.
		isLoad = true;
	}
}
