/*
 * Base for fragment screens: subclasses provide initViews and initDatas and get helpers for the
 * title bar, view lookup, ending XListView refresh or load-more, and sending the empty view's
 * button to MainActivity. Each helper looks views up through getView(), so it can only run once
 * the fragment's view exists.
 */
package com.eltania.hxyg.app.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.eltania.hxyg.app.MainActivity;
import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.widget.xlistview.XListView;

public abstract class BaseFragment extends Fragment {

	/**
	 * Not set here; goShopping's click uses it, so a subclass must assign it before that button
	 * can be tapped.
	 */
	protected Context mContext;

	protected abstract void initViews();

	protected abstract void initDatas();

	// 标题栏：设置标题，isBack 为 true 时显示返回按钮
	protected void initNav(boolean isBack, String title) {
		((TextView) findViewById(R.id.nav_title)).setText(title);
		View back = findViewById(R.id.nav_back);
		back.setVisibility(isBack ? View.VISIBLE : View.GONE);
		// The listener is attached even when the button is hidden; tapping it finishes the host
		// activity.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}

	protected View findViewById(int id) {
		// getView() is null before onCreateView returns and after the view is destroyed, so
		// calling this then throws.
		return getView().findViewById(id);
	}

	// 结束列表的刷新(1)、加载更多(2)，0 时两者都结束
	protected void onComplete(XListView listView, int state) {
		// Example: state 1 stops only the refresh, 2 stops only load-more, and 0 or any other
		// value stops both.
		if (state != 2) {
			listView.stopRefresh();
		}
		if (state != 1) {
			listView.stopLoadMore();
		}
	}

	// 空视图的“去逛逛”按钮进入首页
	protected void goShopping(View view) {
		view.findViewById(R.id.view_empty_btn_goShopping).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, MainActivity.class));
			}
		});
	}
}
