/*
 * Base Activity that registers itself with AndroidNativeMgr and forwards create, start, pause,
 * restart, resume and destroy to it, each after the superclass handler. onCreate casts this to
 * MainActivity, so the cast throws ClassCastException unless the running activity is a
 * MainActivity.
 */
package oblaren;

import android.app.Activity;
import android.os.Bundle;

import demo.MainActivity;

public class EvveLinActivity extends Activity {
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidNativeMgr.initMainActivity((MainActivity)this);
        AndroidNativeMgr.onCreate();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
        AndroidNativeMgr.onStart();
	}

	@Override
	protected void onPause() {
		super.onPause();
        AndroidNativeMgr.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
        AndroidNativeMgr.onRestart();
	}

	@Override
	protected void onResume() {
     	super.onResume();
	    AndroidNativeMgr.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
        AndroidNativeMgr.onDestroy();
	}

}
