/*
 * Counts down minutes, seconds and hundredths in its own text. setTimes loads the starting values,
 * and run() both advances the count and schedules itself. Each call takes one step and pads every
 * field to two digits. It then either posts itself again after `delayed` milliseconds or, once the
 * count reaches its end, shows a fixed message, stops and calls the OnTimeListener. stop() removes
 * any posted run and clears the running flag that isRun exposes, and detaching from the window
 * also stops it.
 */
package com.eltania.hxyg.app.activity.newest;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltania.hxyg.app.R;

public class TimeTextView extends TextView implements  Runnable {
	
	private long mmin;// 保存分钟
	private long msecond;// 保存秒
	private long mmilli;// 保存毫秒
	private long[] times;
	Paint mPaint;
	private long delayed = 18;
	private boolean run = false;
	String smin, ssecond, smilli;

	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);

		a.recycle();
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mPaint = new Paint();
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TimeTextView);

		a.recycle();
	}

	public long[] getTimes() {
		return times;
	}

	
	/**
	 * 设置刷新间隔(毫秒)
	 * @param time
	 */
	public void setDelayedTime(long time){
		delayed = time;
	}

	/**
	 * Needs at least three entries, in the order minutes, seconds, hundredths; getTimes returns
	 * the same array.
	 */
	public void setTimes(long[] times) {
		this.times = times;

		mmin = times[0];
		msecond = times[1];
		mmilli = times[2];

	}

	/**
	 * Takes two hundredths per call and borrows downward: 1:00:01 drops to -1 hundredths, which
	 * resets to 99 and takes seconds to -1. That resets to 59 and takes minutes to 0, giving
	 * 0:59:99; negative minutes wrap to 59.
	 */
	private void ComputeTime() {
		mmilli -= 2;
		if (mmilli < 0) {

			msecond--;
			mmilli = 99;

			if (msecond < 0) {
				msecond = 59;
				mmin--;

				if (mmin < 0) {
					mmin = 59;
				}
			}
		}
	}
	
	public boolean isRun() {
		return run;
	}
	
	public void setRun(boolean run) {
		this.run = run;
	}
	
	public void stop(){
		removeCallbacks(this);
		run = false;
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	public void run() {
		run = true;
		ComputeTime();
	    
	    if(mmin <= 9){
			smin = "0" + String.valueOf(mmin);
	    }else {
	    	smin = String.valueOf(mmin);
		}
		if (msecond <= 9) {
			ssecond = "0" + String.valueOf(msecond);
		} else {
			ssecond = String.valueOf(msecond);
		}
		if (mmilli <= 9) {
			smilli = '0' + String.valueOf(mmilli);
		}else {
			smilli = String.valueOf(mmilli);
		}

		String strTime;
		// Hundredths fall by two per tick, so an odd start ends at 1 and an even one at 0; both
		// count as finished.
		if (mmin <= 0 && msecond <= 0 && mmilli <= 1) {
			strTime = "正在揭晓...";
			stop();
			if(mListener != null){
				mListener.oncomplete();
			}
		}else {
			strTime = smin + ":" + ssecond + ":" + smilli;
			postDelayed(this, delayed);
		}
		setText(strTime);
		
	}

	public interface OnTimeListener{
		void oncomplete();
	}
	
	private OnTimeListener mListener;
	public void setOnTimeListener(OnTimeListener listener){
		mListener = listener;
	}

}
