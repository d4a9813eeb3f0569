// Converts the stored ad-info map (id -> field -> value) to and from a JSON string with org.json.
package ads.sdk.core.internal.lib.app.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Inner maps become JSON objects under the same ids, and fromJson reverses this. The second
 * parameter of each method is ignored.
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";

    // The second parameter is unused; callers pass null.
    public static String toJson(Map<String, Map<String, String>> map, Object unused) {
        Map<String, JSONObject> objects = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            objects.put(entry.getKey(), new JSONObject(entry.getValue()));
        }
        return new JSONObject(objects).toString();
    }

    // The second parameter is unused; callers pass null. Returns null when text does not parse.
    public static Map<String, Map<String, String>> fromJson(String text, Object unused) {
        try {
            JSONObject root = new JSONObject(text);
            Map<String, Map<String, String>> result = new HashMap<>();
            Iterator<String> ids = root.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                // Every top-level value must itself be an object. One that is not makes
                // getJSONObject throw, and the whole call returns null, not a partial map.
                JSONObject fields = root.getJSONObject(id);
                Map<String, String> values = new HashMap<>();
                Iterator<String> names = fields.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    // JSON null becomes a Java null. Any other value, a number included, comes
                    // back as its string form.
                    values.put(name, fields.isNull(name) ? null : fields.getString(name));
                }
                result.put(id, values);
            }
            return result;
        } catch (JSONException e) {
            Log.w(TAG, "fromJson failed: " + e);
            return null;
        }
    }
}
