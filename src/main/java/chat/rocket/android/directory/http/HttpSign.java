/*
 * Builds an uppercase MD5 signature for JSON request parameters. The static initializer derives a
 * keystore alias from the package name, loads the key, and derives the secret once when the class
 * loads. generateSign(String) parses the JSON into a TreeMap, concatenates key-value pairs in
 * sorted key order, wraps them in the secret on both sides and hashes the result. Any exception in
 * initialization is only printed.
 */
package chat.rocket.android.directory.http;

import android.text.TextUtils;

import chat.rocket.android.directory.util.ApplicationContext;
import chat.rocket.android.directory.util.EncryptHelper;
import chat.rocket.android.directory.util.GsonUtil;
import chat.rocket.android.directory.util.Md5;
import chat.rocket.android.directory.util.Singleton;

import java.util.TreeMap;

import javax.crypto.SecretKey;

public class HttpSign {
    private static final String TAG = "HttpSign";
    /**
     * These static fields are set once in the initializer and shared by every signature.
     */
    static SecretKey savedKey;
    static String secret;

    private static final Singleton<HttpSign> signSingleton = new Singleton<HttpSign>() {
        @Override
        protected HttpSign create() {
            return new HttpSign();
        }
    };

    static {
        try {
            final String alias = EncryptHelper.hashKeyName(ApplicationContext.getApplicationContext().getPackageName());
            savedKey = EncryptHelper.loadKeyFromKeystore(alias, null, null);
            if (savedKey ==null) {
                EncryptHelper.saveKeyInKeystore(null, null, alias, savedKey);
            }
            // The secret is derived only while it is still empty.
            if (TextUtils.isEmpty(secret)) {
                secret = getSecret(savedKey);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HttpSign() {
    }

    public static HttpSign getInstance() {
        return signSingleton.get();
    }


    /**
     * Any decryption failure is swallowed, and null is returned.
     */
    private static String getSecret(SecretKey key) {
        try {
            return EncryptHelper.AesHelper.decrypt("", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private String generateSign(TreeMap<String, String> map) {
        StringBuilder builder = new StringBuilder();
        builder.append(secret);
        // TreeMap yields keys in ascending String order. With secret S and {"b":"2","a":"1"}, the
        // text hashed is S a1 b2 S joined, that is "Sa1b2S".
        for (String key : map.navigableKeySet()) {
            // Gson fills the raw TreeMap with any JSON type, numbers for instance as Double, so
            // entries are read as Object despite the declared String type.
            Object raw = ((TreeMap<?, ?>) map).get(key);
            // String.valueOf turns {"n":1} into "n1.0". Null values and values longer than 50
            // characters are skipped and so stay outside the signature.
            String value = raw == null ? null : String.valueOf(raw);
            if (value == null || value.length() > 50) continue;
            builder.append(key).append(value);
        }
        builder.append(secret);
        String sign = Md5.calculateMD5(builder.toString()).toUpperCase();
        L.d(TAG, "sign-->" + sign);
        return sign;
    }

    public String generateSign(String param) {
        // A null or empty parameter string returns "" without signing.
        if (!TextUtils.isEmpty(param)) {
            TreeMap<String, String> map = GsonUtil.fromJson(param, TreeMap.class);
            return generateSign(map);
        }
        return "";
    }
}
