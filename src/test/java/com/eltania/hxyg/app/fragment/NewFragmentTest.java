/*
 * Robolectric tests of the home fragment against MallServer. Each test starts the server on the
 * built-in data or on a temporary tab-separated file, opens MainActivity, and then waits in real
 * time through waitFor and AppStart.run. Checks read the XListView header and footer, the grid,
 * the number of goods the grid adapter holds, and the activities started. stopServer shuts the
 * server down after every test.
 */
package com.eltania.hxyg.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltania.hxyg.app.AppStart;
import com.eltania.hxyg.app.MainActivity;
import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.ShopDetailsActivity;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.activity.newest.adapter.NewAdapter;
import com.eltania.hxyg.app.activity.newest.adapter.NewGridAdapter;
import com.eltania.hxyg.app.dialog.LoadingDialog;
import com.eltania.hxyg.app.widget.xlistview.XListView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import mall.MallServer;

@RunWith(RobolectricTestRunner.class)
public class NewFragmentTest {

	private MainActivity activity;
	private View root;

	@After
	public void stopServer() {
		// Runs even when a test fails, so the next test can start its own server.
		MallServer.stop();
	}

	// 以给定的数据文件启动替身（null 时不启动），再打开首页
	private void open(String data) throws Exception {
		if (data != null) {
			MallServer.start(data);
		}
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The fragment's own view, because MainActivity places it directly in
		// android.R.id.content.
		root = activity.getFragmentManager().findFragmentById(android.R.id.content).getView();
	}

	private static String data(String... rows) throws Exception {
		File data = File.createTempFile("goods", ".tsv");
		data.deleteOnExit();
		// A header line of id, title, at and tishi, then one line per good; with no rows only the
		// header line is written.
		Files.write(data.toPath(), ("id\ttitle\tat\ttishi\n" + String.join("\n", rows)).getBytes("UTF-8"));
		return data.getPath();
	}

	private static String[] goods(int n) {
		String[] rows = new String[n];
		for (int i = 0; i < n; i++) {
			// For i = 0 the row is 1, 商品1, -60 and an empty hint, separated by tabs.
			rows[i] = (i + 1) + "\t商品" + (i + 1) + "\t-60\t";
		}
		return rows;
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 300 rounds of 50 ms, about 15 s, before the final assert fails.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			AppStart.run(50);
		}
		assertTrue(done.getAsBoolean());
	}

	private int held() {
		// Unwraps the header/footer wrapper to reach the grid adapter's mAdapter; null means
		// nothing has loaded yet.
		NewAdapter grid = ((NewGridAdapter) ((HeaderViewListAdapter) list().getAdapter()).getWrappedAdapter()).mAdapter;
		return grid == null ? 0 : grid.getCount();
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private XListView list() {
		return (XListView) root.findViewById(R.id.xlistview);
	}

	private TextView footer() {
		// The footer is the last adapter item; its view is the box whose first child is the label.
		return (TextView) ((ViewGroup) list().getAdapter().getView(list().getAdapter().getCount() - 1, null, list()))
				.getChildAt(0);
	}

	// 手指从 fromY 分十步移到 toY 后松开
	private void drag(float fromY, float toY) {
		// Ten MOVE steps follow; drag(10, 400) moves 39 px per step, 390 px in total, which after
		// the 1.8 damping opens about 216 px of header.
		list().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			list().dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
		}
		list().dispatchTouchEvent(MotionEvent.obtain(0, 110, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void openShowsTitleThenFirstPageAfterLoading() throws Exception {
		open(MallServer.DATA);
		assertEquals("最新揭晓", text(root, R.id.nav_title));
		assertEquals(View.INVISIBLE, root.findViewById(R.id.rightBtn).getVisibility());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof LoadingDialog);
		waitFor(() -> held() == 10);
		assertTrue(shadowOf(loading).hasBeenDismissed());
		// Ten goods are held and more remain, so the footer offers more.
		assertEquals("查看更多", footer().getText().toString());
	}

	@Test
	public void cellsShowCountdownAnnouncedAndHint() throws Exception {
		open(MallServer.DATA);
		waitFor(() -> held() == 10);
		AppStart.run(300);
		GridView grid = (GridView) root.findViewById(R.id.new_gridView);
		// Cells 0, 1 and 3 of the built-in data: one counting down, one with the second mark, and
		// one announced.
		View counting = grid.getChildAt(0), tenYuan = grid.getChildAt(1), announced = grid.getChildAt(3);
		waitFor(() -> ((ImageView) counting.findViewById(R.id.shop_item_img)).getDrawable() != null);
		// About 30 to 49 s left, shown as minutes:seconds:hundredths.
		assertTrue(text(counting, R.id.tvtvtv).matches("00:[34]\\d:\\d\\d"));
		assertEquals(View.GONE, counting.findViewById(R.id.layout_prize_yes).getVisibility());
		assertEquals(View.VISIBLE, counting.findViewById(R.id.classify_list_item_img_mark).getVisibility());
		assertEquals(View.GONE, counting.findViewById(R.id.classify_list_item_img_mark2).getVisibility());
		assertEquals(View.GONE, tenYuan.findViewById(R.id.classify_list_item_img_mark).getVisibility());
		assertEquals(View.VISIBLE, tenYuan.findViewById(R.id.classify_list_item_img_mark2).getVisibility());
		assertEquals(View.VISIBLE, announced.findViewById(R.id.layout_prize_yes).getVisibility());
		assertEquals(Arrays.asList("5", "王小明", "35", "10000123"),
				Arrays.asList(text(announced, R.id.shop_item_qihao), text(announced, R.id.shop_item_name),
						text(announced, R.id.shop_item_PseNum), text(announced, R.id.shop_item_luckNum)));
		// Matches the yyyy-MM-dd HH:mm:ss.SSS pattern that DateTimeUtil.getEndTime produces.
		assertTrue(text(announced, R.id.shop_item_endTime).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3}"));
		assertEquals("开奖时间待定", text(grid.getChildAt(6), R.id.tvtvtv));
	}

	@Test
	public void pullDownReloadsFirstPageAndClosesHeader() throws Exception {
		// 14 goods: a first page of 10, then 4 more.
		open(data(goods(14)));
		waitFor(() -> held() == 10);
		footer().performClick();
		waitFor(() -> held() == 14);
		// Pulling down while 14 are held must refresh back to the first page of 10.
		drag(10, 400);
		TextView header = (TextView) ((ViewGroup) list().getChildAt(0)).getChildAt(0);
		assertEquals("正在刷新…", header.getText().toString());
		waitFor(() -> held() == 10);
		assertEquals("下拉刷新", header.getText().toString());
		// stopRefresh has collapsed the header to zero height.
		assertEquals(0, header.getLayoutParams().height);
	}

	@Test
	public void loadMoreByTapAndPullUpUntilAllHeld() throws Exception {
		open(data(goods(25)));
		waitFor(() -> held() == 10);
		footer().performClick();
		// The footer text changes on the tap itself, before any reply arrives.
		assertEquals("正在加载…", footer().getText().toString());
		waitFor(() -> held() == 20);
		assertEquals("查看更多", footer().getText().toString());
		for (int i = 0; i < 10; i++) {
			// Scrolls to the last row so the upward drag counts as a pull-up.
			list().scrollListBy(400);
		}
		AppStart.run(200);
		// An upward drag of 300 px is past the 60 dp threshold, so it loads the last 5.
		drag(400, 100);
		waitFor(() -> held() == 25);
		assertEquals("已经到底了", footer().getText().toString());
		footer().performClick();
		// With every good held, another tap changes nothing.
		assertEquals("已经到底了", footer().getText().toString());
	}

	@Test
	public void noGoodsShowsEmptyViewWhoseButtonOpensHome() throws Exception {
		// A file with the header line only, so the server has no goods.
		open(data());
		View empty = root.findViewById(R.id.contanierEmpty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂时没有该类商品", text(root, R.id.view_empty_txt_1));
		root.findViewById(R.id.view_empty_btn_goShopping).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void serverAwayShowsNoInternetAndRetryLoadsGoods() throws Exception {
		// No server, so requests fail and the no-network view appears.
		open(null);
		View noInternet = root.findViewById(R.id.contanierNoInternet);
		waitFor(() -> noInternet.getVisibility() == View.VISIBLE);
		MallServer.start(MallServer.DATA);
		// The server is now up, and the retry control must load the first page.
		root.findViewById(R.id.view_NoInternet_txt_goingSeting).performClick();
		waitFor(() -> held() == 10);
		assertEquals(View.GONE, noInternet.getVisibility());
	}

	@Test
	public void countdownAtZeroReloadsAndShowsAnnounced() throws Exception {
		// A single good with at 2; its cell starts unannounced and must turn announced without any
		// user action.
		open(data("1\t快开\t2\t"));
		waitFor(() -> held() == 1);
		GridView grid = (GridView) root.findViewById(R.id.new_gridView);
		assertEquals(View.GONE, grid.getChildAt(0).findViewById(R.id.layout_prize_yes).getVisibility());
		waitFor(() -> ((GridView) root.findViewById(R.id.new_gridView)).getChildAt(0)
				.findViewById(R.id.layout_prize_yes).getVisibility() == View.VISIBLE);
	}

	@Test
	public void tapOnGoodOpensDetailsWithItsTitle() throws Exception {
		open(MallServer.DATA);
		waitFor(() -> held() == 10);
		GridView grid = (GridView) root.findViewById(R.id.new_gridView);
		// Grid position 3 of the built-in data is the good with id 104.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShopDetailsActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("104", intent.getStringExtra("SHOP_ID"));
		assertEquals("戴森吹风机", details(intent));
		// Position 1 of the outer list, just after the header, must start details for id 101.
		list().performItemClick(null, 1, 0);
		assertEquals("101", shadowOf(activity).getNextStartedActivity().getStringExtra("SHOP_ID"));
		// For an unknown id the details screen shows the server's msg instead of a title.
		assertEquals("商品不存在", details(intent.putExtra("SHOP_ID", "999")));
	}

	private String details(Intent intent) throws InterruptedException {
		// Builds a new details activity from the intent each time and waits until its title is
		// filled.
		ShopDetailsActivity details = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup().get();
		TextView title = (TextView) ((FrameLayout) details.findViewById(android.R.id.content)).getChildAt(0);
		waitFor(() -> title.length() > 0);
		return title.getText().toString();
	}

	@Test
	public void loadDataReloadsLastPage() throws Exception {
		open(data(goods(25)));
		waitFor(() -> held() == 10);
		footer().performClick();
		waitFor(() -> held() == 20);
		NewFragment fragment = (NewFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
		// After two pages, LoadData must reload both, so 20 are still held, not 10.
		fragment.LoadData();
		// Allows 1.5 s for the reload to arrive before counting.
		AppStart.run(1500);
		assertEquals(20, held());
	}

	@Test
	public void countdownTextIsMinutesSecondsHundredths() {
		NewBean bean = new Gson().fromJson("{\"type\":\"0\",\"waittime\":\"125\"}", NewBean.class);
		// The adapter is used on its own, with no list and no server.
		NewAdapter adapter = new NewAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(bean));
		View cell = adapter.getView(0, null, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(text(cell, R.id.tvtvtv).matches("02:0[45]:\\d\\d"));
		// 125 s less 64.5 s leaves about 60.5 s, which reads 01:00 with hundredths in the 40s or
		// 50s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(64_500));
		assertTrue(text(cell, R.id.tvtvtv).matches("01:00:[45]\\d"));
	}
}
