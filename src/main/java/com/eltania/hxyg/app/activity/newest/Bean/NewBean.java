/*
 * Plain holder of one latest-announced item, filled by JSON key name (the tests use Gson) and read
 * only through getters. Every value is kept as a String, numbers and flags included.
 */
package com.eltania.hxyg.app.activity.newest.Bean;

//最新揭晓的商品，字段名与服务器返回的 JSON 键相同
public class NewBean {

	private String id; // 商品id
	private String title; // 商品名
	private String thumb; // 商品图片
	private String img; // 获得者头像
	private String qishu; // 期号
	/**
	 * In the tests, type 0 items carry waittime, type 1 items carry username, gonumber,
	 * jiexiao_time and img, and type 2 items carry tishi.
	 */
	private String type; // 0 进行中，1 已揭晓，2 提示文字
	/**
	 * Whole seconds as text; the tests give 125 and expect the countdown to start near 02:05:00
	 * (minutes:seconds:hundredths).
	 */
	private String waittime; // 剩余秒数
	private String tishi; // 提示文字
	private String username; // 获得者
	private String gonumber; // 参与人次
	private String q_user_code; // 幸运号码
	/**
	 * May have a fraction, e.g. 1481270400.123; DateTimeUtil parses it with BigDecimal so the
	 * milliseconds survive.
	 */
	private String jiexiao_time; // 揭晓时间（unix 秒）
	private String canyurenshu; // 价值
	private String xiangou; // 1 为限购
	private String is_miaokai; // 1 为秒开
	private String yunjiage; // 云购单价

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getImg() {
		return img;
	}

	public String getQishu() {
		return qishu;
	}

	public String getType() {
		return type;
	}

	public String getWaittime() {
		return waittime;
	}

	public String getTishi() {
		return tishi;
	}

	public String getUsername() {
		return username;
	}

	public String getGonumber() {
		return gonumber;
	}

	public String getQ_user_code() {
		return q_user_code;
	}

	public String getJiexiao_time() {
		return jiexiao_time;
	}

	public String getCanyurenshu() {
		return canyurenshu;
	}

	public String getXiangou() {
		return xiangou;
	}

	public String getIs_miaokai() {
		return is_miaokai;
	}

	public String getYunjiage() {
		return yunjiage;
	}
}
