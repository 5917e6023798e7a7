/*
 * Forwards Activity lifecycle events and text commands to a script-side window["AndroidNativeMgr"]
 * object through ConchJNI.RunJS. initMainActivity must be called before any other method, because
 * each of them reads ma.isLoad and would throw NullPointerException while ma is null. No script
 * runs while isLoad is false, and those events are not queued for later. Each statement first
 * checks that the script object exists, so it does nothing when the object is undefined.
 */
package oblaren;

import android.view.WindowManager;

import demo.MainActivity;

import layaair.game.browser.ConchJNI;

public class AndroidNativeMgr {
    public static MainActivity ma;

    public static void initMainActivity(MainActivity _ma) {
        ma = _ma;
        // Keeps the screen on for as long as this activity's window is shown.
        ma.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void onStart() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onStart();");
        }
    }

    public static void onCreate() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onCreate();");
        }
    }

    public static void onPause() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onPause();");
        }
    }

    public static void onResume() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onResume();");
        }
    }

    public static void onRestart() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onRestart();");
        }
    }

    public static void onDestroy() {
        if (ma.isLoad){
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onDestroy();");
        }
    }

    public static void onMessage(String cmd){
        if (ma.isLoad){
            // cmd is placed between double quotes in the statement as it is.
            ConchJNI.RunJS("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onMessage(\""+cmd+"\");");
        }
    }
}
