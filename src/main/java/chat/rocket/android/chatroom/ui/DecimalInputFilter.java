/*
 * Limits an editable field to a decimal number with bounded integer and fractional digit counts.
 * For each edit it builds the text that would result and tests that text against a pattern.
 */
package chat.rocket.android.chatroom.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {
    Pattern mPattern;

    public DecimalInputFilter(int digots, int decimals) {
        // With digots 6 and decimals 2, "123456.78", "12." and "" match, but "1234567" and "1.234"
        // do not. The {0,n}+ quantifier is possessive, so the regex does not backtrack.
        mPattern = Pattern.compile(String.format("[0-9]{0,%d}+(\\.[0-9]{0,%d})?", digots, decimals));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (".".equals(source) && "".equals(dest.toString())) {
            return "0.";
        }

        //新内容 ＝ 原内容 + 新引入的内容
        StringBuilder sb = new StringBuilder(dest);
        //插入新内容
        if ("".equals(source)) {
            //删除时，source = ""
            sb.replace(dstart, dend, "");
        } else {
            // Only source[start, end) is the new text. It replaces dest[dstart, dend), a span that
            // is empty for a plain insertion.
            sb.replace(dstart, dend, source.subSequence(start, end).toString());
        }

        Matcher matcher = mPattern.matcher(sb.toString());
        if (!matcher.matches()) {
            // Returning "" drops the edit. Returning null tells Android to accept the source text
            // as typed.
            return "";
        }

        return null;
    }
}
