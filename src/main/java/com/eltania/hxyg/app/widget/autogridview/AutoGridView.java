/*
 * GridView that measures to the full height of all its rows, so it shows every cell inside one row
 * of a scrolling list instead of scrolling itself.
 */
package com.eltania.hxyg.app.widget.autogridview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//按全部内容的高度测量的 GridView，整个网格放在列表的一行里
public class AutoGridView extends GridView {

	public AutoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is the largest size that fits MeasureSpec's 30 size bits; AT_MOST
		// with that size lets the grid take as much height as its rows need.
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
