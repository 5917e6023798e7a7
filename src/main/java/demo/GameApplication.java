/*
 * Application subclass that runs SuperApplication's startup first, then starts Bugly crash
 * reporting using the application context.
 */
package demo;

import com.supersdk.application.SuperApplication;
import com.tencent.bugly.crashreport.CrashReport;

public class GameApplication extends SuperApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
