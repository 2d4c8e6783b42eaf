/*
 * Dialog whose whole content is a ProgressBar; DefaultAsyncCallback dismisses it when the request
 * it guards succeeds or fails.
 */
package com.eltania.hxyg.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

//加载中对话框，请求返回后关闭
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ProgressBar(getContext()));
	}
}
