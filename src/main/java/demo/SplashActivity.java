/*
 * Fills the window with the background colour and, after SPLASH_DELAY_MS, starts MainActivity and
 * finishes itself so the splash does not stay on the back stack.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class SplashActivity extends Activity {
    /**
     * The delay is one second.
     */
    private static final long SPLASH_DELAY_MS = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getBackgroundColor());
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                onSplashStop();
            }
        }, SPLASH_DELAY_MS);
    }

    public void onSplashStop() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }
    
    /**
     * Returns white; a subclass can override this to change the colour painted in onCreate.
     */
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
