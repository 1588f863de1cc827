/*
 * Checks that MultipleItemRvAdapter routes both binding and clicks by view type. ChatAdapter maps
 * each string to type 1 or 2 and registers one LabelProvider per type; each provider writes its
 * label, the item and the position into text1 and records the positions it was clicked at. The
 * test lays the adapter out with BaseQuickAdapterTest's helpers, reads every row's text, then
 * clicks rows 1 and 2 and checks that each click reached only its own provider.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** MultipleItemRvAdapter hands each item to the provider registered for its view type. */
@RunWith(RobolectricTestRunner.class)
public class MultipleItemRvAdapterTest {
    static class LabelProvider extends BaseItemProvider<String, BaseViewHolder> {
        final int type;
        final String label;
        /**
         * Positions handed to onClick, in click order; the test compares this list with a
         * one-element list.
         */
        final ArrayList<Integer> clicks = new ArrayList<>();

        LabelProvider(int type, String label) {
            this.type = type;
            this.label = label;
        }

        @Override
        public int viewType() {
            return type;
        }

        @Override
        public int layout() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void convert(BaseViewHolder helper, String data, int position) {
            // For "m-hi" at position 0 with label "msg:" this sets "msg:m-hi@0", so one string
            // shows which provider bound which item at which position.
            helper.setText(android.R.id.text1, label + data + "@" + position);
        }

        @Override
        public void onClick(BaseViewHolder helper, String data, int position) {
            clicks.add(position);
        }
    }

    /** Items starting with "m" are messages (type 1), the rest system notes (type 2). */
    static class ChatAdapter extends MultipleItemRvAdapter<String, BaseViewHolder> {
        final LabelProvider messages = new LabelProvider(1, "msg:");
        final LabelProvider notes = new LabelProvider(2, "note:");

        ChatAdapter() {
            super(new ArrayList<>(Arrays.asList("m-hi", "joined", "m-bye")));
            // Java runs the field initializers after super() returns, so messages and notes are
            // set when this line executes; code running inside the superclass constructor would
            // still see them null.
            finishInitialize();
        }

        @Override
        protected int getViewType(String item) {
            // "m-hi" and "m-bye" give 1 and "joined" gives 2; any item starting with a lowercase m
            // counts as a message.
            return item.startsWith("m") ? 1 : 2;
        }

        @Override
        public void registerItemProvider() {
            mProviderDelegate.registerProvider(messages);
            mProviderDelegate.registerProvider(notes);
        }
    }

    @Test
    public void eachItemGoesToTheProviderOfItsViewType() {
        ChatAdapter adapter = new ChatAdapter();
        RecyclerView list = BaseQuickAdapterTest.layOut(adapter);

        assertEquals("msg:m-hi@0", BaseQuickAdapterTest.text1(list, 0));
        assertEquals("note:joined@1", BaseQuickAdapterTest.text1(list, 1));
        assertEquals("msg:m-bye@2", BaseQuickAdapterTest.text1(list, 2));

        // getChildAt(1) is the row at adapter position 1 only while the list is unscrolled and
        // shows all three rows, which the expected click positions rely on.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // Row 1 ("joined") is a note and row 2 ("m-bye") a message, so each provider receives
        // exactly one click, with its own position.
        assertEquals(Arrays.asList(1), adapter.notes.clicks);
        assertEquals(Arrays.asList(2), adapter.messages.clicks);
    }
}
