/*
 * A custom view that draws a centered label and a thin progress strip along its bottom edge. init
 * reads texts and colors from styled attributes, and onSizeChanged caches the padding and content
 * size that onDraw uses for centering. setProgress drives a percent label and the strip width from
 * outside. The wrapped click listener moves the state from NORMAL to LOADING, then toggles between
 * LOADING and PAUSE, reporting each step to the OnLoadingListener.
 */
package com.elnolor.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.elnolor.library.R;

public class ProgressButton extends View {
	private final static String TAG = ProgressButton.class.getSimpleName();
	private String mStartText, mLoadingText, mPauseText, mCompleteText;
	private Paint bgPaint;
	private TextPaint mTextPaint;
	private float mTextWidth;
	private float mTextHeight;
	private float bgRight;
	/**
	 * Set both by clicks and by setProgress, which can jump straight to LOADING or COMPLETE.
	 */
	private ButtonState buttonState = ButtonState.NORMAL;//按钮状态
	private String showingText = "";
	private int mLoadingColor = Color.GRAY;
	private int max = 100;
	private OnLoadingListener loadingListener;
	private float textSize = 15;

	public ProgressButton(Context context) {
		super(context);
		init(null, 0);
	}

	public ProgressButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs, defStyleAttr);
	}

	private void init(AttributeSet attrs, int defStyleAttr) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(
				attrs, R.styleable.ProgressButton, defStyleAttr, 0);
		mStartText = a.getString(R.styleable.ProgressButton_startText);
		mLoadingText = a.getString(R.styleable.ProgressButton_loadingText);
		mPauseText = a.getString(R.styleable.ProgressButton_pauseText);
		mCompleteText = a.getString(R.styleable.ProgressButton_completeText);
		mLoadingColor = a.getColor(R.styleable.ProgressButton_loadingColor, mLoadingColor);
		// getDimension returns pixels, so the fallback of 15 is raw pixels.
		textSize = a.getDimension(R.styleable.ProgressButton_textSize, textSize);
		a.recycle();
		// Set up the background Paint and a default TextPaint object
		bgPaint = new Paint();
		bgPaint.setColor(mLoadingColor);
		mTextPaint = new TextPaint();
		mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(Color.BLACK);
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		mTextPaint.setTextSize(textSize);
		// Update TextPaint and text measurements from attributes
		showingText = mStartText == null ? "" : mStartText;
		invalidateTextPaintAndMeasurements();
	}

	private void invalidateTextPaintAndMeasurements() {
		// The text is painted in the strip color, replacing the black set in init.
		mTextPaint.setColor(mLoadingColor);
		mTextWidth = mTextPaint.measureText(showingText);
		mTextHeight = mTextPaint.getFontMetrics().bottom;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The strip is 10 pixels tall, from the left edge to bgRight; bgRight stays 0 until
		// setProgress is first called.
		canvas.drawRect(0, getHeight() - 10, bgRight, getHeight(), bgPaint);
		canvas.drawText(showingText,
				paddingLeft + (contentWidth - mTextWidth) / 2,
				paddingTop + (contentHeight + mTextHeight) / 2, mTextPaint);

	}

	int paddingLeft;
	int paddingRight;
	int paddingTop;
	int paddingBottom;

	int contentWidth;
	int contentHeight;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		paddingLeft = getPaddingLeft();
		paddingTop = getPaddingTop();
		paddingRight = getPaddingRight();
		paddingBottom = getPaddingBottom();
		contentWidth = getWidth() - paddingLeft - paddingRight;
		contentHeight = getHeight() - paddingTop - paddingBottom;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setProgress(int progress) {
		// With max 100, a width of 200 and progress 30, the label becomes "30%" and the strip ends
		// at 60. Progress of zero or less, or above max, changes nothing but still redraws.
		// mLoadingText is overwritten here, so resuming from PAUSE shows the last percent.
		if (progress > 0 && progress < max) {//loading
			buttonState = ButtonState.LOADING;
			mLoadingText = (progress * 100) / max + "%";
			bgRight = (progress * getWidth()) / max;
			showingText = mLoadingText;
		} else if (progress == max) {//complete
			buttonState = ButtonState.COMPLETE;
			// On completion the strip turns transparent, so the full-width bar does not show.
			bgPaint.setColor(Color.TRANSPARENT);
			bgRight = getWidth();
			showingText = mCompleteText;
		}
		invalidate();
		invalidateTextPaintAndMeasurements();
	}

	public void setOnLoadingListener(OnLoadingListener listener) {
		loadingListener = listener;
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (buttonState) {
					case NORMAL:
						buttonState = ButtonState.LOADING;
						// setOnLoadingListener must be called before any click, because every
						// branch calls the listener without a null check. The caller's own
						// listener fires only on this first click from NORMAL.
						loadingListener.onLoading(buttonState);
						listener.onClick(ProgressButton.this);
						showingText = mLoadingText;
						break;
					case LOADING:
						buttonState = ButtonState.PAUSE;
						loadingListener.onLoading(buttonState);
						showingText = mPauseText;
						break;
					case PAUSE:
						buttonState = ButtonState.LOADING;
						loadingListener.onLoading(buttonState);
						showingText = mLoadingText;
						break;
					case COMPLETE:
						loadingListener.onLoading(buttonState);
						break;
				}
				invalidateTextPaintAndMeasurements();
				invalidate();
			}
		});
	}

	public enum ButtonState {
		NORMAL, LOADING, PAUSE, COMPLETE
	}

	public interface OnLoadingListener {
		void onLoading(ButtonState state);
	}
}
