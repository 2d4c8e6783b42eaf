/*
 * Robolectric tests for NewAutoListAdapter and TimeTextView. bind() parses three goods of types 0,
 * 1 and 2 with Gson, shows them in a plain ListView, and idles the looper one second so the rows
 * are laid out and the countdown has ticked. Row checks read child views by position. The
 * countdown tests put a lone TimeTextView in the window and drive it with the looper clock.
 */
package com.eltania.hxyg.app.activity.newest.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.activity.newest.TimeTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewAutoListAdapterTest {

	/**
	 * Lenient JSON with single quotes, which Gson accepts. Row 0 counts down 125 s, row 1 is
	 * announced with a fractional unix time, and row 2 has only a hint.
	 */
	private static final String GOODS = "[{id:'1',type:'0',qishu:'3',title:'手机',canyurenshu:'5999',waittime:'125',xiangou:'1',thumb:''},"
			+ "{id:'2',type:'1',qishu:'5',title:'电视',canyurenshu:'2999',xiangou:'0',username:'李四',gonumber:'8',"
			+ "jiexiao_time:'1481270400.123',img:'',thumb:''},"
			+ "{id:'3',type:'2',qishu:'7',title:'耳机',canyurenshu:'399',xiangou:'0',tishi:'即将开奖',thumb:''}]";

	private Activity activity;
	private ListView listView;
	private List<NewBean> goods;
	private NewAutoListAdapter adapter;
	/**
	 * Positions passed to onCenter, in call order.
	 */
	private final List<Integer> centered = new ArrayList<>();

	@Before
	public void bind() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		goods = new Gson().fromJson(GOODS, new TypeToken<List<NewBean>>() {
		}.getType());
		adapter = new NewAutoListAdapter(activity, goods);
		adapter.setOnNewAutoListener(new NewAutoListAdapter.OnNewAutoListener() {
			@Override
			public void onCenter(int position) {
				centered.add(position);
			}
		});
		listView = new ListView(activity);
		listView.setAdapter(adapter);
		activity.setContentView(listView);
		// Lets layout run and the first row's countdown advance one second before any check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
	}

	private String text(int row, int id) {
		// getChildAt counts visible children; they match adapter positions here because the list
		// starts at the top.
		return ((TextView) listView.getChildAt(row).findViewById(id)).getText().toString();
	}

	private View view(int row, int id) {
		return listView.getChildAt(row).findViewById(id);
	}

	@Test
	public void rowsShowCountdownAnnouncedAndHint() {
		assertEquals("(第3期)手机", text(0, R.id.tv_new_title));
		assertEquals("价值：￥5999", text(0, R.id.tv_new_jinxingzhong_value));
		assertEquals(View.VISIBLE, view(0, R.id.iv_shop_icon_jijiangjiexiao).getVisibility());
		assertEquals(R.drawable.icon_show_type,
				shadowOf(view(0, R.id.iv_shop_icon_jijiangjiexiao).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.icon_mark2, shadowOf(view(0, R.id.iv_shop_icon_type).getBackground()).getCreatedFromResId());
		TimeTextView countdown = (TimeTextView) view(0, R.id.tv_new_daojishi);
		assertTrue(countdown.isRun());
		// 125 s would read 02:05:00; after bind's second the text must be at 02:04 or 02:03.
		assertTrue(countdown.getText().toString().matches("02:0[34]:\\d\\d"));
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Expected width is the screen width less 30 dp, times 9/32: 480 px at density 1.5 gives
		// (480 - 45) * 9 / 32 = 122 with integer division.
		assertEquals((metrics.widthPixels - Math.round(30 * metrics.density)) * 9 / 32,
				view(0, R.id.bg_jinxingshi_image).getLayoutParams().width);

		assertEquals(View.GONE, view(1, R.id.ll_daojishi).getVisibility());
		assertEquals("李四", text(1, R.id.tv_new_getter_name));
		assertEquals("8", text(1, R.id.tv_new_canyucishu));
		assertEquals("(第5期)电视", text(1, R.id.tv_new_yijiexiao_title));
		assertEquals("价值：￥2999", text(1, R.id.tv_new_yijiexiao_value));
		// 1481270400 is a whole minute, so the seconds are always 00; the regex fixes only the
		// month, since the day and hour follow the default time zone.
		assertTrue(text(1, R.id.tv_new_yijiexiao_time).matches("揭晓时间：2016-12-\\d\\d \\d\\d:\\d\\d:00"));
		assertEquals(R.drawable.icon_head,
				shadowOf(((ImageView) view(1, R.id.riv_new_head)).getDrawable()).getCreatedFromResId());

		assertEquals("即将开奖", text(2, R.id.tv_daojishi_tishi));
		assertEquals(View.GONE, view(2, R.id.tv_new_daojishi).getVisibility());
		// Hint rows get a transparent type mark: a ColorDrawable of colour 0.
		assertEquals(0, ((ColorDrawable) view(2, R.id.iv_shop_icon_type).getBackground()).getColor());
	}

	// 正在倒计时的一行换成另一件进行中的商品，倒计时从新商品的等待时间开始
	@Test
	public void rowRunningForAnotherGoodCountsDownTheNewOne() {
		// Kept to prove the row view is rebound, not replaced.
		View row = listView.getChildAt(0);
		goods.set(0, new Gson().fromJson("{id:'4',type:'0',qishu:'9',title:'相机',canyurenshu:'3999',waittime:'30',xiangou:'0',thumb:''}",
				NewBean.class));
		adapter.notifyDataSetChanged();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// Same view object, so the new 30 s countdown must take over the TimeTextView that was
		// counting 125 s.
		assertTrue(row == listView.getChildAt(0));
		assertEquals("(第9期)相机", text(0, R.id.tv_new_title));
		// 30 s less the one second idled reads 00:29 or 00:28.
		assertTrue(text(0, R.id.tv_new_daojishi).matches("00:2[89]:\\d\\d"));
	}

	@Test
	public void tapOnWinnerHeadReportsItsRow() {
		// Clicking row 1's winner head must call onCenter once, with position 1.
		view(1, R.id.riv_new_head).performClick();
		assertEquals(List.of(1), centered);
	}

	// 直接挂在窗口上的倒计时
	private TimeTextView start(long[] times) {
		// Attaching it to the window lets its own ticks run; it replaces the list as the content.
		TimeTextView countdown = new TimeTextView(activity);
		activity.setContentView(countdown);
		countdown.setTimes(times);
		countdown.run();
		return countdown;
	}

	@Test
	public void countdownTicksToZeroThenCompletesOnce() {
		// Times are minutes, seconds and hundredths, as the expected texts show: {0, 1, 0} first
		// displays 00:00:99 after borrowing one second.
		TimeTextView countdown = start(new long[] { 0, 1, 0 });
		List<Boolean> done = new ArrayList<>();
		// Records isRun at completion; a single false entry means the listener fired once, after
		// ticking had stopped.
		countdown.setOnTimeListener(() -> done.add(countdown.isRun()));
		assertEquals("00:00:99", countdown.getText().toString());
		// Two seconds is well past the one second left.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(List.of(false), done);
		assertEquals("正在揭晓...", countdown.getText().toString());
	}

	@Test
	public void countdownBorrowsFromSecondsAndMinutes() {
		// One minute borrows all the way down, so the first text is 00:59:99.
		assertEquals("00:59:99", start(new long[] { 1, 0, 0 }).getText().toString());
	}

	@Test
	public void countdownEndsOnOddStart() {
		// The expected texts show hundredths falling by two per tick: a start of 3 ends at once,
		// while 4 shows 02 and ends after one 20 ms tick.
		assertEquals("正在揭晓...", start(new long[] { 0, 0, 3 }).getText().toString());
		TimeTextView even = start(new long[] { 0, 0, 4 });
		assertEquals("00:00:02", even.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		assertEquals("正在揭晓...", even.getText().toString());
	}

	@Test
	public void stopAndLeavingTheWindowEndTicking() {
		TimeTextView stopped = start(new long[] { 1, 0, 0 });
		// After stop, the text must stay frozen through a second of looper time.
		stopped.stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:59:99", stopped.getText().toString());
		TimeTextView detached = start(new long[] { 1, 0, 0 });
		// Replacing the content detaches the countdown, which must stop on its own.
		activity.setContentView(new View(activity));
		assertFalse(detached.isRun());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("00:59:99", detached.getText().toString());
	}
}
