/*
 * Turns the HTTP library's text response handler into two simpler hooks, onSuccess(result) and
 * onFail(status, result), and either one closes the loading dialog. Overrides must call super to
 * keep that dismissal; onFail also logs the status and body through OurSystem.
 */
package com.eltania.hxyg.app.net;

import android.content.Context;

import com.loopj.android.http.TextHttpResponseHandler;
import com.eltania.hxyg.app.dialog.LoadingDialog;
import com.eltania.hxyg.app.util.OurSystem;

import cz.msebera.android.httpclient.Header;

//请求回调：调用方重写 onSuccess/onFail 并调用 super，返回后关闭加载框
public class DefaultAsyncCallback extends TextHttpResponseHandler {

	private LoadingDialog mLoadingDialog;

	/**
	 * The context is not kept. The dialog may be null, and then nothing is dismissed.
	 */
	public DefaultAsyncCallback(Context context, LoadingDialog loadingDialog) {
		mLoadingDialog = loadingDialog;
	}

	public void onSuccess(String result) {
		dismiss();
	}

	public void onFail(int statusCode, String result) {
		OurSystem.out("请求失败：" + statusCode + " " + result);
		dismiss();
	}

	private void dismiss() {
		// The isShowing check makes a late reply harmless when the dialog is already closed or was
		// never shown.
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		onSuccess(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Only the status and body are passed on; the throwable is dropped.
		onFail(statusCode, responseString);
	}
}
