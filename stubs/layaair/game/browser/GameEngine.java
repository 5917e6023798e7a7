/*
 * Stand-in for the game engine itself (the engine is not served): it gives the activity a plain
 * view to show where the game would draw, and runs no script.
 */
package layaair.game.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class GameEngine {
	private final View mView;

	public GameEngine(Context context) {
		mView = new View(context);
		mView.setBackgroundColor(Color.BLACK);
	}

	public View getView() {
		return mView;
	}
}
