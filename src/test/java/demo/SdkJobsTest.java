/*
 * Calls the pay, store, login, role and small entries the way the engine does, then checks what
 * reached SuperHelper, GMHelper, OblaRenMgr, the log, the preferences and the script list. Jobs
 * posted to the main looper are only checked after runLooper. Each test starts from a freshly
 * launched main screen and an emptied script list.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.qipa.gmsupersdk.base.GMHelper;
import com.qipa.gmsupersdk.constant.FunctionType;
import com.supersdk.common.bean.GameInfor;
import com.supersdk.common.bean.SupersdkPay;
import com.supersdk.presenter.SuperHelper;

import layaair.game.browser.ConchJNI;

import oblaren.AndroidNativeMgr;
import oblaren.EvveLinConchJs;
import oblaren.OblaRenMgr;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The SDK jobs and the small entries, as the engine calls them, with the main looper run. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
	private MainActivity main;

	@Before
	public void start() {
		main = StartTest.launch().get();
		// ConchJNI.scripts is static and outlives each test, so it is cleared here. lastScript
		// then sees only this test's scripts.
		ConchJNI.scripts.clear();
	}

	private static void runLooper() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String lastScript() {
		// Throws on an empty list, so a check fails loudly when no script was sent at all.
		return ConchJNI.scripts.get(ConchJNI.scripts.size() - 1);
	}

	private static JSONObject role() throws JSONException {
		return new JSONObject().put("serverId", "s1").put("serverName", "Server 1").put("playerName", "Hero")
				.put("playerID", "p9").put("playerLevel", "30").put("playerVip", "5").put("lastMoney", "120")
				.put("sociaty", "guild");
	}

	private static JSONObject order(String scid) throws JSONException {
		return new JSONObject().put("scid", scid).put("goodsName", "Gems").put("chargeMount", "6")
				.put("goodsBean", "60").put("discount", "650").put("goodsID", "g1").put("callbackInfo", "cb");
	}

	private static String payBack(String scid, int code) {
		return "xasdk.AndroidConch && xasdk.AndroidConch.payBack && xasdk.AndroidConch.payBack('"
				+ "{\"sdkOrderID\":\"" + scid + "\",\"cpOrderID\":\"" + scid + "\",\"extrasParams\":" + code + "}');";
	}

	@Test
	public void payBuildsTheOrderAndAnswersTheResult() throws JSONException {
		// The first order is answered unpaid, because SuperHelper has no payNext pending.
		JSBridge.Pay(order("o1"), role());
		runLooper();
		SupersdkPay pay = SuperHelper.geApi().lastPay;
		assertEquals(6.5f, pay.money, 0f);
		// The remark joins the fixture values with underscores: scid o1, goodsID g1, playerID p9,
		// playerVip 5 and lastMoney 120.
		assertEquals("o1_g1_p9_5_120", pay.remark);
		assertEquals("o1", pay.game_order_sn);
		assertEquals("Hero", pay.role_name);
		assertEquals("30", pay.role_level);
		assertEquals("s1", pay.service_id);
		assertEquals("Server 1", pay.service_name);
		// An unpaid order goes back with extrasParams 1; the paid one further down goes back with
		// 0.
		assertEquals(payBack("o1", 1), lastScript());

		// Lets only the next order through, so o2 is answered paid.
		SuperHelper.geApi().payNext();
		JSBridge.Pay(order("o2"), role());
		runLooper();
		assertEquals(payBack("o2", 0), lastScript());

		JSONObject noSociaty = role();
		noSociaty.remove("sociaty");
		JSBridge.Pay(order("o3"), noSociaty);
		runLooper();
		// A role without sociaty makes no order and sends no script, so both still show o2.
		assertEquals("o2", SuperHelper.geApi().lastPay.game_order_sn);
		assertEquals(payBack("o2", 0), lastScript());

		// A discount of "6.5" instead of a whole number also makes no order.
		JSBridge.Pay(order("o4").put("discount", "6.5"), role());
		runLooper();
		assertEquals("o2", SuperHelper.geApi().lastPay.game_order_sn);
	}

	@Test
	public void openGMStoreOpensTheStoreForItsTag() {
		GMHelper store = GMHelper.geApi();
		String[][] tags = {{"GM_STORE", "GMStore"}, {"SUPER_DISCOUNT", "SuperDiscount"}};
		for (String[] tag : tags) {
			JSBridge.openGMStore(tag[0]);
			runLooper();
			// Each tag opens its store kind. A top-up click on the listener kept by GMHelper sends
			// the same tag back to the script.
			assertEquals(FunctionType.valueOf(tag[1]), store.openedType);
			store.topupListen.onTopupClick();
			assertEquals("xasdk.AndroidConch && xasdk.AndroidConch.openGMStoreBack && xasdk.AndroidConch.openGMStoreBack('"
					+ tag[0] + "');", lastScript());
		}

		JSBridge.openGMStore("RES_STORE");
		runLooper();
		assertEquals(FunctionType.ResourcesStore, store.openedType);
		// RES_STORE opens without a top-up listener.
		assertNull(store.topupListen);

		// Cleared first, so the next check cannot pass on the value left from RES_STORE.
		store.openedType = null;
		JSBridge.openGMStore("NO_SUCH_STORE");
		runLooper();
		assertNull(store.openedType);
	}

	@Test
	public void loginHandsTheAccountToTheManagerAndTheScript() throws JSONException {
		EvveLinConchJs.login();
		runLooper();
		SuperHelper sdk = SuperHelper.geApi();
		JSONObject account = OblaRenMgr.getInstance().loginJsonObj;
		// uid and userName both carry the signed-in user id; secretKey carries the token.
		assertEquals(sdk.userId, account.getString("uid"));
		assertEquals(sdk.userId, account.getString("userName"));
		assertEquals(sdk.token, account.getString("secretKey"));
		assertEquals(1, account.getInt("sdkChannelType"));
		assertEquals("xasdk.AndroidConch && xasdk.AndroidConch.loginBack && xasdk.AndroidConch.loginBack('"
				+ account + "');", lastScript());
	}

	private static JSONObject roleInfo(String dataType) throws JSONException {
		JSONObject msg = new JSONObject();
		String[] keys = {"isCreateRole", "serverID", "serverName", "gameRoleName", "gameRoleID", "gameBalance",
				"vipLevel", "gameUserLevel", "partyName", "roleCreateTime", "partyId", "gameRoleGender",
				"professionId", "profession", "partyRoleName", "partyRoleId", "gameRolePower"};
		for (String key : keys) {
			// Each key holds its own name plus "-value", so every GameInfor field shows which
			// input key filled it.
			msg.put(key, key + "-value");
		}
		return msg.put("dataType", dataType);
	}

	@Test
	public void setGameRoleInfoUploadsTheKnownTypes() throws JSONException {
		SuperHelper sdk = SuperHelper.geApi();
		String[][] types = {{"CREATE_ROLE", "createrole"}, {"ENTER_SERVER", "enterserver"}, {"LEVEL_UP", "levelup"}};
		for (String[] type : types) {
			EvveLinConchJs.setGameRoleInfo(roleInfo(type[0]));
			runLooper();
			GameInfor info = sdk.lastGameInfor;
			// The three known types arrive lower-cased and without the underscore.
			assertEquals(type[1], info.role_type);
			assertEquals("gameRoleID-value", info.role_id);
			assertEquals("gameRoleName-value", info.role_name);
			assertEquals("gameUserLevel-value", info.role_level);
			assertEquals("serverID-value", info.service_id);
			assertEquals("gameRolePower-value", info.power_value);
			assertEquals("vipLevel-value", info.vip);
		}

		GameInfor last = sdk.lastGameInfor;
		EvveLinConchJs.setGameRoleInfo(roleInfo("LOGOUT"));
		JSONObject missing = roleInfo("LEVEL_UP");
		missing.remove("partyId");
		EvveLinConchJs.setGameRoleInfo(missing);
		runLooper();
		// The same object as before means neither LOGOUT nor a message lacking partyId reached
		// setData. The single runLooper above runs both posted jobs.
		assertSame(last, sdk.lastGameInfor);
	}

	@Test
	public void smallEntriesReachTheirTargets() {
		EvveLinConchJs.showToast("hello");
		runLooper();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());

		EvveLinConchJs.getCustomProperty("x");
		// Checked without running the looper, since this call and the two below are expected to
		// send their output at once.
		assertEquals("xasdk.XHAndroidChannel.onGetCustomProperty(\"x\",\"\")", lastScript());

		EvveLinConchJs.logmsg("from script");
		assertEquals("from script", ShadowLog.getLogsForTag("LAYA_CONSOLE").get(0).msg);

		AndroidNativeMgr.onMessage("m");
		assertEquals("window[\"AndroidNativeMgr\"] && window[\"AndroidNativeMgr\"].onMessage(\"m\");", lastScript());

		EvveLinConchJs.saveData("/cut.png");
		assertEquals("/cut.png", main.getSharedPreferences("com.jyjs", Context.MODE_PRIVATE).getString("xh_cutimage", null));
		// Saving the cut image path also finishes the activity.
		assertTrue(main.isFinishing());
	}
}
