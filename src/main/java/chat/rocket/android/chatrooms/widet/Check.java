/*
 * Static checks for null or empty lists, collections and strings, and for odd numbers. It also
 * declares a two-method success/failure result callback interface.
 */
package chat.rocket.android.chatrooms.widet;

import android.text.TextUtils;

import java.util.Collection;
import java.util.List;

/**
 * 条件检查
 */
public class Check {

    public interface IGpsLocationCheckResult {
        void onSuccess();

        void onFailure();
    }

    public static boolean isListNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean nullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmptyIncludeSpaceAndChangeLine(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        } else {
            // Only spaces and newlines are removed. " \n " counts as empty, but "\t" or "\r" count
            // as content.
            str = str.replaceAll(" ", "");
            if (TextUtils.isEmpty(str)) {
                return true;
            } else {
                str = str.replaceAll("\n", "");
                return TextUtils.isEmpty(str);
            }
        }
    }

    public static boolean isEmptyIncludeSpaceAndChangeLine(CharSequence cs) {
        if (TextUtils.isEmpty(cs)) {
            return true;
        } else {
            // Same rule as the String version, applied to the CharSequence's toString().
            String str = cs.toString().replaceAll(" ", "");
            if (TextUtils.isEmpty(str)) {
                return true;
            } else {
                str = str.replaceAll("\n", "");
                return TextUtils.isEmpty(str);
            }
        }
    }

    /**
     * 判断奇偶数
     */
    public static boolean isOddNumber(int num) {
        // The low bit also works for negatives in two's complement: -3 & 1 is 1, so -3 is odd,
        // while -3 % 2 gives -1.
        return (num & 1) == 1; //使用与运算符;
    }

}
