/*
 * Stand-in for SuperSDK's application base (the SDK is not served): a plain Application.
 */
package com.supersdk.application;

import android.app.Application;

public class SuperApplication extends Application {
}
