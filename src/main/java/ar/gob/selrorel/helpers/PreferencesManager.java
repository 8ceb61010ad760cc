package ar.gob.selrorel.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's shared preferences; objects are kept as JSON.
 */
public class PreferencesManager {

    private static final String PREFERENCES = "selrorel_preferences";

    private static PreferencesManager instance;

    private final Gson gson = new Gson();

    private SharedPreferences preferences;

    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private SharedPreferences preferences() {
        if (preferences == null) {
            init(AppApplication.getInstance());
        }
        return preferences;
    }

    public boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return preferences().getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        return json == null ? null : gson.fromJson(json, type);
    }

    public void putObject(String key, Object value) {
        putString(key, gson.toJson(value));
    }

    public void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public void clear() {
        preferences().edit().clear().apply();
    }
}
