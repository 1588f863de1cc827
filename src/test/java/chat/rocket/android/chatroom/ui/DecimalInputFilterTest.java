/*
 * Puts a DecimalInputFilter on a real EditText and types by inserting at the end, so every
 * insertion passes through the filter as typed input would. Each test checks the text left after
 * the filter has accepted, replaced or rejected an insertion.
 */
package chat.rocket.android.chatroom.ui;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The red-packet amount field: at most six digits before the point and one after it. */
@RunWith(RobolectricTestRunner.class)
public class DecimalInputFilterTest {
    private EditText amount;

    @Before
    public void setUp() {
        amount = new EditText(RuntimeEnvironment.getApplication());
        // Six digits are allowed before the point and one after it.
        amount.setFilters(new InputFilter[]{new DecimalInputFilter(6, 1)});
    }

    private void type(String text) {
        amount.getText().insert(amount.getText().length(), text);
    }

    @Test
    public void keepsAmountsWithinTheLimits() {
        type("123456");
        type(".");
        type("5");
        assertEquals("123456.5", amount.getText().toString());
    }

    @Test
    public void dropsASeventhDigitAndASecondDecimal() {
        type("123456");
        // A seventh integer digit is rejected, and the text stays as it was.
        type("7");
        assertEquals("123456", amount.getText().toString());
        // After the one allowed decimal, a further digit is rejected.
        type(".5");
        type("1");
        assertEquals("123456.5", amount.getText().toString());
    }

    @Test
    public void typingOverASelectionReplacesIt() {
        type("123456");
        // Replacing all six digits with one leaves a single digit, which is within the limits.
        amount.getText().replace(0, 6, "7");
        assertEquals("7", amount.getText().toString());
    }

    @Test
    public void aLonePointBecomesZeroPoint() {
        // A point typed into an empty field gets a leading zero.
        type(".");
        assertEquals("0.", amount.getText().toString());
    }
}
