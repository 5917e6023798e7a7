/*
 * Stand-in for the GM store SDK (a store with top-ups, not served): openGMStore keeps the store
 * asked for and its top-up listener, through which a top-up click can be made.
 */
package com.qipa.gmsupersdk.base;

import android.app.Activity;

import com.qipa.gmsupersdk.constant.FunctionType;

public class GMHelper {
	private static final GMHelper api = new GMHelper();

	public FunctionType openedType;
	public IGmTopupListen topupListen;

	public static GMHelper geApi() {
		return api;
	}

	public void openGMStore(FunctionType type, Activity activity, IGmTopupListen listen) {
		openedType = type;
		topupListen = listen;
	}
}
