/*
 * Stand-in for SuperSDK's entry point (a sign-in and billing service, not served). login signs
 * in a local account; pay keeps the order and answers unpaid, unless a test's own call to
 * payNext() lets the next order through; setData keeps the role data.
 */
package com.supersdk.presenter;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.common.listen.PayListen;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class SuperHelper {
	private static final SuperHelper api = new SuperHelper();

	public final String userId = "local";
	public final String token = UUID.randomUUID().toString();
	public SupersdkPay lastPay;
	public GameInfor lastGameInfor;
	private boolean payNext;

	public static SuperHelper geApi() {
		return api;
	}

	public void login(LoginListen listen) {
		try {
			listen.login_success(new JSONObject().put("super_user_id", userId).put("token", token).toString());
		} catch (JSONException e) {
			listen.login_defeat(e.getMessage());
		}
	}

	/** Only for a test: the next order is paid. */
	public void payNext() {
		payNext = true;
	}

	public void pay(SupersdkPay pay, PayListen listen) {
		lastPay = pay;
		if (payNext) {
			payNext = false;
			listen.pay_success(pay.good_id);
		} else {
			listen.pay_defeat("unpaid");
		}
	}

	public void setData(GameInfor info, GameInforListen listen) {
		lastGameInfor = info;
		listen.game_info_success(info.role_id);
	}
}
