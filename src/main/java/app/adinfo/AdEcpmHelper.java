/*
 * Maps an ad's eCPM to a numeric group type. It passes that type, with the date, an alternating
 * 1/2 counter, the network type and the network placement id, to an ad SDK's per-placement custom
 * map, keyed by the ad's TopOn placement id. The ad object is read only by reflection through four
 * getter names. Any exception is printed and ends the call without reporting.
 */
package app.adinfo;

import code.adchannel.utils.ReflectionUtils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEcpmHelper {

    /**
     * TAG
     */
    public static final String TAG = "ADEHelper";

    /**
     * 上报ecpm到topon
     * @param adObj
     * @param ts
     */
    public static void reportEcpm(Object adObj, long ts) {
        // A null ad is logged and ignored, and the counter is left unchanged.
        if (adObj == null) {
            Log.i(TAG, "adObj is null!");
            return;
        }

        try {
            // A null eCPM result fails the Double unboxing and lands in the catch below.
            double ecpm = (Double) ReflectionUtils.invokePrivateMethod(adObj, "getEcpm", new Object[0]);
            String adNetworkType = (String) ReflectionUtils.invokePrivateMethod(adObj, "getAdNetworkType", new Object[0]);
            String placementId = (String) ReflectionUtils.invokePrivateMethod(adObj, "getNetworkPlacementId", new Object[0]);
            String topOnPlacementId = (String) ReflectionUtils.invokePrivateMethod(adObj, "getTopOnPlacementId", new Object[0]);

            // Without a "typesetting" string in config there is no table, and the method returns
            // before anything is reported.
            JSONArray typesetting = null;
            int type = 3;
            JSONObject config = new JSONObject();
            if (config.has("typesetting")) {
                typesetting = new JSONArray(config.getString("typesetting"));
            }

            if (typesetting == null) {
                return;
            }

            // Row 0 supplies the fallback type in its first element. Each later row is [low, high,
            // type], and the first whose half-open range holds ecpm wins, e.g. ecpm 35.5 with row
            // [30, 50, 2] gives type 2.
            for (int i = 0; i < typesetting.length(); i++) {
                if (i == 0) {
                    type = typesetting.getJSONArray(0).getInt(0);
                } else {
                    JSONArray item = typesetting.getJSONArray(i);
                    int ecpmLow = item.getInt(0);
                    int ecpmHigh = item.getInt(1);
                    int itemType = item.getInt(2);
                    if (ecpm >= ecpmLow && ecpm < ecpmHigh) {
                        type = itemType;
                        break;
                    }
                }
            }

            // Month and day as four digits, in the device's default time zone.
            SimpleDateFormat format = new SimpleDateFormat("MMdd");
            String dateStr = format.format(ts);

            // Flips 1→2→1 on each report, so the first report after start sends 2.
            counter = (counter == 1) ? 2 : 1;

            Map<String, Object> param = new HashMap<>();
            param.put("type", "" + type);
            param.put("date", dateStr);
            param.put("twice", "" + counter);
            param.put("channel", adNetworkType);
            param.put("placementid", placementId);

            // 需要使用TopOnPlacementId
            ReflectionUtils.invokeStaticMethod("com.anythink.core.api.ATSDK", "initPlacementCustomMap",
                    new Class[]{String.class, Map.class}, new Object[]{topOnPlacementId, param});

            Log.i(TAG, "setTopOnCustomGroup: type: " + type + " ecpm: " + ecpm + " date: " + dateStr
                    + " twice: " + counter + " channel: " + adNetworkType + " placementid: "
                    + placementId + " topOnPlacementid: " + topOnPlacementId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared static state behind the "twice" value, and any outside write changes the next value
     * sent.
     */
    public static int counter = 1;

}
