/*
 * Switches a view between VISIBLE and GONE with no animation; a hidden view takes no layout space.
 */
package com.eltania.hxyg.app.util;

import android.view.View;

public class AnimationUtil {

	// 显示或隐藏空数据/无网络视图
	public static void toggleEmptyView(View view, boolean show) {
		toggleView(view, show);
	}

	public static void toggleView(View view, boolean show) {
		view.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
