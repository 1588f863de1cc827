/*
 * Builds an action sheet in two steps: builder creates the view tree and the Dialog once, and show
 * fills in the item rows. addSheetItem only records items in a list, so the items present when
 * show runs are the ones displayed. builder must run before setCancelable,
 * setCanceledOnTouchOutside or show, because those use the dialog and itemsBlock fields that
 * builder assigns. The click listeners read the dialog field when they fire, so they dismiss the
 * same Dialog that show opened.
 */
package chat.rocket.android.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import chat.rocket.android.R;

/**
 * An iOS-style action sheet at the bottom of the screen: a rounded block of items, one under the
 * other, and a separate "Cancel" block below it. Tapping an item closes the sheet, then calls the
 * item's listener with the item's index (0 for the first item added). Use: {@code new
 * ActionSheetDialog(ctx).builder().addSheetItem(text, SheetItemColor.Blue, listener).show()}.
 */
public class ActionSheetDialog {

    /** Text colour of an item. */
    public enum SheetItemColor {
        /**
         * Each constant carries a colour resource id, which show passes to newItemView as the text
         * colour.
         */
        Blue(R.color.action_sheet_blue), Red(R.color.action_sheet_red);

        private final int colorRes;

        SheetItemColor(int colorRes) {
            this.colorRes = colorRes;
        }
    }

    /**
     * which is the item's position in the order addSheetItem was called, starting at 0.
     */
    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Holds one addSheetItem call until show turns it into a row.
     */
    private static final class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    /**
     * Null until builder runs.
     */
    private Dialog dialog;
    /**
     * Created empty by builder; show clears and refills it with rows and dividers.
     */
    private LinearLayout itemsBlock;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Builds the dialog; call it first. */
    public ActionSheetDialog builder() {
        Resources res = context.getResources();
        int margin = res.getDimensionPixelSize(R.dimen.action_sheet_margin);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The root has margin on the left, right and bottom but none on top, so the sheet sits
        // inset above the bottom edge of the screen.
        root.setPadding(margin, 0, margin, margin);

        itemsBlock = new LinearLayout(context);
        itemsBlock.setOrientation(LinearLayout.VERTICAL);
        // roundedBackground returns a new drawable on each call, so the items block and Cancel
        // each get their own.
        itemsBlock.setBackground(roundedBackground());
        root.addView(itemsBlock, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = newItemView(context.getString(R.string.action_sheet_cancel), R.color.action_sheet_blue);
        cancel.setBackground(roundedBackground());
        // Cancel only dismisses and calls no listener. The lambda reads the dialog field at click
        // time, after it has been assigned further down.
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, res.getDimensionPixelSize(R.dimen.action_sheet_item_height));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the two rounded blocks visible. Bottom
            // gravity with full width docks the sheet at the bottom of the screen.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private GradientDrawable roundedBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.ios_dialog_background));
        background.setCornerRadius(context.getResources().getDimension(R.dimen.ios_dialog_corner_radius));
        return background;
    }

    private TextView newItemView(String text, int colorRes) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ios_dialog_button_text_size));
        return view;
    }

    public ActionSheetDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // A null colour falls back to Blue, so show can always read colorRes.
        items.add(new SheetItem(name, color == null ? SheetItemColor.Blue : color, listener));
        return this;
    }

    public void show() {
        Resources res = context.getResources();
        // Clearing first keeps a second show from adding every row again.
        itemsBlock.removeAllViews();
        int itemHeight = res.getDimensionPixelSize(R.dimen.action_sheet_item_height);
        int line = res.getDimensionPixelSize(R.dimen.ios_dialog_line);
        for (int i = 0; i < items.size(); i++) {
            final int which = i;
            final SheetItem item = items.get(i);
            // A divider goes before every row except the first, so n items give 2n−1 children. For
            // example, 3 items give item, divider, item, divider, item.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(ContextCompat.getColor(context, R.color.ios_dialog_divider));
                itemsBlock.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line));
            }
            TextView view = newItemView(item.name, item.color.colorRes);
            view.setBackgroundResource(R.drawable.ios_dialog_button);
            // The sheet is dismissed before the item's listener runs, and a null listener only
            // dismisses.
            view.setOnClickListener(v -> {
                dialog.dismiss();
                if (item.listener != null) {
                    item.listener.onClick(which);
                }
            });
            itemsBlock.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        // With no items the block is GONE, leaving only Cancel.
        itemsBlock.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        dialog.show();
    }
}
