/*
 * Static handlers for the script engine, several of which have empty bodies. The toast, login and
 * role-data methods reach the UI thread through OblaRenMgr's mainActivity, so that field must be
 * set before they are called. login sends the SuperSDK login result back to the script as JSON
 * through ConchJNI.RunJS. setGameRoleInfo converts a role JSON object into a GameInfor and passes
 * it to the SDK. saveData writes one preference and then closes the activity.
 */
package oblaren;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.listen.GameInforListen;
import com.supersdk.common.listen.LoginListen;
import com.supersdk.presenter.SuperHelper;

import demo.MainActivity;

import java.util.Iterator;
import java.util.Properties;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused") public class EvveLinConchJs {
	public static void logmsg(String msg) {
		Log.d("LAYA_CONSOLE", msg);
	}

	/**
	 * The toast is created on the UI thread, so the caller can be on any thread.
	 */
	public static void showToast(final String string) {
		OblaRenMgr.getInstance().mainActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(OblaRenMgr.getInstance().mainActivity, string, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void handlerMsg(String msg) {}

	public static void restartApp() {}

	public static void reportMultiAccount(String arg) {}

	public static void removeMultiAccount(String arg) {}

	public static void reportCustomProperty(String arg) {}

	public static void trackPageViewBegin(String arg) {}

	public static void trackPageViewEnd(String arg) {}

	/**
	 * Parses the JSON text, reads eventID, which must be present, and copies every other key into
	 * a Properties object as a string; malformed JSON or a missing eventID stops at the
	 * JSONException catch.
	 */
	public static void trackCustomBeginEvent(String jsonData) {
		try {
			JSONObject obj = new JSONObject(jsonData);
			Properties ps = new Properties();
			String eventID = obj.getString("eventID");
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String key = it.next();
				if (key.equals("eventID")) {
					continue;
				}
				String value = obj.getString(key);
				ps.setProperty(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the JSON in the same way as trackCustomBeginEvent: eventID is required and all other
	 * keys are copied as strings.
	 */
	public static void trackCustomEndEvent(String jsonData) {
		try {
			JSONObject obj = new JSONObject(jsonData);
			Properties ps = new Properties();
			String eventID = obj.getString("eventID");
			Iterator<String> it = obj.keys();
			while (it.hasNext()) {
				String key = it.next();
				if (key.equals("eventID")) {
					continue;
				}
				String value = obj.getString(key);
				ps.setProperty(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * event_id is required; the optional nested properties object has each of its keys copied into
	 * prop as a string.
	 */
	public static void trackCustomKVEvent(String jsonData) {
		try {
			JSONObject obj = new JSONObject(jsonData);
			String eventId = obj.getString("event_id");
			Properties prop = new Properties();
			if (obj.has("properties")) {
				JSONObject properties = obj.getJSONObject("properties");
				if (properties != null) {
					Iterator<String> iterator = properties.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						String value = properties.getString(key);
						prop.setProperty(key, value);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the SuperSDK login on the UI thread; the result arrives through one of the three
	 * LoginListen callbacks below.
	 */
	public static void login() {
		MainActivity mActivity = OblaRenMgr.getInstance().mainActivity;
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				SuperHelper.geApi().login(new LoginListen() {
					@Override
					public void defeat(String json) {
						Log.i("zkf", "defeat" + json);//取消登陆
						// Once the SDK is initialised, a cancelled login takes the same path as a
						// failed one.
						if (!OblaRenMgr.getInstance().isInitSdk) return;
						failed(json);
					}

					@Override
					public void login_defeat(String json) {//登陆失败
						Log.i("zkf", "login_defeat" + json);
						failed(json);
					}

					// Only logs, and only when isInitSdk is true; nothing is sent back to the
					// script on failure.
					public void failed(String json){
						if (!OblaRenMgr.getInstance().isInitSdk) return;
						Log.d("zkf", "login failed.");
					}

					//登陆成功
					@Override
					public void login_success(String json) {
						Log.i("zkf", "login_success");
						// Results that arrive before the SDK is initialised are ignored.
						if (!OblaRenMgr.getInstance().isInitSdk) return;
						String token = "";
						String userId = "";
						try {
							JSONObject jsObj = new JSONObject(json);
							// optString returns an empty string for a missing key, so a reply
							// without a token still proceeds with token set to "".
							token = jsObj.optString("token");
							userId = jsObj.optString("super_user_id");
							Log.i("zkf", "UnitySendMessage : LoginResultCallback" + userId);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Uses the SDK user id as both uid and userName, and the token as
						// secretKey; sdkChannelType is always 1.
						JSONObject object = new JSONObject();
						try {
							object.put("uid", userId);
							object.put("secretKey", token);
							object.put("userName", userId);
							object.put("sdkChannelType", 1);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// OblaRenMgr receives the object before the script callback is run.
						OblaRenMgr.getInstance().handleLoginJsonObj(object);

						String result = object.toString();
						// The JSON text goes inside a single-quoted script string, and the &&
						// guards skip the call when loginBack is not defined.
						String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.loginBack && xasdk.AndroidConch.loginBack('" + result + "');";
						ConchJNI.RunJS(runJs);
					}
				});
			}
		});
	}

	/**
	 * Every key read below must be present, even those not passed on to the SDK; any missing key
	 * throws JSONException and nothing is uploaded.
	 */
	public static void setGameRoleInfo(JSONObject content) {
		try {
			final String createrole = content.getString("isCreateRole");
			final String dataTypeString = content.getString("dataType");
			final String serverID = content.getString("serverID");
			final String serverName = content.getString("serverName");
			final String gameRoleName = content.getString("gameRoleName");
			final String gameRoleID = content.getString("gameRoleID");
			final String gameBalance = content.getString("gameBalance");
			final String vipLevel = content.getString("vipLevel");
			final String gameUserLevel = content.getString("gameUserLevel");
			final String partyName = content.getString("partyName");
			final String roleCreateTime = content.getString("roleCreateTime");
			final String partyId = content.getString("partyId");
			final String gameRoleGender = content.getString("gameRoleGender");
			final String professionId = content.getString("professionId");
			final String profession = content.getString("profession");
			final String partyRoleName = content.getString("partyRoleName");
			final String partyRoleId = content.getString("partyRoleId");
			final String gameRolePower = content.getString("gameRolePower");
			int dataType = 0;
			// Only three dataType strings are handled: CREATE_ROLE maps to 2, ENTER_SERVER to 3
			// and LEVEL_UP to 4.
			if (dataTypeString.equals("CREATE_ROLE")) {
				dataType = 2; // 创建角色
			} else if (dataTypeString.equals("ENTER_SERVER")) {
				dataType = 3; // 进入游戏
			} else if (dataTypeString.equals("LEVEL_UP")) {
				dataType = 4; // 等级提升
			}
			// Any other dataType returns here, before the SDK is called.
			if (dataType == 0) return;
			// The listener only logs the SDK outcome; the script is not notified.
			GameInforListen listener = new GameInforListen() {
				@Override
				public void defeat(String defeat) {
					Log.e("zkf", "set roledata defeat " + defeat);
				}

				@Override
				public void game_info_success(String json) {
					Log.e("zkf", "set roledata game_info_success" + json);
				}

				@Override
				public void game_info_defeat(String defeat) {
					Log.e("zkf", " set roledata game_info_defeat" + defeat);
				}
			};
			//游戏参数设置
			final GameInfor info = new GameInfor();
			info.setService_name(serverName);
			info.setService_id(serverID);
			info.setRole_id(gameRoleID);
			info.setRole_name(gameRoleName);
			info.setRole_level(gameUserLevel);
			info.setDescribe("");
			info.setPower_value(gameRolePower);
			info.setMoney(gameBalance);
			// Experience is always "0", and role_time below is the upload time, not the
			// roleCreateTime read from the content.
			info.setExperience("0");
			info.setVip(vipLevel);
			info.setPartyName(partyName);
			info.setRole_time(System.currentTimeMillis() + "");

			String msg2 = content.toString();
			// Sets the role type string for each of the three codes; the default branch cannot be
			// reached, because dataType 0 returned earlier.
			switch (dataType) {
				case 3:
					Log.i("TFSDK", "渠道上传数据-进入游戏" + msg2);
					info.setRole_type("enterserver");
					break;
				case 2:
					Log.i("TFSDK", "渠道上传数据-创建角色" + msg2);
					info.setRole_type("createrole");
					break;
				case 4:
					Log.i("TFSDK", "渠道上传数据-升级" + msg2);
					info.setRole_type("levelup");
					break;
				default:
					break;
			}
			MainActivity mActivity = OblaRenMgr.getInstance().mainActivity;
			// The upload runs on the UI thread, so the call can come from any thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Log.i("zkf", "上传游戏数据");
					SuperHelper.geApi().setData(info, listener);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void uploadNode(String name, String params) {
		MainActivity mainActivity = OblaRenMgr.getInstance().mainActivity;
	}

	public static void setToolBarShow(String arg) {}

	/**
	 * commit writes synchronously, so the path is saved under the key "xh_cutimage" in the
	 * package-named preferences before finish closes the activity.
	 */
	public static void saveData(String path) {
		MainActivity mActivity = OblaRenMgr.getInstance().mainActivity;
		SharedPreferences sp = mActivity.getSharedPreferences(mActivity.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("xh_cutimage", path);
		editor.commit();
		mActivity.finish();
	}

	public static void trackCustomEndEvent_1(String arg1) {
	}

	public static void trackCustomEndEvent_2(String arg1, String arg2) {
	}
	public static void trackCustomEndEvent_3(String arg1, String arg2, String arg3) {
	}
	public static void trackCustomEndEvent_4(String arg1, String arg2, String arg3,
			String arg4) {
	}
	public static void trackCustomEndEvent_5(String arg1, String arg2, String arg3,
			String arg4, String arg5) {

	}

	public static void trackCustomBeginEvent_1(String arg1) {
	}

	public static void trackCustomBeginEvent_2(String arg1, String arg2) {
	}

	public static void trackCustomBeginEvent_3(String arg1, String arg2, String arg3) {
	}

	public static void trackCustomBeginEvent_4(String arg1, String arg2, String arg3,
			String arg4) {
	}

	public static void trackCustomBeginEvent_5(String arg1, String arg2, String arg3,
			String arg4, String arg5) {
	}

	public static void getCustomProperty(String key) {
		String result = "";
		// result is always empty here, and key is placed inside double quotes without escaping.
		ConchJNI.RunJS("xasdk.XHAndroidChannel.onGetCustomProperty(\"" + key + "\",\"" + result + "\")");
	}

	public static void verifyRealName() {
		
	}

	/**
	 * This version only logs the parameter; JSBridge.openGMStore is the one that opens a store.
	 */
	public static void openGMStore(String param) {
		Log.i("zkf", "openGMStore" + param);
	}
}
