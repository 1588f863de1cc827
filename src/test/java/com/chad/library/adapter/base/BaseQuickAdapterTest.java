/*
 * Puts a BaseQuickAdapter subclass into a laid-out RecyclerView and checks both how rows are bound
 * and how clicks are routed. NamesAdapter binds each name to text1 in convert and registers text2
 * as a child-click target. layOut gives the list a layout manager and an exact 480 by 800 size so
 * that all three rows are created. The test then clicks a whole row and a text2 view and reads the
 * positions the listeners received.
 */
package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** A BaseQuickAdapter in a RecyclerView: rows bound by convert, clicks reported by data position. */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {
    /** simple_list_item_2 holds two TextViews, text1 and text2; text2 is made a child-click target. */
    static class NamesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        NamesAdapter() {
            super(android.R.layout.simple_list_item_2, new ArrayList<>(Arrays.asList("ann", "bob", "cy")));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }
    }

    /**
     * The list has no window, so measure and layout are done by hand, and without them no rows
     * would be attached.
     */
    static RecyclerView layOut(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    static String text1(RecyclerView list, int row) {
        // Treats the child index as the data position, which holds here because all rows fit
        // without scrolling and no header is added.
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void rowsAreInflatedAndBoundAndClicksReachTheListeners() {
        NamesAdapter adapter = new NamesAdapter();
        // One-element arrays let the lambdas store results the test can read afterwards, since
        // captured locals must be effectively final.
        int[] clicked = {-1};
        int[] childClicked = {-1};
        View[] childView = {null};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            childClicked[0] = position;
            childView[0] = view;
        });
        RecyclerView list = layOut(adapter);

        assertEquals(3, list.getChildCount());
        assertEquals("ann", text1(list, 0));
        assertEquals("bob", text1(list, 1));
        assertEquals("cy", text1(list, 2));

        list.getChildAt(1).performClick();
        assertEquals(1, clicked[0]);

        View text2 = list.getChildAt(2).findViewById(android.R.id.text2);
        // Clicking text2 goes to the child listener, which receives the row's position and the
        // clicked view itself.
        text2.performClick();
        assertEquals(2, childClicked[0]);
        assertSame(text2, childView[0]);
        // The item listener still holds 1, which shows that the child click was not also reported
        // as a row click.
        assertEquals(1, clicked[0]);
    }
}
