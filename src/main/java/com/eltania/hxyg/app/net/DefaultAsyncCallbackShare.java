/*
 * Subclass that adds nothing, so it acts exactly as DefaultAsyncCallback and closes the given
 * dialog on success or failure.
 */
package com.eltania.hxyg.app.net;

import android.content.Context;

import com.eltania.hxyg.app.dialog.LoadingDialog;

//与 DefaultAsyncCallback 相同的回调，供分享等接口使用
public class DefaultAsyncCallbackShare extends DefaultAsyncCallback {

	public DefaultAsyncCallbackShare(Context context, LoadingDialog loadingDialog) {
		super(context, loadingDialog);
	}
}
