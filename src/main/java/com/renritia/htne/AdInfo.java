package com.renritia.htne;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A placement's ad settings from assets/ad_config.json. */
public class AdInfo {

    private final long intervalMillis;
    private final boolean showCorner;

    public AdInfo(long intervalMillis, boolean showCorner) {
        this.intervalMillis = intervalMillis;
        this.showCorner = showCorner;
    }

    /** The least time between the close of this ad and the next showing. */
    public long getIntervalMillis() {
        return intervalMillis;
    }

    public boolean isShowCorner() {
        return showCorner;
    }

    /** Reads every placement's settings by key; a missing or broken file gives none. */
    static Map<String, AdInfo> load(Context context) {
        Map<String, AdInfo> infos = new HashMap<>();
        try (InputStream in = context.getAssets().open("ad_config.json")) {
            byte[] data = new byte[in.available()];
            JSONObject config = new JSONObject(new String(data, 0, in.read(data), "UTF-8"));
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = config.getJSONObject(key);
                infos.put(key, new AdInfo(entry.getLong("interval") * 1000L, entry.getBoolean("corner")));
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        return infos;
    }
}
