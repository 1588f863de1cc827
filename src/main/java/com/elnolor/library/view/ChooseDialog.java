/*
 * A dialog pinned to the screen bottom offering two caller-labelled choices plus cancel. Picking a
 * choice dismisses the dialog, then calls the matching ChooseListener method; cancel only
 * dismisses.
 */
package com.elnolor.library.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.elnolor.library.R;

public class ChooseDialog extends Dialog {
	private ChooseListener mListener;

	private Button mBntOne;

	private Button mBntTwo;

	private Button mCancel;

	public ChooseDialog(Context context, ChooseListener listener,
                        String str1, String str2) {
		super(context, R.style.style_dialog);
		// Must run before initView, because findViewById looks up the three buttons in this layout
		// and would return null without it.
		setContentView(R.layout.dialoglayout);
		mListener = listener;
		initView(str1, str2);
	}

	@SuppressWarnings("deprecation")
	private void initView(String str1, String str2) {
		mBntOne = (Button) findViewById(R.id.btn_selectphoto);
		mBntTwo = (Button) findViewById(R.id.btn_makeaphoto);
		mCancel = (Button) findViewById(R.id.btn_photocancel);
		// 设置
		mBntOne.setText(str1);
		mBntTwo.setText(str2);
		// Show at the bottom of the screen, full width
		Window w = getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		w.setGravity(Gravity.BOTTOM);
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		mCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
		mBntOne.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				// Dismiss runs first, so the callback fires while the dialog is already closing;
				// the listener given to the constructor must not be null.
				mListener.chooseOne();
			}
		});
		mBntTwo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				mListener.chooseTwo();
			}
		});

	}

	/**
	 * Reports which of the two labelled buttons was picked; cancel reports nothing.
	 */
	public interface ChooseListener {
		public void chooseOne();

		public void chooseTwo();
	}

}
