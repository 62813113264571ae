// Stand-in for an in-house analytics tracker (cn.thinkingdata.analytics.i; not the public ThinkingData API, no package serves it): writes the events it is given to the log and keeps the user properties.
package cn.thinkingdata.analytics.i;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class a {

    public static final class a_4 {

        private static final JSONObject userProperties = new JSONObject();

        /** Tracks an event with its properties. */
        public static synchronized void h(String event, JSONObject properties) {
            JSONObject record = new JSONObject();
            try {
                record.put("event", event);
                record.put("time", System.currentTimeMillis());
                record.put("properties", properties == null ? new JSONObject() : new JSONObject(properties.toString()));
            } catch (JSONException e) {
                Log.w("a_4", "event " + event + " not recorded", e);
                return;
            }
            Log.i("a_4", record.toString());
        }

        /** Tracks an event without properties. */
        public static void g(String event) {
            h(event, null);
        }

        /** Sets user properties, replacing values already set. */
        public static synchronized void i(JSONObject properties) {
            putAll(properties, true);
        }

        /** Sets user properties only where none is set yet. */
        public static synchronized void f(JSONObject properties) {
            putAll(properties, false);
        }

        private static void putAll(JSONObject properties, boolean replace) {
            if (properties == null) {
                return;
            }
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (replace || !userProperties.has(key)) {
                    try {
                        userProperties.put(key, properties.opt(key));
                    } catch (JSONException e) {
                        Log.w("a_4", "user property " + key + " not set", e);
                    }
                }
            }
            Log.i("a_4", "user " + userProperties);
        }
    }
}
