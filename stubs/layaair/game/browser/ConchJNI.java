/*
 * Stand-in for the game engine's script bridge (the engine is not served). RunJS logs each
 * script and keeps it in order, so that a run can read what the script side was handed.
 */
package layaair.game.browser;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConchJNI {
	public static final List<String> scripts = new CopyOnWriteArrayList<>();

	public static void RunJS(String script) {
		Log.i("ConchJNI", script);
		scripts.add(script);
	}
}
