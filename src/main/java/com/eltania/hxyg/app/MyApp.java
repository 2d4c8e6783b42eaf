/*
 * Application object that keeps the login uid and code as process-wide statics and initialises the
 * shared ImageLoader before any screen shows images.
 */
package com.eltania.hxyg.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApp extends Application {

	// 登录后由服务器返回，未登录时为 null
	public static String uid;
	public static String code;

	@Override
	public void onCreate() {
		super.onCreate();
		// 各适配器都用 ImageLoader 显示图片，须先初始化
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
