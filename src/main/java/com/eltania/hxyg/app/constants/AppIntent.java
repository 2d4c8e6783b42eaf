/*
 * Builds the explicit intent for ShopDetailsActivity; the caller must add the SHOP_ID string
 * extra, which that screen reads in onCreate.
 */
package com.eltania.hxyg.app.constants;

import android.content.Context;
import android.content.Intent;

import com.eltania.hxyg.app.activity.ShopDetailsActivity;

public class AppIntent {

	// 商品详情页，调用方放入 SHOP_ID
	public static Intent getShopDetailsActivity(Context context) {
		return new Intent(context, ShopDetailsActivity.class);
	}
}
