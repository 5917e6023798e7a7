/*
 * Stand-in for SuperSDK's sign-in callbacks (the SDK is not served).
 */
package com.supersdk.common.listen;

public interface LoginListen {
	void defeat(String json);

	void login_defeat(String json);

	void login_success(String json);
}
