package com.eltania.hxyg.app.net;

import static com.eltania.hxyg.app.fragment.NewFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.eltania.hxyg.app.AppStart;
import com.eltania.hxyg.app.dialog.LoadingDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import mall.MallServer;

@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientUtilTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AsyncHttpClientUtil client = AsyncHttpClientUtil.getInstance(activity);
	private final List<String> answers = new ArrayList<>();
	private LoadingDialog loading;

	@After
	public void stopServer() {
		MallServer.stop();
	}

	private DefaultAsyncCallbackShare callback() {
		loading = new LoadingDialog(activity);
		loading.show();
		return new DefaultAsyncCallbackShare(activity, loading) {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				answers.add(result);
			}

			@Override
			public void onFail(int statusCode, String result) {
				super.onFail(statusCode, result);
				answers.add("fail " + statusCode);
			}
		};
	}

	private JSONObject answer() throws Exception {
		waitFor(() -> answers.size() == 1);
		assertFalse(loading.isShowing());
		return new JSONObject(answers.remove(0));
	}

	@Test
	public void callsArriveWithRouteAndFieldsAndAnswersReachCallbacks() throws Exception {
		MallServer.start(MallServer.DATA);
		client.loadAds(callback());
		assertEquals("app/mobile/slides", answer().getString("route"));
		client.login("13800000000", "密码 1", callback());
		JSONObject login = answer();
		assertEquals("app/user/userLogin", login.getString("route"));
		assertEquals("13800000000", login.getJSONObject("fields").getString("mobile"));
		assertEquals("密码 1", login.getJSONObject("fields").getString("password"));
		assertEquals("https", login.getString("scheme"));
		client.UpLoadImg(new ByteArrayInputStream(new byte[1234]), callback());
		JSONObject upload = answer();
		assertEquals("app/home/uploadimg", upload.getString("route"));
		assertEquals(1234, upload.getJSONObject("fields").getJSONObject("img").getInt("size"));
		client.loadOrderNumberMore("77", callback());
		assertEquals("77", answer().getJSONObject("fields").getString("record_id"));
		client.LoadNew("2", "", callback());
		JSONObject newest = answer();
		assertEquals(14, newest.getInt("count"));
		assertEquals(14, newest.getJSONArray("data").length());
	}

	@Test
	public void serverAwayCallsOnFail() throws Exception {
		client.loadAds(callback());
		waitFor(() -> answers.size() == 1);
		assertEquals("fail 0", answers.get(0));
	}

	@Test
	public void cancelRequestsCancelsWhatIsPending() throws Exception {
		try (ServerSocket silent = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"))) {
			client.loadAds(callback());
			Socket pending = silent.accept();
			client.cancelRequests();
			pending.close();
		}
		AppStart.run(2000);
		assertTrue(answers.isEmpty());
	}
}
