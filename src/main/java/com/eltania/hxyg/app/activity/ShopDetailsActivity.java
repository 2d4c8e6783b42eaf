/*
 * Shows one TextView, opens a loading dialog and requests the product named by the SHOP_ID extra.
 * When the JSON reply arrives it writes data.title on code 200, or the server's msg otherwise.
 * Calling super in the callback closes the dialog.
 */
package com.eltania.hxyg.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.eltania.hxyg.app.dialog.LoadingDialog;
import com.eltania.hxyg.app.net.AsyncHttpClientUtil;
import com.eltania.hxyg.app.net.DefaultAsyncCallback;

import org.json.JSONException;
import org.json.JSONObject;

//商品详情：显示商品名，id 不存在时显示服务器的提示
public class ShopDetailsActivity extends Activity {

	private TextView mTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTitle = new TextView(this);
		setContentView(mTitle);
		LoadingDialog loadingDlg = new LoadingDialog(this);
		loadingDlg.show();
		// getStringExtra gives null when the caller left out SHOP_ID; the four nulls are passed to
		// loadShopDetails as they are.
		AsyncHttpClientUtil.getInstance(this).loadShopDetails(getIntent().getStringExtra("SHOP_ID"), null, null, null,
				null, new DefaultAsyncCallback(this, loadingDlg) {
					@Override
					public void onSuccess(String result) {
						// Runs before parsing so the dialog closes even when the reply is not
						// valid JSON.
						super.onSuccess(result);
						try {
							JSONObject json = new JSONObject(result);
							// A missing code, data or title key throws JSONException into the
							// catch below.
							if (json.getInt("code") == 200) {
								mTitle.setText(json.getJSONObject("data").getString("title"));
							} else {
								mTitle.setText(json.getString("msg"));
							}
						} catch (JSONException e) {
							// A malformed reply is only logged, and the view stays blank.
							e.printStackTrace();
						}
					}
				});
	}
}
