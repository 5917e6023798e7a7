package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

/**
 * Launch screen that hands over to MainActivity and closes itself so Back does not return to it.
 */
public class SplashActivity extends Activity {
    public void onSplashStop() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }
    
    /**
     * The splash background is always white.
     */
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
