/*
 * Shows the whole list as a single row holding an AutoGridView, backed by a NewAdapter over the
 * same list. Grid item taps, taps on an announced item's winner section and finished countdowns
 * are forwarded to OnNewListListener as onItem, onPerson and onTimeRefresh. updata swaps in the
 * new list, moves the inner adapter's countdown base to now and notifies. That makes getView build
 * a fresh grid and inner adapter.
 */
package com.eltania.hxyg.app.activity.newest.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.widget.autogridview.AutoGridView;

import java.util.List;

public class NewGridAdapter extends BaseAdapter {

	/**
	 * Replaced by a new NewAdapter on every getView call. updata needs getView to have run at least
	 * once so this is set.
	 */
	public NewAdapter mAdapter;
	private Context mContext;
	private List<NewBean> mData;
	/**
	 * getCount always returns this, so the list shows exactly one row, which carries the whole
	 * grid.
	 */
	private final int defCount = 1;

	public NewGridAdapter(Context context, List<NewBean> list) {
		mContext = context;
		mData = list;
	}

	@Override
	public int getCount() {
		return defCount;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. Every call inflates a new grid and replaces mAdapter, so state
		// kept in the previous inner adapter does not carry over.
		View view = LayoutInflater.from(mContext).inflate(
				R.layout.adapter_new_grid, null);
		AutoGridView gridView = (AutoGridView) view
				.findViewById(R.id.new_gridView);
		mAdapter = new NewAdapter(mContext, mData);
		gridView.setAdapter(mAdapter);
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(lp);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (mListener != null) {
					mListener.onItem(position);
				}
			}
		});

		mAdapter.setOnNewListener(new NewAdapter.OnNewListener() {

			@Override
			public void onLayoutYes(int position) {
				if (mListener != null) {
					mListener.onPerson(position);
				}
			}

			@Override
			public void onRefresh() {
				if (mListener != null) {
					mListener.onTimeRefresh();
				}
			}
		});

		return view;
	}

	public void updata(List<NewBean> list) {
		mData = list;
		mAdapter.setOldTime(System.currentTimeMillis());
		notifyDataSetChanged();
	}

	public interface OnNewListListener {
		void onItem(final int position);

		void onPerson(final int position);

		void onTimeRefresh();
	}

	private OnNewListListener mListener;

	public void setOnNewListListener(OnNewListListener listener) {
		mListener = listener;
	}

}
