/*
 * Static methods that connect the game's script engine to native Android and the payment SDKs,
 * with no instance state. The splash, payment and store methods post a Runnable to m_Handler, so
 * their work runs on the main thread whatever thread calls them. The splash methods all forward to
 * MainActivity.mSplashDialog, which must exist before those Runnables run. Pay and openGMStore
 * pass their parameters to the SuperSDK and GM SDK and report outcomes by building a JavaScript
 * statement for ConchJNI.RunJS. initAppData and the unzip helpers do their work on the calling
 * thread.
 */
package demo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.base.IGmTopupListen;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.common.listen.PayListen;
import com.supersdk.presenter.SuperHelper;

import java.util.concurrent.ConcurrentHashMap;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unzip.UnZipFiles;

import oblaren.OblaRenMgr;

public class JSBridge {
	/**
	 * Bound to the main looper, so every Runnable posted here runs on the UI thread in the order
	 * it was posted.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());

	/**
	 * openGMStore checks this on the main thread at run time; while it is null, the store request
	 * is logged and dropped.
	 */
	public static Activity mMainActivity = null;

	/**
	 * Reads five OblaRenMgr fields and sets them as properties of a fresh window['appConfigJson']
	 * object in one script run.
	 */
	public static void initAppData() {
		String appID = OblaRenMgr.getInstance().appID;
		String resDomain = OblaRenMgr.getInstance().resDomain;
		String enterFile = OblaRenMgr.getInstance().enterFile;
		String appDesc = OblaRenMgr.getInstance().appDesc;
		String appExtInfo = OblaRenMgr.getInstance().appExtInfo;

		String runJs = "window['appConfigJson'] = {}; ";
		// Each value is concatenated between single quotes as it is, so a null field arrives in
		// the script as the text 'null'.
		runJs += "window['appConfigJson']['appID'] = '" + appID + "'; ";
		runJs += "window['appConfigJson']['resDomain'] = '" + resDomain + "'; ";
		runJs += "window['appConfigJson']['enterFile'] = '" + enterFile + "'; ";
		runJs += "window['appConfigJson']['appDesc'] = '" + appDesc + "'; ";
		runJs += "window['appConfigJson']['appExtInfo'] = '" + appExtInfo + "'; ";

		// Concatenating the boolean yields the JavaScript string 'false', not a boolean literal.
		runJs += "window['appConfigJson']['REAL_NAME_REGISTER'] = '" + false + "'; ";

		// Runs on the caller's thread; unlike the splash methods below, it is not posted to
		// m_Handler.
		ConchJNI.RunJS(runJs);
	}

	public static void hideSplash() {
		m_Handler.post(new Runnable() {
			public void run() {
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
	}

	/**
	 * The colour string must be a form Color.parseColor accepts, such as "#RRGGBB", "#AARRGGBB" or
	 * a named colour; parsing happens later, inside the posted Runnable.
	 */
	public static void setFontColor(final String color) {
		m_Handler.post(new Runnable() {
			public void run() {
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
			}
		});
	}

	/**
	 * Copies the JSON array into a String[] on the main thread; if any element cannot be read as a
	 * string, the JSONException is caught and the splash tips stay as they were.
	 */
	public static void setTips(final JSONArray tips) {
		m_Handler.post(new Runnable() {
			public void run() {
				try {
					String str[] = new String[tips.length()];
					for (int i = 0; i < tips.length(); i++) {
						str[i] = tips.getString(i);
					}
					MainActivity.mSplashDialog.setTips(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void bgColor(final String color) {
		m_Handler.post(new Runnable() {
			public void run() {
				MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
			}
		});
	}

	/**
	 * The cast truncates toward zero: 42.9 becomes 42.
	 */
	public static void loading(final double percent) {
		m_Handler.post(new Runnable() {
			public void run() {
				MainActivity.mSplashDialog.setPercent((int) percent);
			}
		});
	}

	/**
	 * Extracts on the calling thread and returns only when UnZipFiles.unzip returns; unzip2 passes
	 * the same arguments to unzipInBackground instead.
	 */
	public static void unzip(final String localfile, final String cachePath) {
		UnZipFiles.unzip(localfile, cachePath);
	}

	// 解压
	public static void unzip2(final String localfile, final String cachePath) {
		UnZipFiles.unzipInBackground(localfile, cachePath);
	}

	// 获取zip文件信息
	public static void onGetLayaStrHash(String sources, String result) {
		// Both strings are passed to readFileInfo unchanged; this method adds no logic of its own.
		UnZipFiles.readFileInfo(sources, result);
	}

	/**
	 * A ConcurrentHashMap lets different threads read and update entries without extra locking.
	 */
	public static ConcurrentHashMap<String, UnZipFiles.ZipFileObj> map = new ConcurrentHashMap<>();

	public static void showTextInfo(final boolean ifShow) {
		m_Handler.post(new Runnable() {
			public void run() {
				MainActivity.mSplashDialog.showTextInfo(ifShow);
			}
		});
	}

	/**
	 * Every role and order key read below is required: a missing key throws JSONException, which
	 * is caught at the end, and no payment is started or reported.
	 */
	public static void Pay(final JSONObject orders, final JSONObject role) {
		m_Handler.post(new Runnable() {
			public void run() {
				try {
					final String serverID = role.getString("serverId");
					final String serverName = role.getString("serverName");
					final String gameRoleName = role.getString("playerName");
					final String gameRoleID = role.getString("playerID");
					final String gameUserLevel = role.getString("playerLevel");
					final String vipLevel = role.getString("playerVip");
					final String gameBalance = role.getString("lastMoney");
					final String sociaty = role.getString("sociaty");

					final String cpOrderID = orders.getString("scid");
					final String goodsName = orders.getString("goodsName");
					final String chargeMount = orders.getString("chargeMount");
					final String goodsBean = orders.getString("goodsBean");
					final String discount = orders.getString("discount");
					final String goodsID = orders.getString("goodsID");
					final String callbackInfo = orders.getString("callbackInfo");

					// The discount is in hundredths: "650" gives 6.5. A string that is not an
					// integer throws NumberFormatException, caught below: no payment is started.
					final float amount = Integer.parseInt(discount)/100f;
					// chargeMount must also be a plain integer string; otherwise the
					// NumberFormatException reaches the catch below.
					final int eventValue = Integer.parseInt(chargeMount);

					SupersdkPay supersdkPay = new SupersdkPay();
					// Each order is sent as a quantity of one item.
					supersdkPay.setCount(1);
					supersdkPay.setGame_order_sn(cpOrderID);
					supersdkPay.setGood_id(goodsID);
					supersdkPay.setGood_name(goodsName);
					//游戏参数设置
					supersdkPay.setMoney(amount);
					// Time of the request in milliseconds since the epoch, as a decimal string.
					supersdkPay.setPay_time(System.currentTimeMillis() + "");
					// Five fields joined by underscores: order "A1", goods "G2", role "R3", VIP
					// "5" and balance "100" give "A1_G2_R3_5_100".
					supersdkPay.setRemark(cpOrderID +"_"+goodsID + "_" + gameRoleID + "_" + vipLevel + "_"+ gameBalance);
					supersdkPay.setRole_id(gameRoleID);
					supersdkPay.setRole_name(gameRoleName);
					supersdkPay.setRole_level(gameUserLevel);
					supersdkPay.setService_id(serverID);
					supersdkPay.setService_name(serverName);
					Log.e("zkf", "starting call pay().callbackInfo =" + role);
					Log.e("zkf", "starting call pay().orderid=" + cpOrderID + "payData:" + amount);

					// The listener callbacks run later and use the final cpOrderID captured above;
					// each callback reports back with sdkOrderID and cpOrderID both set to
					// cpOrderID.
					SuperHelper.geApi().pay(supersdkPay, new PayListen() {
						@Override
						public void defeat(String data) {
							Log.e("zkf", "pay defeat" + data);
							JSONObject msg = new JSONObject();
							try {
								msg.put("sdkOrderID", cpOrderID);
								msg.put("cpOrderID", cpOrderID);
								// Result code 2 marks the defeat callback; pay_success sends 0 and
								// pay_defeat sends 1.
								msg.put("extrasParams", 2);
								String result = msg.toString();

								// The && chain stops at the first missing object or method, so the
								// statement does nothing when the script side has not defined
								// payBack. The JSON text is placed inside single quotes.
								String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.payBack && xasdk.AndroidConch.payBack('" + result + "');";
								ConchJNI.RunJS(runJs);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void pay_success(final String product_id) {
							Log.e("zkf", "pay pay_success" + product_id);
							JSONObject jo = new JSONObject();
							try {
								jo.put("sdkOrderID", cpOrderID);
								jo.put("cpOrderID", cpOrderID);
								// Result code 0 reports a successful payment.
								jo.put("extrasParams", 0);
								String result = jo.toString();

								String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.payBack && xasdk.AndroidConch.payBack('" + result + "');";
								ConchJNI.RunJS(runJs);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override
						public void pay_defeat(String data) {
							Log.e("zkf", "pay pay_defeat" + data);
							JSONObject msg = new JSONObject();
							try {
								msg.put("sdkOrderID", cpOrderID);
								msg.put("cpOrderID", cpOrderID);
								// Result code 1 reports the pay_defeat callback.
								msg.put("extrasParams", 1);
								String result = msg.toString();

								String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.payBack && xasdk.AndroidConch.payBack('" + result + "');";
								ConchJNI.RunJS(runJs);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * The parameter is logged on the calling thread, then mapped on the main thread: "GM_STORE"
	 * and "SUPER_DISCOUNT" get a listener that calls openGMStoreBack with the same string,
	 * "RES_STORE" gets a null listener, and any other value is logged and nothing is opened.
	 */
	public static void openGMStore(final String param) {
		Log.i("zkf", "openGMStore"+param);
		m_Handler.post(new Runnable() {
			public void run() {
				FunctionType funcType;
				IGmTopupListen topupListen;
				if(param.equals("GM_STORE")) {
					funcType = FunctionType.GMStore;
					topupListen = new IGmTopupListen() {
						@Override
						public void onTopupClick() {
							Log.v("zkf", "openGMStore:FunctionType.GMStore return.");
							String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.openGMStoreBack && xasdk.AndroidConch.openGMStoreBack('GM_STORE');";
							ConchJNI.RunJS(runJs);
						}
					};
				}else if(param.equals("RES_STORE")) {
					funcType = FunctionType.ResourcesStore;
					topupListen = null;
				}else if(param.equals("SUPER_DISCOUNT")) {
					funcType = FunctionType.SuperDiscount;
					topupListen = new IGmTopupListen() {
						@Override
						public void onTopupClick() {
							Log.v("zkf", "openGMStore:FunctionType.SuperDiscount return.");
							String runJs = "xasdk.AndroidConch && xasdk.AndroidConch.openGMStoreBack && xasdk.AndroidConch.openGMStoreBack('SUPER_DISCOUNT');";
							ConchJNI.RunJS(runJs);
						}
					};
				}else{
					Log.v("zkf", "openGMStore: not found."+param);
					return;
				}
				// The store needs an Activity; when mMainActivity is still unset, the request is
				// only logged.
				if(mMainActivity !=null) {
					GMHelper.geApi().openGMStore(funcType, mMainActivity, topupListen);
				}else{
					Log.e("zkf", "openGMStore: mMainActivity is null."+param);
				}
			}
		});
	}

}
