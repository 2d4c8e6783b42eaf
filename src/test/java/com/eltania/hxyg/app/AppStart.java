/*
 * Launcher run as a Robolectric test: it optionally starts MallServer on the mall.data file,
 * creates MainActivity, and lets real time and the main looper advance together for mall.seconds.
 * It then walks the view tree for text and renders the decor view to a bitmap. The static run
 * helper is shared with NewFragmentTest for waiting on replies.
 */
package com.eltania.hxyg.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import mall.MallServer;

// 启动入口（不是测试）：mvn test -Dtest=AppStart 在 Robolectric 下打开 MainActivity，
// 打印屏幕上的文字并把窗口存为 target/start.png。-Dmall.data=none 时不启动商城替身。
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		String data = System.getProperty("mall.data", MallServer.DATA);
		if (!data.equals("none")) {
			MallServer.start(data);
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// mall.seconds is read in seconds and turned into milliseconds; the default 12 gives
		// 12000.
		run(Integer.getInteger("mall.seconds", 12) * 1000);
		View root = activity.getWindow().getDecorView();
		print(root);
		// The decor view must already be laid out so its width and height are nonzero; native
		// graphics mode gives real pixels to draw into.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative path under the working directory; FileOutputStream throws if the target folder
		// does not exist.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MallServer.stop();
	}

	// 真实时间与主线程的时钟一同前进，让应答与倒计时到来
	public static void run(long millis) throws InterruptedException {
		// Sleeping lets background HTTP threads deliver replies, and idling the looper by the same
		// 20 ms runs the posted callbacks and timers. Example: run(300) is about 15 rounds.
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	private static void print(View view) {
		// Hidden and zero-height subtrees are skipped, so only text that is laid out on screen is
		// printed.
		if (view.getVisibility() != View.VISIBLE || view.getHeight() == 0) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
