/*
 * Static helpers over the assets of the context from AppContext. read returns an asset as one
 * UTF-8 string. getJsonObjectList pulls the objects out of one array in an already parsed
 * JSONObject.
 */
package com.veltevio.basic_lib.util;

import com.xxlib.utils.AppContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Reads text files from the app's assets, and lists of JSON objects from them.
 */
public final class AssetReader {
    private AssetReader() {
    }

    /** The asset's text as UTF-8; "{}" when the asset is missing, so callers can parse it. */
    public static String read(String name) {
        try (InputStream in = AppContext.getContext().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Chunks are gathered as raw bytes and decoded once at the end, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any read error, not only a missing asset, gives "{}".
            return "{}";
        }
    }

    /** The objects of the array under key (none when the key is missing). */
    public static ArrayList<JSONObject> getJsonObjectList(JSONObject json, String key) throws JSONException {
        ArrayList<JSONObject> list = new ArrayList<>();
        // optJSONArray gives null both when the key is absent and when its value is not an array,
        // and either way the list stays empty. For {"a":[{},{}]} and key "a", the list holds two
        // objects.
        JSONArray array = json.optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, which passes to
                // the caller.
                list.add(array.getJSONObject(i));
            }
        }
        return list;
    }
}
