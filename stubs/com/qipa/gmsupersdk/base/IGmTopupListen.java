/*
 * Stand-in for the GM store SDK's top-up callback (the SDK is not served).
 */
package com.qipa.gmsupersdk.base;

public interface IGmTopupListen {
	void onTopupClick();
}
