/*
 * ListView with a pull-down header and a footer for loading more. Dragging down at the top grows
 * the header. Releasing it at 60 dp or more enters refreshing and calls onRefresh. Dragging up 60
 * dp at the last row, or tapping the footer, calls onLoadMore, but only when loading is enabled.
 * The caller ends each state with stopRefresh or stopLoadMore, and updateFooter picks the footer
 * text from the flags and the item count.
 */
package com.eltania.hxyg.app.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

//下拉刷新、上拉加载更多的 ListView
public class XListView extends ListView {

	private TextView mHeader, mFooter;
	private int mFullHeight; // 头部完全展开的高度
	/**
	 * -1 means no gesture is being tracked; the next event then seeds it.
	 */
	private float mLastY = -1;
	private float mPullUp; // 底部上拉的距离
	/**
	 * mPullRefreshing and mPullLoading block a second onRefresh or onLoadMore until stopRefresh or
	 * stopLoadMore clears them.
	 */
	private boolean mPullRefreshing, mPullLoading, mEnablePullLoad, mBottomVisible;
	/**
	 * The footer shows only while this is above zero.
	 */
	private int mItemNum;
	private IXListViewListener mListener;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 60 dp in pixels. It is the release threshold for the header and for the upward pull
		// alike.
		mFullHeight = (int) (60 * getResources().getDisplayMetrics().density);
		mHeader = newLabel("下拉刷新");
		// Collapsed until the user pulls.
		setHeaderHeight(0);
		// The wrapper box is added rather than the label, so the label's height can change inside
		// it; false makes the header row unselectable.
		addHeaderView((View) mHeader.getParent(), null, false);
		mFooter = newLabel("查看更多");
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView((View) mFooter.getParent(), null, false);
		// With no items yet, this hides the footer.
		updateFooter();
	}

	private TextView newLabel(String text) {
		LinearLayout box = new LinearLayout(getContext());
		TextView label = new TextView(getContext());
		label.setGravity(Gravity.CENTER);
		label.setText(text);
		// mFullHeight is only the starting height; setHeaderHeight later changes the header's
		// label alone.
		box.addView(label, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mFullHeight));
		return label;
	}

	private void setHeaderHeight(int height) {
		// Clamped at zero, because pushing back up adds negative deltas.
		mHeader.getLayoutParams().height = Math.max(height, 0);
		mHeader.requestLayout();
	}

	private void updateFooter() {
		String text = null;
		// Priority: loading, then more available, then the end text only if BottomVisible(true);
		// otherwise the footer hides. Example: items held, loading disabled and bottom visible
		// gives the end text.
		if (mItemNum > 0) {
			if (mPullLoading) {
				text = "正在加载…";
			} else if (mEnablePullLoad) {
				text = "查看更多";
			} else if (mBottomVisible) {
				text = "已经到底了";
			}
		}
		mFooter.setVisibility(text == null ? View.GONE : View.VISIBLE);
		if (text != null) {
			mFooter.setText(text);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Seeds the last Y for gestures whose DOWN did not reach this view.
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPullUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// The header follows the finger only at the top and when not already refreshing. A
			// positive delta opens it, and once it is open a negative delta shrinks it again.
			if (!mPullRefreshing && getFirstVisiblePosition() == 0
					&& (deltaY > 0 || mHeader.getHeight() > 0)) {
				// 顶部下拉：头部随手指展开
				setHeaderHeight(mHeader.getLayoutParams().height + (int) (deltaY / 1.8f));
				// Movement is divided by 1.8, so a 180 px drag adds 100 px of header; the label
				// flips at the same threshold that the release checks.
				mHeader.setText(mHeader.getLayoutParams().height >= mFullHeight ? "松开刷新" : "下拉刷新");
			} else if (getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
				// 底部上拉
				mPullUp -= deltaY;
			}
			break;
		// UP, CANCEL and any other action all count as a release.
		default: // 松开
			mLastY = -1;
			// A pull past the threshold snaps the header to exactly mFullHeight, where it stays
			// until stopRefresh.
			if (!mPullRefreshing && mHeader.getLayoutParams().height >= mFullHeight) {
				mPullRefreshing = true;
				mHeader.setText("正在刷新…");
				setHeaderHeight(mFullHeight);
				if (mListener != null) {
					mListener.onRefresh();
				}
			} else if (!mPullRefreshing) {
				// A short pull springs shut.
				setHeaderHeight(0);
			}
			// Example at density 1: an upward drag of 60 px or more at the last row starts
			// loading, though startLoadMore still ignores it when loading is disabled or already
			// running.
			if (mPullUp >= mFullHeight) {
				startLoadMore();
			}
			mPullUp = 0;
			break;
		}
		// The event is always passed on, so normal scrolling keeps working during pulls.
		return super.onTouchEvent(ev);
	}

	private void startLoadMore() {
		// Stops taps or pulls during a load from firing onLoadMore again.
		if (mEnablePullLoad && !mPullLoading) {
			mPullLoading = true;
			updateFooter();
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	}

	// 首次加载时显示正在刷新（请求由调用方发出）
	public void fisrtRefresh() {
		// Same state as a released pull, but no listener is called.
		mPullRefreshing = true;
		mHeader.setText("正在刷新…");
		setHeaderHeight(mFullHeight);
	}

	public void stopRefresh() {
		mPullRefreshing = false;
		mHeader.setText("下拉刷新");
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		mPullLoading = false;
		updateFooter();
	}

	/**
	 * Turning this off after the last page switches the footer to the end text or hides it.
	 */
	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
		updateFooter();
	}

	// 显示或隐藏“已经到底了”
	public void BottomVisible(boolean visible) {
		mBottomVisible = visible;
		updateFooter();
	}

	// 当前商品数，有商品时才显示底部
	public void setxListViewItemNum(int num) {
		mItemNum = num;
		updateFooter();
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
