/*
 * Declares the callbacks an activity base class implements, from layout binding and parameter
 * setup through views, listeners, business logic, resume and teardown.
 */
package com.elnolor.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseActivity {
	
	/** Activity的启动效果标记 */
	public static final String ANIMATION_TYPE = "AnimationType";
	/**
	 * Values meant to be stored under the ANIMATION_TYPE key to pick the launch effect.
	 */
	public static final int NONE = 0;
	public static final int LEFT_RIGHT = 1;
	public static final int TOP_BOTTOM = 2;
	public static final int FADE_IN_OUT = 3;
	
	/** 提供Activity的配置方式 */

	public int bindLayout();

	public void initParams(Bundle parms);

	public void initView(View view);

	public void initListener();

	public void doBusiness(Context mContext);

	public void resume();

	public void destroy();

}
