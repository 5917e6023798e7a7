package oblaren;

import demo.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK manager: holds the main activity, the app config read from the asset appConfig.json,
 * and the signed-in account.
 */
public class OblaRenMgr {
	private static OblaRenMgr instance;

	public MainActivity mainActivity;
	public boolean isInitSdk;
	public String appID, resDomain, enterFile, appDesc, appExtInfo;
	public JSONObject loginJsonObj;

	/**
	 * Synchronized, so two first calls at the same moment still share one instance.
	 */
	public static synchronized OblaRenMgr getInstance() {
		if (instance == null) {
			instance = new OblaRenMgr();
		}
		return instance;
	}

	/**
	 * Binds the main activity and reads the app config; the SDK counts as initialised afterwards.
	 */
	public void init(MainActivity activity) {
		mainActivity = activity;
		try (InputStream in = activity.getAssets().open("appConfig.json")) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read gives -1 at the end of the stream, which ends the loop.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			JSONObject config = new JSONObject(out.toString("UTF-8"));
			// optString gives "" for a missing key. If reading or parsing fails, these fields keep
			// their previous values, which are null on the first call.
			appID = config.optString("appID");
			resDomain = config.optString("resDomain");
			enterFile = config.optString("enterFile");
			appDesc = config.optString("appDesc");
			appExtInfo = config.optString("appExtInfo");
		} catch (IOException | JSONException e) {
			e.printStackTrace();
		}
		// Set even when the config could not be read, so this flag does not mean the fields hold
		// values.
		isInitSdk = true;
	}

	public void handleLoginJsonObj(JSONObject obj) {
		loginJsonObj = obj;
	}
}
