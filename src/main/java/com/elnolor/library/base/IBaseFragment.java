/*
 * Declares the setup and teardown callbacks a fragment base class implements: layout, arguments,
 * views, listeners, business logic and destroy.
 */
package com.elnolor.library.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface IBaseFragment {
	
	public int bindLayout();

	public void initParms(Bundle parms);

	public void initView(View view);

	public void initListener();

	public void doBusiness(Context mContext);

	public void destroy();

}
