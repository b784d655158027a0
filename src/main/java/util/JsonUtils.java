/*
 * Static helpers that read one field of a Gson JsonObject, checking for an absent key and for JSON
 * null before converting.
 */
package util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Reads of the update text's fields; a missing field or JSON null gives the fallback. */
public final class JsonUtils {
    public static boolean getBoolean(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // Short-circuits before getAsBoolean, so an absent key returns false instead of
        // dereferencing null.
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    public static String getString(JsonObject json, String key, String fallback) {
        JsonElement value = json.get(key);
        // getAsString also turns numbers into text, so 2 gives "2".
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }
}
