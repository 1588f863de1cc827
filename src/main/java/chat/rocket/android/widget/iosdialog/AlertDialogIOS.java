/*
 * Builds an iOS-style alert card once in builder and keeps references to its title, message,
 * buttons and button divider, so the setters can change them afterwards. builder must run first,
 * because every setter and show use fields that only builder assigns. The title starts hidden and
 * appears only for non-empty text. The negative button and the vertical divider stay hidden until
 * setNegativeButton reveals both. The positive button is visible from builder on;
 * setPositiveButton gives it its text and click action.
 */
package chat.rocket.android.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import chat.rocket.android.R;

/**
 * An iOS-style alert: a white rounded card with an optional title, a message, and one or two
 * buttons side by side (negative on the left, positive on the right). Each button closes the
 * dialog, then calls its listener. Use: {@code new AlertDialogIOS(ctx).builder().setTitle(..)
 * .setMsg(..).setPositiveButton(text, listener).show()}.
 */
public class AlertDialogIOS {

    private final Context context;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private View buttonDivider;
    private TextView negativeButton;
    private TextView positiveButton;

    public AlertDialogIOS(Context context) {
        this.context = context;
    }

    /** Builds the dialog's views; call it first. */
    public AlertDialogIOS builder() {
        Resources res = context.getResources();
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.ios_dialog_background));
        background.setCornerRadius(res.getDimension(R.dimen.ios_dialog_corner_radius));
        card.setBackground(background);

        int padding = res.getDimensionPixelSize(R.dimen.ios_dialog_padding);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.ios_dialog_title));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.ios_dialog_title_text_size));
        // No bottom padding, so the title sits directly above the message, which has its own top
        // padding.
        title.setPadding(padding, padding, padding, 0);
        // Hidden until setTitle is given non-empty text.
        title.setVisibility(View.GONE);
        card.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        msg = new TextView(context);
        msg.setGravity(Gravity.CENTER);
        msg.setTextColor(ContextCompat.getColor(context, R.color.ios_dialog_message));
        msg.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.ios_dialog_message_text_size));
        msg.setPadding(padding, padding, padding, padding);
        card.addView(msg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // One line thickness serves as both the horizontal divider's height and the vertical
        // divider's width.
        int line = res.getDimensionPixelSize(R.dimen.ios_dialog_line);
        View divider = new View(context);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.ios_dialog_divider));
        card.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int buttonHeight = res.getDimensionPixelSize(R.dimen.ios_dialog_button_height);
        negativeButton = newButton(R.color.ios_dialog_negative);
        positiveButton = newButton(R.color.ios_dialog_positive);
        positiveButton.setTypeface(Typeface.DEFAULT_BOLD);
        buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.ios_dialog_divider));
        // Zero width with weight 1 splits the row equally between the two buttons. While the
        // negative button is GONE it takes no space, so the positive button fills the row.
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(line, buttonHeight));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, buttonHeight, 1));
        card.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight));
        // A new alert therefore shows only the positive button, until setNegativeButton is called.
        negativeButton.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The card's width and the window's width both come from the same ios_dialog_width
        // dimension, with the height wrapping the content.
        dialog.setContentView(card, new ViewGroup.LayoutParams(
                res.getDimensionPixelSize(R.dimen.ios_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(res.getDimensionPixelSize(R.dimen.ios_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    private TextView newButton(int colorRes) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(ContextCompat.getColor(context, colorRes));
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.ios_dialog_button_text_size));
        // Each button gets the same ios_dialog_button background resource.
        button.setBackgroundResource(R.drawable.ios_dialog_button);
        return button;
    }

    public AlertDialogIOS setTitle(String text) {
        title.setText(text);
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the title.
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogIOS setMsg(String text) {
        // The message view stays visible and keeps its padding even when the text is empty.
        msg.setText(text);
        return this;
    }

    public AlertDialogIOS setPositiveButton(String text, final View.OnClickListener listener) {
        positiveButton.setText(text);
        // The dialog is dismissed first, then the listener gets the clicked view; a null listener
        // only dismisses.
        positiveButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public AlertDialogIOS setNegativeButton(String text, final View.OnClickListener listener) {
        negativeButton.setText(text);
        // The divider is shown together with the negative button, so the vertical line appears
        // only when there are two buttons.
        negativeButton.setVisibility(View.VISIBLE);
        buttonDivider.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
