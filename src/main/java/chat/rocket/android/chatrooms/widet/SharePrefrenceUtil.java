/*
 * A lazily created singleton that reads and writes one SharedPreferences file, named by
 * SHAREPREFRENCENAME, through a weak reference to the application context taken at construction.
 * keep stores a value by its runtime type and applies the change in the background. read returns
 * the stored value cast to the caller's type, or the default when the key is missing or its value
 * is null.
 */
package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.content.SharedPreferences;

import chat.rocket.android.app.RocketChatApplication;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * sp 工具类
 */
public class SharePrefrenceUtil {
    private static final String FORUM_VIEWS_HISTORY = "FORUM_VIEWS_HISTORY";
    private static final String TAG = "SharePrefrenceUtil";
    private String SHAREPREFRENCENAME = "motorsShare";
    /**
     * Each access dereferences this with get(), so it relies on the application context staying
     * reachable.
     */
    private WeakReference<Context> mContext;

    private static SharePrefrenceUtil instace = null;

    private SharePrefrenceUtil() {
        if (mContext == null) {
            mContext = RocketChatApplication.Companion.getContext();
        }
    }

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static SharePrefrenceUtil getInstance() {
        if (instace == null) {
            instace = new SharePrefrenceUtil();
        }
        return instace;
    }

    /**
     * 保存key-value 对到Sharepreferences中
     *
     */
    public void keep(String key, Object value) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor editor = mContext.get().getSharedPreferences(SHAREPREFRENCENAME, 0).edit();

        // Values of any other type, and null, are skipped, and apply then commits an empty edit.
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        }
        // apply updates memory at once and writes to disk in the background, without reporting any
        // result.
        editor.apply();
    }

    public SharedPreferences getDefault() {
        return mContext.get().getSharedPreferences(SHAREPREFRENCENAME, 0);
    }

    /**
     * 从sharepref中取出key对应的值
     */
    public <T> T read(String key, Object defaultValue) {
        // Loads the whole preferences map on each call to look up a single key.
        Map<String, ?> map = mContext.get().getSharedPreferences(SHAREPREFRENCENAME, 0).getAll();
        if (map != null && map.containsKey(key)) {
            if (map.get(key) == null) {
                return (T) defaultValue;
            } else {
                // The cast is unchecked, so a type mismatch appears at the caller's assignment: an
                // Integer read into a String variable throws ClassCastException there.
                return (T) map.get(key);
            }
        } else {
            return (T) defaultValue;
        }
    }

}
