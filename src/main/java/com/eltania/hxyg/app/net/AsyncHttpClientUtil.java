/*
 * Wraps one shared loopj AsyncHttpClient in a lazily created singleton and offers one method per
 * backend endpoint of the mall server. Each request method builds a RequestParams form, most often
 * with the session values MyApp.uid and MyApp.code, usually logs it through OurSystem.out, and
 * fires an asynchronous GET or POST whose result reaches the caller only through the supplied
 * callback. The static client keeps cookies in a persistent store, uses a 15000 ms timeout and
 * tags every request with the Context kept from the first getInstance call, so cancelRequests can
 * abort them together. The request methods all return void and drop the library's RequestHandle,
 * so that bulk cancel is the only way to stop a request once sent.
 */
package com.eltania.hxyg.app.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.eltania.hxyg.app.MyApp;
import com.eltania.hxyg.app.dialog.LoadingDialog;
import com.eltania.hxyg.app.util.OurSystem;

import java.io.InputStream;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * The constructor is private, so callers must go through getInstance; every request method below
 * reads the static client, so getInstance has to run at least once before any of them is called.
 */
public class AsyncHttpClientUtil {

	/**
	 * Cached singleton; getInstance replaces it only when it or the static client is null, and
	 * nothing in this class clears either field.
	 */
	private static AsyncHttpClientUtil instance;
	/**
	 * Static and built once inside the constructor guard, so its cookie store, timeout and
	 * sendRequest override are fixed by the first construction.
	 */
	private static AsyncHttpClient client;
	private LoadingDialog mLoadingDialog;
	/**
	 * Tag for every request sent through the client; it is assigned only in the construction that
	 * also creates the client and is read later, each time a request is sent.
	 */
	private Context mContext;

	/**
	 * The first call builds both the instance and the client; later calls return the cached
	 * instance and ignore their argument. Example: getInstance(activityA) then
	 * getInstance(activityB) both yield the object tied to activityA, which keeps tagging requests
	 * and backing the cookie store.
	 */
	public static AsyncHttpClientUtil getInstance(Context context) {
		// Both checks matter: a null client would make every request method throw
		// NullPointerException, so its absence forces a rebuild just like a missing instance.
		if (instance == null || client == null) {
			instance = new AsyncHttpClientUtil(context);
		}
		return instance;
	}

	@SuppressWarnings("deprecation")
	private AsyncHttpClientUtil(Context context) {
		// Only the construction that creates the client records mContext; a second construction
		// while the client exists would leave its own mContext unset.
		if (client == null) {
			// 各请求未带 Context，记在 mContext 名下，cancelRequests 才能取消
			client = new AsyncHttpClient() {
				@Override
				protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
						HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
						Context context) {
					// mContext is read from the enclosing instance at send time, not when the
					// subclass is created, so assigning it at the end of the constructor still
					// takes effect; all get and post overloads used here pass a null Context and
					// therefore end up tagged with mContext.
					return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler,
							context == null ? mContext : context);
				}
			};

			//设置cookie
			PersistentCookieStore mCookieStore = new PersistentCookieStore(context);
			// PersistentCookieStore keeps cookies in the app's SharedPreferences, so cookies set
			// by any response survive process restarts and go out with every later request,
			// including those sending no session parameters.
			client.setCookieStore(mCookieStore);
			// 15 * 1000 = 15000 milliseconds, applied by the library both to connecting and to
			// waiting for response data.
			client.setTimeout(15 * 1000);
			// Set inside the same guard as the client, so the tag and the client always come from
			// the same first construction.
			mContext = context;
		}
	}

	public void cancelRequests() {
		// Cancels every request tagged with mContext, pending or running; true allows running ones
		// to be interrupted. Because the request methods discard their RequestHandle, this is the
		// only way to stop them.
		client.cancelRequests(mContext, true);
	}

	// 广告
	public void loadAds(DefaultAsyncCallback callback) {
		// One of only three GET calls (with loadCates and loadMsg); no parameters are sent, so the
		// server sees nothing beyond the URL and stored cookies.
		client.get("http://www.mall.example/?/app/mobile/slides", callback);
	}

	// 分类信息
	public void loadCates(DefaultAsyncCallback callback) {
		client.get("http://www.mall.example/?/app/mobile/xmdb_column", callback);
	}

	// 消息
	public void loadMsg(DefaultAsyncCallback callback) {
		client.get("http://www.mall.example/?/app/mobile/notice", callback);
	}

	// 新品推荐
	public void LoadNewShopRecommend(DefaultAsyncCallbackShare callback) {
		// The two-argument post sends no form fields; the same pattern is used by the other
		// parameterless POST methods below.
		client.post("http://www.mall.example/?/app/mobile/newproduct", callback);
	}

	// 商品列表
	public void loadShopList(String Order, String p, DefaultAsyncCallback callback) {
		// Order and p are forwarded as strings unchanged; the glist endpoint is shared with
		// loadSearchList and loadClassifyList, which differ only in which keys they send (search,
		// cateid, yhid).
		RequestParams params = new RequestParams();
		params.put("order", Order);
		params.put("p", p);

		OurSystem.out("-------商品列表par ：" + params);
		client.post("http://www.mall.example/?/app/mobile/glist", params, callback);
	}

	// 商品问题
	public void loadQuestion(DefaultAsyncCallback callback) {
		client.post("http://www.mall.example/?/app/mobile/article", callback);
	}

	// 商品详情
	public void loadShopDetails(String id, String prizeId, String qishu, String sid, String biaoshi,
			DefaultAsyncCallback callback) {
		// Only id is always sent; each optional value is added only when non-null, so a missing
		// value means an absent key rather than an empty one.
		RequestParams params = new RequestParams();
		params.put("id", id);
		// prizeId goes out under the key yhid, while the logged-in user's MyApp.uid goes under
		// logonuid; keep the two keys distinct when editing.
		if (prizeId != null)
			params.put("yhid", prizeId);
		if (biaoshi != null) {
			params.put("biaoshi", biaoshi);
		}
		if (sid != null) {
			params.put("sid", sid);
		}
		if (qishu != null) {
			params.put("qishu", qishu);
		}
		// Example: loadShopDetails("5", null, "12", null, null, cb) with a logged-in user sends
		// id=5, qishu=12 and logonuid; without a user id only id and qishu remain.
		if (MyApp.uid != null)
			params.put("logonuid", MyApp.uid);
		OurSystem.out("----------商品详情par：" + params);
		client.post("http://www.mall.example/?/app/mobile/detail", params, callback);
	}

	// 所有参与记录
	public void loadAllRecord(String shopid, int p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		// String.valueOf turns the int page into form text, e.g. 3 becomes "3"; the same
		// conversion is used by the other int-page methods.
		params.put("p", String.valueOf(p));
		OurSystem.out("-----------所有参与记录par：" + params);
		client.post("http://www.mall.example/?/app/mobile/buyrecords", params, callback);
	}

	// 往期揭晓
	public void loadBefore(String sid, int p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		params.put("p", String.valueOf(p));
		OurSystem.out("-----------往期揭晓par：" + params);
		client.post("http://www.mall.example/?/app/mobile/agoshop", params, callback);
	}

	/**
	 * Parameterless POST; the response depends only on the endpoint and cookies.
	 */
	public void loadHotSearch(DefaultAsyncCallback callback) {
		client.post("http://www.mall.example/?/app/mobile/search", callback);
	}

	public void loadFind(DefaultAsyncCallback callback) {
		client.post("http://www.mall.example/?/app/mobile/find", callback);
	}

	/**
	 * The presence of sid selects the endpoint as well as adding a field.
	 */
	public void loadBaskList(int p, String sid, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("p", String.valueOf(p));
		// yhid is added only when a user id is known, so anonymous users still get the list.
		if (MyApp.uid != null) {
			params.put("yhid", MyApp.uid);
		}
		// Non-null sid sends sid and posts to sp_shaidan; null sid posts to shaidan with only p
		// and the optional yhid.
		if (sid != null) {
			params.put("sid", sid);
			client.post("http://www.mall.example/?/app/shaidan/sp_shaidan", params, callback);
		} else {
			client.post("http://www.mall.example/?/app/shaidan/shaidan", params, callback);
		}
		// Logged after the post is queued; params is already complete here, so the log still shows
		// exactly what was sent.
		OurSystem.out("-----------晒单分享par ：" + params);
	}

	/**
	 * id is sent as sd_id; yhid is optional, as in loadBaskList.
	 */
	public void loadBaskDetails(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", id);
		if (MyApp.uid != null) {
			params.put("yhid", MyApp.uid);
		}
		OurSystem.out("-----------晒单详情par ：" + params);
		client.post("http://www.mall.example/?/app/shaidan/detail", params, callback);
	}

	/**
	 * Uses the DefaultAsyncCallbackShare callback type; both callback types are accepted by
	 * client.post, so the request itself is built the same way.
	 */
	public void loadBaskComment(String sdId, int p, DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("p", String.valueOf(p));
		OurSystem.out("-----------晒单评论列表par ：" + params);
		client.post("http://www.mall.example/?/app/shaidan/comment", params, callback);
	}

	/**
	 * Unlike the bask list methods, identity values are always added here, with no null check on
	 * MyApp.uid or MyApp.code.
	 */
	public void loadBaskAddComment(String sdId, String content, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("content", content);
		OurSystem.out("-----------晒单添加评论par ：" + params);
		client.post("http://www.mall.example/?/app/shaidan/addcomment", params, callback);
	}

	/**
	 * Same parameter set as adding a comment minus content; only the endpoint differs.
	 */
	public void loadBaskParise(String sdId, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("-----------晒单点赞par ：" + params);
		client.post("http://www.mall.example/?/app/shaidan/dian_zan", params, callback);
	}

	// 发送验证码
	public void SendSMS(String mobile, DefaultAsyncCallback callback) {
		// mobile is the only field; LoadSendImgCode posts to the same sendCode endpoint with
		// imgcode and numid added.
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		OurSystem.out("------------发送验证par：" + params);
		client.post("http://www.mall.example/?/app/user/sendCode", params, callback);
	}

	// 注册
	public void reg(String phone, String password, String name, String acode, String recommend,
			DefaultAsyncCallback callback) {
		// name and recommend must be non-null: equals("") is called on them directly, so null
		// throws NullPointerException before any request is sent.
		RequestParams params = new RequestParams();
		// An empty string means leave the field out. Example: name "" and recommend "88" send
		// mobile, password, code and tid=88, but no nickname.
		if (!name.equals(""))
			params.put("nickname", name);
		params.put("mobile", phone);
		params.put("password", password);
		params.put("code", acode);
		if (!recommend.equals(""))
			params.put("tid", recommend);
		// 不输出密码
		OurSystem.out("-----------注册par ：mobile=" + phone);
		// Sent over https, as are login and fixPwd; the other endpoints here use http.
		client.post("https://www.mall.example/?/app/user/addUser", params, callback);
	}

	// 登陆
	public void login(String loginName, String password, DefaultAsyncCallback callback) {
		// Only mobile and password are sent; any session that results reaches later calls through
		// the cookie store and whatever the caller stores in MyApp.
		RequestParams params = new RequestParams();
		params.put("mobile", loginName);
		params.put("password", password);
		// 不输出密码
		OurSystem.out("---------登陆par：mobile=" + loginName);
		client.post("https://www.mall.example/?/app/user/userLogin", params, callback);
	}

	public void logout(String uid, String code, DefaultAsyncCallback callback) {
		// Takes uid and code as arguments instead of reading MyApp, so the caller decides which
		// session values are sent.
		RequestParams params = new RequestParams();
		params.put("yhid", uid);
		params.put("code", code);
		client.post("http://www.mall.example/?/app/user/cook_end", params, callback);
	}

	// -----------修改-----------------
	// 修改，检查号码
	public void sendSMSfind(String phone, DefaultAsyncCallback callback) {
		// First step of password recovery: checks the number at findpass; sendSMScode then
		// requests the code and CheckCode or fixPwd submits it.
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		OurSystem.out("-----------修改，检查号码par：" + params);
		client.post("http://www.mall.example/?/app/user/findpass", params, callback);
	}

	// 修改，发验证码
	public void sendSMScode(String phone, DefaultAsyncCallback callback) {
		// Posts to send_code, a different endpoint from the registration sendCode used by SendSMS.
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		OurSystem.out("-----------修改，发验证码par：" + params);
		client.post("http://www.mall.example/?/app/user/send_code", params, callback);
	}

	// 检测验证码
	public void CheckCode(String phone, String acode, DefaultAsyncCallback callback) {
		// The entered code is sent under the key yzm, the same key fixPwd and ModifyPhoneNum use.
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("yzm", acode);
		OurSystem.out("---------------检测验证码par：" + params);
		client.post("http://www.mall.example/?/app/user/_checkcode", params, callback);
	}

	// 修改，修改密码
	public void fixPwd(String acode, String phone, String password, DefaultAsyncCallback callback) {
		// yzm, mobile and pass are all sent together in a single request; the new password travels
		// as pass.
		RequestParams params = new RequestParams();
		params.put("yzm", acode);
		params.put("mobile", phone);
		params.put("pass", password);
		// 不输出密码
		OurSystem.out("-----------修改，修改密码par：mobile=" + phone);
		client.post("https://www.mall.example/?/app/user/editpass", params, callback);
	}

	// 修改昵称
	public void modifyNickName(String nickname, DefaultAsyncCallback callback) {
		// The new nickname is sent under the key username.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("username", nickname);
		OurSystem.out("---------------修改昵称par：" + params);
		client.post("http://www.mall.example/?/app/home/nickname", params, callback);
	}

	// 修改手机发验证码
	public void ModifyPhoneNumSendCode(String phonenumber, DefaultAsyncCallback callback) {
		// First of two steps: sends identity plus the new number; ModifyPhoneNum then repeats the
		// same fields and adds the code as yzm.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("mobile", phonenumber);
		OurSystem.out("-----------修改手机号码 发送验证码" + params);
		client.post("http://www.mall.example/?/app/home/phone", params, callback);
	}

	// 修改手机号码
	public void ModifyPhoneNum(String phonenumber, String acode, DefaultAsyncCallback callback) {
		// Same fields as ModifyPhoneNumSendCode plus yzm, posted to editPhone instead of phone.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("mobile", phonenumber);
		params.put("yzm", acode);
		OurSystem.out("-----------修改手机号码" + params);
		client.post("http://www.mall.example/?/app/home/editPhone", params, callback);
	}

	// 我的晒单
	public void MyBaskList(int pgnm, DefaultAsyncCallback callback) {
		// Not logged, unlike most methods; pgnm becomes the string field p.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(pgnm));
		client.post("http://www.mall.example/?/app/home/myShaidan", params, callback);
	}

	// 修改头像
	public void FixHeadImg(InputStream is, DefaultAsyncCallback callback) {
		// Putting an InputStream makes RequestParams encode the body as multipart; the stream is
		// read later on the client's worker thread, so it has to stay open until the request
		// completes.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The image travels under the key img, as in UpLoadImg.
		params.put("img", is);
		OurSystem.out("----------修改头像：" + params);
		client.post("http://www.mall.example/?/app/home/editPhoto", params, callback);
	}

	// 上传图片
	public void UpLoadImg(InputStream is, DefaultAsyncCallback callback) {
		// Same multipart upload as FixHeadImg but without any identity fields.
		RequestParams params = new RequestParams();
		params.put("img", is);
		OurSystem.out("----------上传图片：" + params);
		client.post("http://www.mall.example/?/app/home/uploadimg", params, callback);
	}

	// 保存/修改地址
	public void SaveAddress(String Adname, String Adnumber, String Adaddress, String province, String city, String area,
			String remark, String isDefalAd, String type, String id, String status, String sheng_id, String shi_id,
			String xian_id, DefaultAsyncCallback callback) {
		// All fourteen arguments go out under the server's key names, e.g. province as sheng,
		// Adname as shouhuoren, isDefalAd as moren.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("sheng", province);
		params.put("shi", city);
		params.put("xian", area);
		params.put("shouhuoren", Adname);
		params.put("mobile", Adnumber);
		params.put("jiedao", Adaddress);
		params.put("moren", isDefalAd);
		params.put("type", type);
		params.put("id", id);
		params.put("status", status);
		params.put("remark", remark);
		params.put("sheng_id", sheng_id);
		params.put("shi_id", shi_id);
		params.put("xian_id", xian_id);
		OurSystem.out("----------保存/修改 par:" + params);
		// The same modification endpoint also receives LoadBeanShouHuoInfo, which sends extra qq
		// and game fields.
		client.post("http://www.mall.example/?/app/home/modification", params, callback);
	}

	// 夺宝记录
	public void IndianaList(String type, int pgnm, DefaultAsyncCallback callback) {
		// type and the page both travel as strings; pgnm 1 becomes "1".
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		OurSystem.out("----------夺宝记录" + params);
		client.post("http://www.mall.example/?/app/home/myBuyList", params, callback);
	}

	// 搜索列表
	public void loadSearchList(String search, int pgnm, DefaultAsyncCallback callback) {
		// Not logged; yhid is optional, so anonymous searches work.
		RequestParams params = new RequestParams();
		params.put("search", search);
		params.put("p", String.valueOf(pgnm));
		if (MyApp.uid != null)
			params.put("yhid", MyApp.uid);
		// Same glist endpoint as loadShopList, selected by the search key instead of order.
		client.post("http://www.mall.example/?/app/mobile/glist", params, callback);
	}

	// 分类列表
	public void loadClassifyList(String cateid, int pgnm, String type, DefaultAsyncCallback callback) {
		// cateid and p are always sent; type only picks the endpoint and whether identity is
		// attached.
		RequestParams params = new RequestParams();
		params.put("cateid", cateid);
		params.put("p", String.valueOf(pgnm));
		// The log runs before the branch, so for type "3" it omits yhid and code. Example: cateid
		// "7", page 1, type "3" logs cateid and p, then adds identity and posts to vipShop.
		OurSystem.out("----------分类列表par：" + params);
		// "3".equals(type) tolerates null, so a null type falls through to glist.
		if ("3".equals(type)) {
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
			client.post("http://www.mall.example/?/app/mobile/vipShop", params, callback);
		} else {
			client.post("http://www.mall.example/?/app/mobile/glist", params, callback);
		}
	}

	// 个人资料
	public void LoadInfo(DefaultAsyncCallback callback) {
		// Identity only; the response comes from myhome. Note the separate loadInfo method with a
		// lower-case name posts to tongzhi.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("----------个人资料par" + params);
		client.post("http://www.mall.example/?/app/home/myhome", params, callback);
	}

	// 分类信息
	public void loadClassify(DefaultAsyncCallback callback) {
		// Parameterless POST to category; loadCates fetches column data with GET instead.
		client.post("http://www.mall.example/?/app/mobile/category", callback);
	}

	// 夺宝详情
	public void LoadIndanaDetailData(String shop_id, String user_id, String ta, DefaultAsyncCallback callback) {
		// ta must be non-null, since equals is called on it.
		RequestParams params = new RequestParams();

		params.put("shopid", shop_id);
		// "1" means another user's record, so user_id is sent as yhid; any other value sends the
		// logged-in MyApp.uid and user_id is not used.
		if (ta.equals("1"))// 是否是他人
			params.put("yhid", user_id);
		else
			params.put("yhid", MyApp.uid);
		OurSystem.out("-----------夺宝详情par" + params);
		client.post("http://www.mall.example/?/app/mobile/buyDetail", params, callback);
	}

	// 夺宝号码
	public void LoadIndanaNumberData(String id, DefaultAsyncCallback callback) {
		// id is the only field; no identity is attached.
		RequestParams params = new RequestParams();

		params.put("id", id);
		OurSystem.out("-------夺宝号码par" + params);
		client.post("http://www.mall.example/?/app/mobile/buynumber", params, callback);
	}

	// 中奖纪录
	public void LoadWinRecord(int p, DefaultAsyncCallback callback) {
		// Page-based list from orderlist; LoadWinRecordDetails posts to the same endpoint.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		OurSystem.out("-------中奖纪录par" + params);
		client.post("http://www.mall.example/?/app/home/orderlist", params, callback);
	}

	// 中奖纪录详情
	public void LoadWinRecordDetails(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();

		// Same orderlist endpoint as LoadWinRecord; sending id in place of p is the only
		// difference between the two requests.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		OurSystem.out("----++++中奖纪录详情par" + params);
		client.post("http://www.mall.example/?/app/home/orderlist", params, callback);
	}

	// 检查升级
	public void LoadVersion(String version, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();

		// type is fixed to "1" here; LoadKey sends the same fixed value with ver.
		params.put("version", version);
		params.put("type", "1");
		OurSystem.out("----------升级par：" + params);
		client.post("http://www.mall.example/?/app/home/version", params, callback);
	}

	// 用户中心
	public void LoadUserCenter(String id, String type, int pgnm, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();

		// now_yhid carries the logged-in user and yhid the user being viewed, so the two keys can
		// differ.
		params.put("now_yhid", MyApp.uid);
		params.put("yhid", id);
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		OurSystem.out("----------个人中心par：" + params);
		client.post("http://www.mall.example/?/app/mobile/getUserBuyList", params, callback);
	}

	// 最新揭晓
	public void LoadNew(String p, String cateID, DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		// cateid is sent only when cateID is non-null; p is forwarded as the caller's string.
		if (cateID != null) {
			params.put("cateid", cateID);
		}
		params.put("p", p);
		OurSystem.out("----------最新揭晓par：" + params);
		client.post("http://www.mall.example/?/app/mobile/lottery", params, callback);
	}

	// 猜你喜欢
	public void LoadGuess(DefaultAsyncCallbackShare callback) {
		client.post("http://www.mall.example/?/app/mobile/userlike", callback);
	}

	// 购物车清单页
	public void LoadCarList(String shopid, DefaultAsyncCallback callback) {
		// shopid is always sent; yhid only when a user id is known.
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		if (MyApp.uid != null)
			params.put("yhid", MyApp.uid);
		OurSystem.out("----------购物车清单页par：" + params);
		client.post("http://www.mall.example/?/app/cart/cartlist", params, callback);
	}

	// 用户消息
	public void loadInfo(DefaultAsyncCallback callback) {
		// Distinct from LoadInfo despite the similar name: Java names are case-sensitive, and this
		// one posts to tongzhi.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/tongzhi", params, callback);
	}

	// 地址列表
	public void LoadAddress(String id, String status, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();

		// id and status are forwarded unchanged alongside identity.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		params.put("status", status);
		OurSystem.out("----------地址列表" + params);
		client.post("http://www.mall.example/?/app/home/site", params, callback);
	}

	// 删除地址
	public void DeleteAddress(String id, DefaultAsyncCallback callback) {
		// Deletes by id; identity values accompany the id.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		OurSystem.out("----------删除地址" + params);
		client.post("http://www.mall.example/?/app/home/remove", params, callback);
	}

	// 充值记录
	public void LoadRechargeRecord(int p, DefaultAsyncCallback callback) {
		// Same paging pattern as other identity lists; p becomes a string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		OurSystem.out("----------充值记录par：" + params);
		client.post("http://www.mall.example/?/app/home/getUserRecharge", params, callback);
	}

	// 我的红包
	public void LoadMyPacketInfo(int p, String type, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The type argument is sent under the key status, not type.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("status", type);
		params.put("p", String.valueOf(p));
		OurSystem.out("-----我的红包" + params);
		client.post("http://www.mall.example/?/app/home/hongbao", params, callback);
	}

	// 图文详情
	public void LoadContentDet(String id, DefaultAsyncCallback callback) {
		// The id argument is sent as shopid.
		RequestParams params = new RequestParams();
		params.put("shopid", id);
		OurSystem.out("--------图文详情par:" + params);
		client.post("http://www.mall.example/?/app/mobile/content", params, callback);
	}

	// 个人主页
	public void LoadUserCenterInfo(String id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// yhid here is the viewed user taken from the argument, not MyApp.uid.
		params.put("yhid", id);
		OurSystem.out("---------------别人的个人中心par：" + params);
		client.post("http://www.mall.example/?/app/mobile/userindex", params, callback);
	}

	// 兑换积分
	public void LoadExchangScore(String score, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The score string is sent as jifen.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("jifen", score);
		OurSystem.out("------------兑换积分par：" + params);
		client.post("http://www.mall.example/?/app/home/getjifen", params, callback);
	}

	// 兑换红包
	public void LoadExchangeRedBeg(String exchangeNum, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// The amount is sent as number.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("number", exchangeNum);
		OurSystem.out("------------兑换红包par：" + params);
		client.post("http://www.mall.example/?/app/home/gethongbao", params, callback);
	}

	// 我的兑换记录
	public void LoadMyExchangRecord(String p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// p is forwarded as the caller's string.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", p);
		OurSystem.out("++++++我的兑换par" + params);
		client.post("http://www.mall.example/?/app/home/record", params, callback);
	}

	// 关于
	public void loadAbout(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Sends yhid without code.
		params.put("yhid", MyApp.uid);
		client.post("http://www.mall.example/?/app/home/about", params, callback);
	}

	// 计算详情
	public void LoadCount(String shopid, DefaultAsyncCallback callback) {
		// shopid only; no identity.
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		OurSystem.out("---------计算详情par：" + params);
		client.post("http://www.mall.example/?/app/mobile/calResult", params, callback);
	}

	public void loadOpenPirze(DefaultAsyncCallback callback) {
		// Parameterless POST to getURL.
		client.post("http://www.mall.example/?/app/mobile/getURL", callback);
	}

	public void loadGeneralizeShare(DefaultAsyncCallbackShare callback) {
		// Sends yhid without code and uses the DefaultAsyncCallbackShare callback type.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		client.post("http://www.mall.example/?/app/home/share", params, callback);
	}

	// 提交收货信息
	public void UpLoadShouHuoInfo(String site_id, String record_id, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// site_id is sent as siteid and record_id as id.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", record_id);
		params.put("siteid", site_id);
		OurSystem.out("++++++确定地址par" + params);
		client.post("http://www.mall.example/?/app/home/peisong", params, callback);
	}

	// 确定完成
	public void LoadAccomplishOrder(String record_id, DefaultAsyncCallback callback) {
		// record_id is sent as id.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", record_id);
		client.post("http://www.mall.example/?/app/home/accomplish", params, callback);
	}

	// 提交晒单
	public void SubmitShareBask(String id, String imgPath, String shopID, String title, String content,
			DefaultAsyncCallback callback) {
		// imgPath is sent as the plain string fileurl_tmp, not as image bytes; only FixHeadImg and
		// UpLoadImg upload stream data.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("fileurl_tmp", imgPath);
		params.put("shopid", shopID);
		params.put("title", title);
		params.put("content", content);
		params.put("id", id);
		OurSystem.out("++++++添加晒单par" + params);
		client.post("http://www.mall.example/?/app/home/singleinsert", params, callback);
	}

	// 购物车结算
	public void LoadCarJiesuan(String shopinfo, DefaultAsyncCallback callback) {
		// shopinfo is forwarded as the cart field without parsing or validation here.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("cart", shopinfo);
		OurSystem.out("----------购物清单结算par：" + params);
		client.post("http://www.mall.example/?/app/cart/pay", params, callback);
	}

	// 结算支付提交
	public void loadOrderSubmit(String shopinfo, String hongbaoID, String payID,String moneyID, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();

		// The red-packet, payment and money ids go out as hid, pid and mid next to the cart
		// string.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("cart", shopinfo);
		params.put("hid", hongbaoID);
		params.put("pid", payID);
		params.put("mid", moneyID);
		
		OurSystem.out("----------结算支付提交par：" + params);
		client.post("http://www.mall.example/?/app/cart/paysubmit", params, callback);
	}

	// 订单回调
	public void loadCallBack(String ordernumber, int status, String shopid, String hongbaoID, String payID,String moneyID, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		// The order number is sent as ordernumber and shopid under the key id.
		params.put("ordernumber", ordernumber);
		params.put("id", shopid);
		OurSystem.out("----------订单提交回调par：" + params);
		client.post("http://www.mall.example/?/app/cart/qiantai", params, callback);
	}

	// 充值支付列表
	public void loadRechargePayList(DefaultAsyncCallback callback) {
		// Identity only, posted to userrecharge; loadRechargePayListTishi uses mobile/recharge
		// with an empty form.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("-----------充值支付列表par ：" + params);
		client.post("http://www.mall.example/?/app/home/userrecharge", params, callback);
	}

	// 充值支付列表提示
	public void loadRechargePayListTishi(DefaultAsyncCallbackShare callback) {
		// An empty RequestParams sends an empty form; the log line shows it empty.
		RequestParams params = new RequestParams();
		OurSystem.out("-----------充值支付列表par ：" + params);
		client.post("http://www.mall.example/?/app/mobile/recharge", params, callback);
	}

	// 充值提交
	public void loadRechargeSubmit(String money, String zhifu, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// money and zhifu are forwarded as strings alongside identity.
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("money", money);
		params.put("zhifu", zhifu);
		OurSystem.out("----------充值提交par：" + params);
		client.post("http://www.mall.example/?/app/home/addmoney", params, callback);
	}

	// 充值回调
	public void loadRechargeCallBack(String ordernumber, int status, DefaultAsyncCallback callback) {
		// ordernumber is sent as order.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("order", ordernumber);
		// String.valueOf turns the int status into text, e.g. 1 becomes "1".
		params.put("status", String.valueOf(status));
		OurSystem.out("----------充值提交回调par：" + params);
		client.post("http://www.mall.example/?/app/home/appcalback", params, callback);

	}

	// 兑换信息
	public void LoadScoreValue(DefaultAsyncCallback callback) {
		// Parameterless POST to duihuan.
		client.post("http://www.mall.example/?/app/home/duihuan", callback);
	}

	// 我的收益
	public void loadMyIncome(String p, DefaultAsyncCallback callback) {
		// p is forwarded as the caller's string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", p);
		client.post("http://www.mall.example/?/app/home/shareList", params, callback);
	}

	// 第三方登录
	public void ThirdLogin(String openid, String uid, String nickname, String profileImage, int loginType,DefaultAsyncCallback callback) {
		// Sends no MyApp session values; only the third-party fields are posted.
		RequestParams params = new RequestParams();
		params.put("openid", openid);
		params.put("uid", uid);
		params.put("nickname", nickname);
		params.put("profileImage", profileImage);
		// loginType is converted to text, e.g. 2 becomes "2".
		params.put("loginType", String.valueOf(loginType));
		OurSystem.out("---------第三方登录par：" + params);
		client.post("http://www.mall.example/?/app/user/callback", params, callback);
	}

	// 签到页
	public void LoadSignOnInfo(DefaultAsyncCallback callback) {
		// Identity only, posted to dj_qiandao; LoadSignOn posts to qiandao with type.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/dj_qiandao", params, callback);
	}

	// 签到提示
	public void LoadSignOnVlaue(DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		// type is fixed to "1" and no identity is sent.
		params.put("type", "1");
		client.post("http://www.mall.example/?/app/home/tishi", params, callback);
	}

	// 每日签到
	public void LoadSignOn(String type, DefaultAsyncCallback callback) {
		// Identity plus the caller's type string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("type", type);
		OurSystem.out("每日签到par：" + params);
		client.post("http://www.mall.example/?/app/home/qiandao", params, callback);
	}

	// 新人领取红包
	public void loadNewBag(DefaultAsyncCallback callback) {
		// Identity only; loadGetHongbao posts the same two fields to get_hongbao.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/new_bag", params, callback);
	}

	// 分享是否成功
	public void loadShareSuccess(String status, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Sends yhid and status without code.
		params.put("yhid", MyApp.uid);
		params.put("status", status);
		OurSystem.out("分享是否成功par：" + params);
		client.post("http://www.mall.example/?/app/home/addTuiGuang", params, callback);
	}

	// 招募令
	public void loadRecruit(DefaultAsyncCallback callback) {
		// This and the following recruit methods each post yhid and code to a different mobile
		// endpoint; loadRecruitRecord also adds the page.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/zhaomu", params, callback);
	}

	// 招募令 提示信息
	public void loadRecruitRuleMessage(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/td_article", params, callback);
	}

	// 规则
	public void loadRecruitRule(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/zhaorule", params, callback);
	}

	// 招募令 记录
	public void loadRecruitRecord(int p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		client.post("http://www.mall.example/?/app/mobile/tdrecord", params, callback);
	}

	// 招募令 排行榜
	public void loadRecruitRanking(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/tdlist", params, callback);
	}

	// 领取红包
	public void loadGetHongbao(DefaultAsyncCallback callback) {
		// Same two fields as loadNewBag, different endpoint.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/home/get_hongbao", params, callback);
	}

	// 设置页
	public void loadSetInfo(DefaultAsyncCallback callback) {
		// Parameterless POST to setup.
		client.post("http://www.mall.example/?/app/home/setup", callback);
	}

	// 意见反馈
	public void loadFeedBack(String type, String mobile, String content, DefaultAsyncCallback callback) {
		// No identity; type, mobile and content are taken from the arguments.
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("mobile", mobile);
		params.put("content", content);
		OurSystem.out("---------意见反馈par：" + params);
		client.post("http://www.mall.example/?/app/home/feedback", params, callback);
	}

	// 服务协议
	public void loadServiceContract(DefaultAsyncCallback callback) {
		// Parameterless POST to service.
		client.post("http://www.mall.example/?/app/home/service", callback);
	}

	// 心愿清单
	public void loadWishList(int p, DefaultAsyncCallback callback) {
		// Identity plus the page as a string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		OurSystem.out("---------心愿清单par：" + params);
		client.post("http://www.mall.example/?/app/home/wish", params, callback);

	}

	// 添加心愿清单
	public void loadAddWish(String title, String content, DefaultAsyncCallback callback) {
		// Identity plus title and content.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("title", title);
		params.put("content", content);
		OurSystem.out("---------添加心愿par：" + params);
		client.post("http://www.mall.example/?/app/home/addwish", params, callback);
	}

	// 计算详情提示
	public void loadComputeDetailTishi(DefaultAsyncCallbackShare callback) {
		// Empty form, like loadRechargePayListTishi.
		RequestParams params = new RequestParams();
		OurSystem.out("-----------计算详情提示par ：" + params);
		client.post("http://www.mall.example/?/app/mobile/tishi", params, callback);
	}

	// 商品详情分享
	public void loadShare(String sid, DefaultAsyncCallback callback) {
		// yhid without code, plus sid.
		RequestParams params = new RequestParams();

		params.put("yhid", MyApp.uid);
		params.put("sid", sid);
		OurSystem.out("---------商品详情分享par：" + params);
		client.post("http://www.mall.example/?/app/home/detaile_share", params, callback);
	}

	// 商品收货信息
	public void LoadBeanShouHuoInfo(String dizhiID, String sheng, String shi, String xian, String shouhuoren,
			String mobile, String jiedao, String moren, String type, String status, String qq, String game_name,
			String game_number, String game_zone, String game_nickname, String remark, DefaultAsyncCallback callback) {
		// code and yhid are followed by all sixteen remaining arguments, each under its own key.
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);

		params.put("id", dizhiID);
		params.put("sheng", sheng);
		params.put("shi", shi);
		params.put("xian", xian);
		params.put("shouhuoren", shouhuoren);
		params.put("mobile", mobile);
		params.put("jiedao", jiedao);
		params.put("moren", moren);
		params.put("type", type);
		params.put("status", status);
		params.put("qq", qq);
		params.put("game_name", game_name);
		params.put("game_number", game_number);
		params.put("game_zone", game_zone);
		params.put("game_nickname", game_nickname);
		params.put("remark", remark);
		OurSystem.out("商品收货信息par：" + params);
		// Same modification endpoint as SaveAddress.
		client.post("http://www.mall.example/?/app/home/modification", params, callback);
	}

	// 省份
	public void LoadSheng(DefaultAsyncCallback callback) {
		// LoadSheng, LoadShi and LoadXian all post to the same sheng endpoint; they differ only in
		// sending nothing, shengid, or shengid plus shiid.
		client.post("http://www.mall.example/?/app/home/sheng", callback);
	}

	// 市
	public void LoadShi(String shengId, DefaultAsyncCallback callback) {
		// shengid alone narrows the request by province.
		RequestParams params = new RequestParams();
		params.put("shengid", shengId);
		OurSystem.out("---------市idpar：" + params);
		client.post("http://www.mall.example/?/app/home/sheng", params, callback);
	}

	// 县区
	public void LoadXian(String shengId, String shiId, DefaultAsyncCallback callback) {
		// Both ids are sent, so the request carries the city as well as the province.
		RequestParams params = new RequestParams();
		params.put("shengid", shengId);
		params.put("shiid", shiId);
		OurSystem.out("---------县idpar：" + params);
		client.post("http://www.mall.example/?/app/home/sheng", params, callback);
	}

	// 推送等信息
	public void LoadKey(String ver, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// type is fixed to "1"; ver comes from the caller.
		params.put("type", "1");
		params.put("ver", ver);
		OurSystem.out("---------推送等par：" + params);
		client.post("http://www.mall.example/?/app/mobile/prompt", params, callback);
	}

	// 中奖提示
	public void LoadWinningTishi(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// code and yhid, in that order, are the only fields.
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		OurSystem.out("---------中奖提示：" + params);
		client.post("http://www.mall.example/?/app/home/zjdhy", params, callback);
	}

	// 第三方登录开关
	public void ThirdLoginSwitch(String ver, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// device is fixed to "1"; ver comes from the caller.
		params.put("ver", ver);
		params.put("device", "1");
		OurSystem.out("---------第三方登录开关par：" + params);
		client.post("http://www.mall.example/?/app/mobile/morevalid", params, callback);
	}

	// 搜索记录
	public void loadSearchRecord(DefaultAsyncCallback callback) {
		// Identity is sent only when both uid and code are non-null; otherwise the same endpoint
		// is hit with an empty form. Example: uid set but code null takes the empty-form branch.
		if (MyApp.uid != null && MyApp.code != null) {
			RequestParams params = new RequestParams();
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
			OurSystem.out("---------搜索记录par：" + params);
			client.post("http://www.mall.example/?/app/home/find_search_record", params, callback);
		} else {
			// Same URL as the identity branch; only the body differs.
			client.post("http://www.mall.example/?/app/home/find_search_record", callback);
		}
	}

	// 删除搜索记录
	public void loadDeleteSearchRecord(DefaultAsyncCallback callback) {
		// Same both-or-neither rule as loadSearchRecord, applied to delete_search_record.
		if (MyApp.uid != null && MyApp.code != null) {
			RequestParams params = new RequestParams();
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
			OurSystem.out("---------清空搜索记录par：" + params);
			client.post("http://www.mall.example/?/app/home/delete_search_record", params, callback);
		} else {
			client.post("http://www.mall.example/?/app/home/delete_search_record", callback);
		}
	}

	// 三级分销邀请好友
	public void LoadInviteFriendsInfo(int p, int type, DefaultAsyncCallback callback) {
		// p and type are always sent; identity follows the both-non-null rule used by the search
		// record methods.
		RequestParams params = new RequestParams();
		params.put("p", String.valueOf(p));
		params.put("type", String.valueOf(type));
		// Both values must be non-null for either to be added, so a uid without a code sends
		// neither.
		if (MyApp.uid != null && MyApp.code != null) {
			params.put("yhid", MyApp.uid);
			params.put("code", MyApp.code);
		}
		OurSystem.out("---------三级分销邀请好友par：" + params);
		client.post("http://www.mall.example/?/app/home/three_distribution", params, callback);
	}

	// 分销规则说明
	public void LoadInviteExplain(DefaultAsyncCallback callback) {
		// Parameterless POST to distribution_role.
		client.post("http://www.mall.example/?/app/home/distribution_role", callback);
	}

	// 分销排行榜
	public void LoadInviteFriendsRankList(DefaultAsyncCallback callback) {
		// Parameterless POST to distribution_ranking.
		client.post("http://www.mall.example/?/app/home/distribution_ranking", callback);
	}

	// 我的房间
	public void LoadMyHome(String type, String p, DefaultAsyncCallback callback) {
		// Identity plus type and p as caller strings.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("type", type);
		params.put("p", p);
		OurSystem.out("---------我的房间par：" + params);
		client.post("http://www.mall.example/?/app/home/my_room", params, callback);
	}

	// 房间历史记录
	public void LoadRoomHistory(DefaultAsyncCallback callback) {
		// Identity only, posted to mobile/room.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("---------房间历史记录par：" + params);
		client.post("http://www.mall.example/?/app/mobile/room", params, callback);
	}

	// 房间规则
	public void LoadRoomRule(DefaultAsyncCallback callback) {
		// Empty form; LoadRoomPact1 posts an empty form to room_pact the same way.
		RequestParams params = new RequestParams();
		OurSystem.out("---------房间规则par：" + params);
		client.post("http://www.mall.example/?/app/home/room_rule", params, callback);
	}

	// 房间协议
	public void LoadRoomPact1(DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		OurSystem.out("---------房间协议par：" + params);
		client.post("http://www.mall.example/?/app/home/room_pact", params, callback);
	}

	// 创建房间
	public void LoadRoomCreate(String command, String title, DefaultAsyncCallback callback) {
		// command is sent as pass and title as title.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("pass", command);
		params.put("title", title);
		OurSystem.out("---------创建房间par：" + params);
		client.post("http://www.mall.example/?/app/home/found_room", params, callback);
	}

	// 可添加房间商品
	public void LoadCanAddRoomBean(String p, DefaultAsyncCallback callback) {
		// Identity plus p as a caller string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", p);
		OurSystem.out("---------可添加房间商品列表par：" + params);
		client.post("http://www.mall.example/?/app/home/roomshop", params, callback);
	}

	// 删除房间商品
	public void LoadDeleteRoomBean(String shopids, DefaultAsyncCallback callback) {
		// shopids is sent as a single shopid field without splitting.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("shopid", shopids);
		OurSystem.out("---------删除房间商品par：" + params);
		client.post("http://www.mall.example/?/app/home/delete_roomshop", params, callback);
	}

	// 进入房间商品列表
	public void LoadGoingRoomBean(String hosenumber, String type, String p, String Pass, DefaultAsyncCallback callback) {
		// hosenumber goes out as number and Pass as pass, together with identity and paging.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("p", p);
		params.put("number", hosenumber);
		params.put("type", type);
		params.put("pass", Pass);
		params.put("code", MyApp.code);
		OurSystem.out("---------进入房间商品列表par：" + params);
		client.post("http://www.mall.example/?/app/mobile/in_room", params, callback);
	}

	// 添加商品进房间
	public void LoadAddRoomBean(String shopid, DefaultAsyncCallback callback) {
		// Identity plus one shopid.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("shopid", shopid);
		OurSystem.out("---------添加商品进房间par：" + params);
		client.post("http://www.mall.example/?/app/home/add_roomshop", params, callback);
	}

	// 商品详情 加载更多中奖号码
	public void LoadMoreNumberForBeanDetail(String shopid, DefaultAsyncCallback callback) {
		// Uses the key uid instead of yhid and sends no code.
		RequestParams params = new RequestParams();
		params.put("uid", MyApp.uid);
		params.put("id", shopid);
		OurSystem.out("---------商品详情加载更多中奖号码par：" + params);
		client.post("http://www.mall.example/?/app/mobile/my_code", params, callback);
	}

	// 进入转盘
	public void loadLotteryInfo(DefaultAsyncCallbackShare callback) {
		// Identity only; loadLotteryPlay sends the same fields to jiang_jisuan.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("---------进入转盘par：" + params);
		client.post("http://www.mall.example/?/app/home/jiang_jinru", params, callback);
	}

	// 开始转盘
	public void loadLotteryPlay(DefaultAsyncCallbackShare callback) {
		// Same fields as loadLotteryInfo, different endpoint.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("---------开始转盘par：" + params);
		client.post("http://www.mall.example/?/app/home/jiang_jisuan", params, callback);
	}

	// 版权信息
	public void loadLoginInfo(DefaultAsyncCallbackShare callback) {
		RequestParams params = new RequestParams();
		client.post("http://www.mall.example/?/app/mobile/copyright", params, callback);
	}

	// 修改口令
	public void loadUpdata(String command, String newCommand, String newReCommand, String Number, String title,
			DefaultAsyncCallback callback) {
		// newCommand is sent as pass and newReCommand as pass1, with Number as number and title as
		// title.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("pass", newCommand);
		params.put("pass1", newReCommand);
		params.put("number", Number);
		params.put("title", title);
		OurSystem.out("-------修改口令par：" + params);
		client.post("http://www.mall.example/?/app/home/edit_pass", params, callback);
	}

	// 忘记口令
	public void loadForgetUpdata(String phonenumber, String securitycode, String newCommand, String houseNum,
			DefaultAsyncCallback callback) {
		// The phone number, code, new pass and house number go out under phonenumber,
		// securitycode, pass and number.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("phonenumber", phonenumber);
		params.put("securitycode", securitycode);
		params.put("pass", newCommand);
		params.put("number", houseNum);
		OurSystem.out("-------忘记口令par：" + params);
		client.post("http://www.mall.example/?/app/home/forget_pass", params, callback);
	}

	// 房间是否有口令
	public void loadRoomPas(String housenum, DefaultAsyncCallback callback) {
		// Uses the key logonuid, as loadShopDetails does, rather than yhid.
		RequestParams params = new RequestParams();
		params.put("logonuid", MyApp.uid);
		params.put("number", housenum);
		OurSystem.out("-------房间是否有口令par：" + params);
		client.post("http://www.mall.example/?/app/mobile/room_pass", params, callback);
	}

	// 清空房间历史记录
	public void clearRoom(DefaultAsyncCallback callback) {
		// Identity only, posted to clean_history.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("-------清空房间历史记录par：" + params);
		client.post("http://www.mall.example/?/app/home/clean_history", params, callback);
	}

	// 房间收益
	public void LoadRoomProfit(String p, DefaultAsyncCallback callback) {
		// Identity plus p as a caller string.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", p);
		OurSystem.out("-------房间收益par：" + params);
		client.post("http://www.mall.example/?/app/home/room_gain", params, callback);
	}

	// 房间侧拉信息
	public void loadUserData(String housenum, DefaultAsyncCallback callback) {
		// Sends number and code but no yhid.
		RequestParams params = new RequestParams();
		params.put("number", housenum);
		params.put("code", MyApp.code);
		client.post("http://www.mall.example/?/app/mobile/roomhost_info", params, callback);
	}

	// 房间口令验证
	public void loadVerifyCode(String pasd, String housenum, DefaultAsyncCallback callback) {
		// No identity; only the house number and the entered pass.
		RequestParams params = new RequestParams();
		params.put("number", housenum);
		params.put("pass", pasd);
		OurSystem.out("-------验证口令par：" + params);
		client.post("http://www.mall.example/?/app/mobile/verify_code", params, callback);
	}

	// 取消验证口令
	public void clooseCommand(String houseNum, DefaultAsyncCallback callback) {
		// Identity plus the house number.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("number", houseNum);
		client.post("http://www.mall.example/?/app/home/cancel_code", params, callback);
	}

	// 图形验证码
	public void LoadImageCode(DefaultAsyncCallback callback) {
		// Parameterless POST to imageCode.
		client.post("http://www.mall.example/?/app/user/imageCode", callback);
	}

	// 发送验证码
	public void LoadSendImgCode(String mobile, String imgcode, String numid, DefaultAsyncCallback callback) {
		// Same sendCode endpoint as SendSMS, with imgcode and numid added to mobile.
		RequestParams params = new RequestParams();
		params.put("imgcode", imgcode);
		params.put("mobile", mobile);
		params.put("numid", numid);
		OurSystem.out("----------发送图形码par：" + params);
		client.post("http://www.mall.example/?/app/user/sendCode", params, callback);
	}

	// 今日任务
	public void LoadTodayTask(DefaultAsyncCallback callback) {
		// Identity only; the path sits under mobile/mobile rather than app like the other
		// endpoints.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		OurSystem.out("----------今日任务par：" + params);
		client.post("http://www.mall.example/?/mobile/mobile/dailywork", params, callback);
	}

	// 消息中心分类列表
	public void LoadMessageCenterList(DefaultAsyncCallback callback) {
		// Sends yhid without code.
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		OurSystem.out("----------消息中心分类列表par：" + params);
		client.post("http://www.mall.example/?/app/home/msg_center_list", params, callback);
	}

	// 某种消息列表
	public void LoadSystemMessageList(String type, int p, DefaultAsyncCallback callback) {
		RequestParams params = new RequestParams();
		// Uses the key uid rather than yhid.
		params.put("uid", MyApp.uid);
		params.put("type", type);
		// p + "" gives the same text as String.valueOf(p), e.g. 4 becomes "4".
		params.put("p", p + "");
		OurSystem.out("----------某种消息列表par：" + params);
		client.post("http://www.mall.example/?/app/home/msg_templet_list", params, callback);
	}

	// 某种消息详情
	public void LoadSystemMessageDetail(String type, String id, DefaultAsyncCallback callback) {
		// uid, type and id; no code.
		RequestParams params = new RequestParams();
		params.put("uid", MyApp.uid);
		params.put("type", type);
		params.put("id", id);
		OurSystem.out("----------某种消息详情par：" + params);
		client.post("http://www.mall.example/?/app/home/msg_templet_detail", params, callback);
	}

	// 删除通知消息
	public void deleteNotification(String type, String mid, DefaultAsyncCallback callback) {
		// Sends only type and mid, with no MyApp values.
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("mid", mid);
		OurSystem.out("----------删除通知消息par：" + params);
		client.post("http://www.mall.example/?/app/home/del_msg", params, callback);
	}

	// 获取卡密
	public void LoadKami(String shopid, DefaultAsyncCallback callback) {
		// code, yhid and shopid; ExchangeBalance and ExchangeBalance2 send the same three fields.
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		params.put("shopid", shopid);
		OurSystem.out("---------获取卡密par：" + params);
		client.post("http://www.mall.example/?/app/home/huoqukami", params, callback);

	}

	// 虚拟兑换余额
	public void ExchangeBalance(String shopid, DefaultAsyncCallback callback) {
		// Same fields as LoadKami, posted to duihuanyue.
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		params.put("shopid", shopid);
		OurSystem.out("---------虚拟兑换余额par：" + params);
		client.post("http://www.mall.example/?/app/home/duihuanyue", params, callback);
	}

	// 实物兑换余额
	public void ExchangeBalance2(String shopid, DefaultAsyncCallback callback) {
		// Same fields again, posted to shiwu_dhye; the endpoint alone separates it from
		// ExchangeBalance.
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		params.put("shopid", shopid);
		OurSystem.out("---------实物兑换余额par：" + params);
		client.post("http://www.mall.example/?/app/home/shiwu_dhye", params, callback);
	}
	
	
	//获取订单所有夺宝号码
	public void loadOrderNumberMore(String record_id,
			DefaultAsyncCallback callback) {
		// code, yhid and record_id are the only fields.
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		params.put("record_id", record_id);
		OurSystem.out("---------订单结算 返回的所有夺宝号码："+ params);
		client.post("http://www.mall.example/?app/cart/qiantai_allnumber", params, callback);	
	}
	
		
	
}
