/*
 * Stand-in for SuperSDK's role data callbacks (the SDK is not served).
 */
package com.supersdk.common.listen;

public interface GameInforListen {
	void defeat(String defeat);

	void game_info_success(String json);

	void game_info_defeat(String defeat);
}
