/*
 * Binds NewBean items to list rows whose layout depends on the type string. "0" shows an
 * in-progress block with a TimeTextView countdown, and "1" shows the announced winner with a head
 * image, count and time. Any other value shows the in-progress block with a tip text instead of a
 * countdown. Rows are recycled through a ViewHolder kept in the view tag, and every branch sets
 * the visibilities it needs so a reused row does not keep another state's views. Each countdown
 * view is tagged with the bean it counts for, so rebinding the same object leaves its timer
 * running. Head image taps report the position through OnNewAutoListener.
 */
package com.eltania.hxyg.app.activity.newest.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.activity.newest.TimeTextView;
import com.eltania.hxyg.app.util.DateTimeUtil;
import com.eltania.hxyg.app.util.OurSystem;
import com.eltania.hxyg.app.util.ScreenUtil;
import com.eltania.hxyg.app.widget.circleimageview.RoundImageView;

import java.util.List;

public class NewAutoListAdapter extends BaseAdapter {

	private List<NewBean> mData;
	private Context mContext;
	/**
	 * Used for every head image: the same drawable stands in while loading, for an empty URI and
	 * on failure. RGB_565 stores two bytes per pixel, and results are cached in memory and on
	 * disk; thumbnails use the loader's default options instead.
	 */
	private DisplayImageOptions options;
	static int n = 0;
	public NewAutoListAdapter(Context context, List<NewBean> list) {
		mContext = context;
		mData = list;

		// DisplayImageOption对象配置
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_head)
				.showImageForEmptyUri(R.drawable.icon_head)
				.showImageOnFail(R.drawable.icon_head).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new SimpleBitmapDisplayer()).build();
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_new_list, null);
		

			holder.shop_title = (TextView) convertView
					.findViewById(R.id.tv_new_title);
			holder.daojishi_iamge = (ImageView) convertView
					.findViewById(R.id.iv_new_daojishi_image);
			holder.yijiexiao_iamge = (ImageView) convertView
					.findViewById(R.id.iv_new_yijiexiao_image);
			holder.iv_shop_icon_type = (ImageView) convertView
					.findViewById(R.id.iv_shop_icon_type);
			holder.iv_shop_icon_jijiangjiexiao = (ImageView) convertView
					.findViewById(R.id.iv_shop_icon_jijiangjiexiao);
			holder.shop_daojishi_value = (TextView) convertView
					.findViewById(R.id.tv_new_jinxingzhong_value);
			holder.shop_yijiexiao_value = (TextView) convertView
					.findViewById(R.id.tv_new_yijiexiao_value);
			holder.daojishi_time = (TimeTextView) convertView
					.findViewById(R.id.tv_new_daojishi);
			holder.yijiexiao_time = (TextView) convertView
					.findViewById(R.id.tv_new_yijiexiao_time);
			holder.yijiexiao_title = (TextView) convertView
					.findViewById(R.id.tv_new_yijiexiao_title);
			holder.yijiexiao_head = (RoundImageView) convertView
					.findViewById(R.id.riv_new_head);
			holder.getter_name = (TextView) convertView
					.findViewById(R.id.tv_new_getter_name);
			holder.canyucishi = (TextView) convertView
					.findViewById(R.id.tv_new_canyucishu);
			holder.tv_daojishi_tishi = (TextView) convertView
					.findViewById(R.id.tv_daojishi_tishi);
			holder.bg_jinxingshi=(RelativeLayout) convertView.findViewById(R.id.bg_jinxingshi_image);
			holder.bg_yijiexiao=(RelativeLayout) convertView.findViewById(R.id.bg_yijiexiao_image);
			holder.ll_daojishi=(LinearLayout) convertView.findViewById(R.id.ll_daojishi);
			holder.ll_yijiexiao=(LinearLayout) convertView.findViewById(R.id.ll_yijiexiao);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(mData!=null){
			// 是否显示限购图标
			if(mData.get(position).getXiangou().equals("1")){
				   holder.iv_shop_icon_type.setBackgroundResource(R.drawable.icon_mark2);
			   }
			else{
				holder.iv_shop_icon_type.setBackgroundColor(Color.parseColor("#00000000"));
			}
			
			if (mData.get(position).getType().equals("0")) { //type = 0 时提示进行中
				holder.ll_daojishi.setVisibility(View.VISIBLE);
				holder.ll_yijiexiao.setVisibility(View.GONE);
				// 即将揭晓图标显示logo
				holder.iv_shop_icon_jijiangjiexiao.setVisibility(View.VISIBLE);
				// 适应多个屏幕
				int width=(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.getPixel(mContext, 30))*9/32;
				int height=width;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
				lp.setMargins(0, 0, 0, 0);
				holder.bg_jinxingshi.setLayoutParams(lp);
				// Clears any tip text left by a row that was last bound in the other-type branch.
				holder.tv_daojishi_tishi.setText("");
				holder.daojishi_time.setVisibility(View.VISIBLE);
				holder.shop_title.setText("(第"+mData.get(position).getQishu()+"期)"+mData.get(position).getTitle() );
				holder.shop_daojishi_value.setText("价值：￥"+mData.get(position).getCanyurenshu());
				// waittime is whole seconds and must parse as an int; 125 gives m1 = 2 and s1 = 5.
				int waitTime=Integer.parseInt(mData.get(position).getWaittime());
				int m1=waitTime/60;
				int s1=waitTime%60;
				// The countdown starts when the view is not running or was counting for another
				// item. Rebinding a scrolled row to the same item therefore does not restart it.
				if(waitTime <= 0){
					holder.daojishi_time.setRun(false);
				}else if(!holder.daojishi_time.isRun() || holder.daojishi_time.getTag() != mData.get(position)){
					OurSystem.out("倒计时"+waitTime);
					// stop() also removes a tick still posted for the previous item.
					holder.daojishi_time.stop();
					holder.daojishi_time.setTag(mData.get(position));
					// setTimes sets the values to count down from, then run() marks the view as
					// running, shows the first tick and posts the next.
					long[] SpecialFrom = { m1, s1, 10 };
					holder.daojishi_time.setTimes(SpecialFrom);
					holder.daojishi_time.run();
				}
				ImageLoader.getInstance().displayImage(
						mData.get(position).getThumb(),
						holder.daojishi_iamge);
				OurSystem.out(mData.get(position).getThumb());
				holder.iv_shop_icon_jijiangjiexiao
						.setBackgroundResource(R.drawable.icon_show_type);
			}else if (mData.get(position).getType().equals("1")) {//type = 1 时提示已揭晓
				// Clearing the flag makes the isRun check fail, so a later bind of this row to an
				// in-progress item starts a new countdown.
				holder.daojishi_time.setRun(false);
				holder.ll_daojishi.setVisibility(View.GONE);
				holder.ll_yijiexiao.setVisibility(View.VISIBLE);
				holder.iv_shop_icon_jijiangjiexiao.setVisibility(View.GONE);
				holder.getter_name.setText(mData.get(position).getUsername());
				holder.canyucishi.setText(mData.get(position).getGonumber());
				holder.yijiexiao_title.setText("(第"+mData.get(position).getQishu()+"期)"+mData.get(position).getTitle());
				holder.shop_yijiexiao_value.setText("价值：￥"+mData.get(position).getCanyurenshu());
				holder.yijiexiao_time.setText("揭晓时间："+ DateTimeUtil.getUnixLongDate(mData.get(position).getJiexiao_time()));
				//图片显示适应多个屏幕
				int width=(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.getPixel(mContext, 30))*9/32;
				int height=width;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
				lp.setMargins(0, 0, 0, 0);
				holder.bg_yijiexiao.setLayoutParams(lp);
				ImageLoader.getInstance().displayImage(
						mData.get(position).getThumb(),
						holder.yijiexiao_iamge);
			    ImageLoader.getInstance().displayImage(mData.get(position).getImg(), holder.yijiexiao_head, options);
			    // A new listener is set on every bind, so the captured position always matches the
			    // item the row shows.
			    holder.yijiexiao_head.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
							if (mListener != null) {
								mListener.onCenter(position);
							}
					
					}
				});
			}else{
				holder.daojishi_time.setRun(false);
				holder.ll_daojishi.setVisibility(View.VISIBLE);
				holder.ll_yijiexiao.setVisibility(View.GONE);
				holder.iv_shop_icon_jijiangjiexiao.setVisibility(View.VISIBLE);
				holder.iv_shop_icon_jijiangjiexiao
						.setBackgroundResource(R.drawable.icon_show_type);
				holder.shop_title.setText("(第"+mData.get(position).getQishu()+"期)"+mData.get(position).getTitle() );
				holder.shop_daojishi_value.setText("价值：￥"+mData.get(position).getCanyurenshu());
				holder.tv_daojishi_tishi.setText(mData.get(position).getTishi());
				holder.daojishi_time.setVisibility(View.GONE);
				// 适应屏幕
				int width=(ScreenUtil.getScreenWidth(mContext)-ScreenUtil.getPixel(mContext, 30))*9/32;
				int height=width;
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
				lp.setMargins(0, 0, 0, 0);
				holder.bg_jinxingshi.setLayoutParams(lp);
				ImageLoader.getInstance().displayImage(
						mData.get(position).getThumb(),
						holder.daojishi_iamge);
			}
		}
	
		return convertView;
	}

	/**
	 * Views are looked up once per inflated row and reused on every rebind.
	 */
	private class ViewHolder {
		TextView shop_title;
		TextView shop_daojishi_value; // 倒计时价值
		TextView shop_yijiexiao_value;// 已揭晓价值
		ImageView daojishi_iamge,yijiexiao_iamge; // 商品图片组件
		ImageView iv_shop_icon_type; // 限购图标组件
		ImageView iv_shop_icon_jijiangjiexiao; // 即将揭晓图标
		TimeTextView daojishi_time; // 进行时 剩余时间
		TextView yijiexiao_time;
		TextView yijiexiao_title;
		RoundImageView yijiexiao_head;
		TextView getter_name;
		TextView canyucishi;
		TextView tv_daojishi_tishi;
		RelativeLayout bg_jinxingshi,bg_yijiexiao;
		LinearLayout ll_daojishi,ll_yijiexiao;
	}

	/**
	 * Lets the owner react to a tap on a winner's head image; the position is the list index of
	 * the tapped row.
	 */
	public interface OnNewAutoListener {
		void onCenter(final int position);
	}
	
	private OnNewAutoListener mListener;
	public void setOnNewAutoListener(OnNewAutoListener listener) {
		mListener = listener;
	}

}
