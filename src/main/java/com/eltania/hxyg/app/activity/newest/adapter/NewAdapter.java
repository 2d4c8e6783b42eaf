/*
 * Binds NewBean items to grid cells in three states chosen by the type string: "0" runs a per-cell
 * CountDownTimer, "1" shows the announced winner's details, and "2" shows a tip text. Each
 * inflated cell keeps a Holder in its tag, and the Holder owns that cell's timer, which is
 * cancelled whenever the cell is reused. Countdown lengths are measured from oldtime, which
 * setOldTime moves forward. Taps on the announced section and finished timers are reported through
 * OnNewListener.
 */
package com.eltania.hxyg.app.activity.newest.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.util.DateTimeUtil;
import com.eltania.hxyg.app.util.TextUtil;

import java.util.List;

public class NewAdapter extends BaseAdapter {

	private List<NewBean> mShopList;
	private Context mContext;
	private int serverTime = 0; // 服务器比本地提前的时间
	String mins = "00";
	String mm = "00";
	String ms = "00";
	
	/**
	 * Base moment for countdowns: each item's waittime is counted from here, so the time passed
	 * since then is taken off. It starts at construction.
	 */
	private long oldtime = System.currentTimeMillis(); // 刷新提示时间

	public NewAdapter(Context context, List<NewBean> shopList) {
		super();
		mContext = context;
		mShopList = shopList;
	}

	@Override
	public int getCount() {
		return mShopList.size();
	}

	@Override
	public Object getItem(int position) {
		return mShopList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_new_shop_item, null);

			  holder.layout_prize_YES = (LinearLayout) convertView.findViewById(R.id.layout_prize_yes);
			  holder.layout_prize_NO = (LinearLayout) convertView.findViewById(R.id.layout_prize_no);
			  holder.mTitle = (TextView) convertView.findViewById(R.id.shop_item_title);
			  holder.mImg = (ImageView) convertView.findViewById(R.id.shop_item_img);
			  holder.mName = (TextView) convertView.findViewById(R.id.shop_item_name);
			  holder.mNum = (TextView) convertView.findViewById(R.id.shop_item_PseNum);
			  holder.mLuckNum = (TextView) convertView.findViewById(R.id.shop_item_luckNum);
			  holder.mEndTime = (TextView) convertView.findViewById(R.id.shop_item_endTime);
			  holder.mMark = (ImageView)convertView.findViewById(R.id.classify_list_item_img_mark);
			  holder.mMark2 = (ImageView)convertView.findViewById(R.id.classify_list_item_img_mark2);
			  holder.daojishi_time = (TextView)convertView.findViewById(R.id.tvtvtv);
			  holder.shop_item_qihao = (TextView)convertView.findViewById(R.id.shop_item_qihao); 

			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
			// A recycled cell may still hold a running timer from its previous item. Without
			// cancelling it, that timer would keep writing its time into this cell and call
			// onRefresh when it ends.
			if(holder.downtimer!=null)
			      holder.downtimer.cancel();
		}

		 // position is captured on each bind, so the tap reports the item the cell shows now.
		 holder.layout_prize_YES.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onLayoutYes(position);
				}
			}
		});
		
		if (mShopList == null || mShopList.size() <= 0) {
			return convertView;
		}
		holder.mTitle.setText(mShopList.get(position).getTitle());
		String path = mShopList.get(position).getThumb();
		ImageLoader.getInstance().displayImage(path, holder.mImg);
		holder.mMark.setVisibility("1".equals(mShopList.get(position).getIs_miaokai()) ? View.VISIBLE : View.GONE);
		holder.mMark2.setVisibility("10".equals(mShopList.get(position).getYunjiage()) ? View.VISIBLE : View.GONE);
		
		
		  if (mShopList.get(position).getType().equals("0")) { //type = 0 时提示进行中
			  holder.layout_prize_YES.setVisibility(View.GONE);
			  holder.layout_prize_NO.setVisibility(View.VISIBLE);
			  holder.daojishi_time.setVisibility(View.VISIBLE);
			  final Holder holder1 =holder;
			  // The duration is waittime in seconds converted to milliseconds, minus the time
			  // since oldtime. For example, waittime "30" with oldtime 5000 ms ago gives 25000 ms,
			  // ticking every 10 ms. A non-numeric waittime throws NumberFormatException.
			  holder.downtimer = new CountDownTimer(Long.parseLong(mShopList.get(position).getWaittime()) * 1000 - System.currentTimeMillis() + oldtime, 10) {
					@Override
					public void onTick(long millisUntilFinished) {
						// 剩余毫秒数格式化为 分:秒:百分秒
						int m = (int) (millisUntilFinished / (1000 * 60));
						String strMin;
						if (m < 10) {
							 strMin = "0" + m;
						}
						else{
							 strMin = m + "";
						}
						int s = (int) ((millisUntilFinished % (1000 * 60) / 1000));
						String strSec;
						if (s < 10) {
							 strSec = "0" + s;
						}
						else{
							 strSec = s + "";
						}
						// Hundredths are the millisecond remainder within the second divided by
						// 10. For example, 83456 ms gives 1 min, 23 s (23456/1000) and 45
						// (456/10), shown as "01:23:45".
						int ms = (int) ((millisUntilFinished % (1000 * 60) % 1000)/10);
						String strMilli;
						if (ms < 10) {
							strMilli = "0" + ms;
						}
						else{
							strMilli = ms + "";
						}				
							holder1.daojishi_time.setText(strMin + ":" + strSec+":"+strMilli);
						}
					@Override
					public void onFinish() {
						if (mListener != null) {
							mListener.onRefresh();
						}
					}

				};
				holder.downtimer.start();
		  
		 }else if(mShopList.get(position).getType().equals("1")){ //type = 1 时提示已揭晓
			  holder.layout_prize_YES.setVisibility(View.VISIBLE);
			  holder.layout_prize_NO.setVisibility(View.GONE);
			  holder.shop_item_qihao.setText(mShopList.get(position).getQishu());
			  holder.mName.setText(mShopList.get(position).getUsername());
			  holder.mNum.setText(mShopList.get(position).getGonumber());
			  holder.mLuckNum.setText(mShopList.get(position).getQ_user_code());
			  // jiexiao_time must parse as a double; TextUtil.fomat formats it before
			  // DateTimeUtil.getEndTime builds the shown text.
			  holder.mEndTime.setText(DateTimeUtil.getEndTime(TextUtil.fomat(Double.parseDouble(mShopList.get(position).getJiexiao_time()))));
			  
		}else if (mShopList.get(position).getType().equals("2")) { //type = 2 时显示提示文字
			  holder.layout_prize_YES.setVisibility(View.GONE);
			  holder.layout_prize_NO.setVisibility(View.VISIBLE);
			  holder.daojishi_time.setText(mShopList.get(position).getTishi());
			  holder.daojishi_time.setTextSize(14);
			}
		

		return convertView;
	}
	
	public void setOldTime(long mytime){
		oldtime = mytime;
	}

	/**
	 * Cached view lookups for one cell, plus the timer that currently writes into daojishi_time.
	 */
	private class Holder {
		CountDownTimer downtimer;
		LinearLayout layout_runTime;// 倒计时整体
		
		LinearLayout layout_prize_NO;//未开奖组件
		LinearLayout layout_prize_YES;//已开奖组件
		TextView mTitle;
		ImageView mImg;
		TextView mName;
		TextView mNum;//参与人次
		TextView mLuckNum;//幸运号码
		TextView shop_item_qihao; //商品期号
		TextView mEndTime;
		ImageView mMark,mMark2;
		TextView daojishi_time;
	}
	
	public interface OnNewListener {
		void onLayoutYes(final int position);
		void onRefresh();
	}
	
	private OnNewListener mListener;
	public void setOnNewListener(OnNewListener listener) {
		 mListener = listener;
	}
}
