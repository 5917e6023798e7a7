/*
 * Stand-in for SuperSDK's pay callbacks (the SDK is not served).
 */
package com.supersdk.common.listen;

public interface PayListen {
	void defeat(String data);

	void pay_success(String product_id);

	void pay_defeat(String data);
}
