/*
 * Shows a server-fed, paged list of newly revealed items in an XListView, with pull-to-refresh,
 * load-more, an empty view and a no-network view. onActivityCreated builds the views, clears the
 * list and starts its first refresh, then requests data. loadData asks the server for page pgnm
 * and parses the "data" JSON array into NewBean items. It replaces mData with them, updates the
 * adapter, and turns load-more on or off by comparing the list size with "count". The page
 * counter, the refresh/load-more state and the isrefresh guard are shared between the listeners
 * and the response callback.
 */
package com.eltania.hxyg.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltania.hxyg.app.R;
import com.eltania.hxyg.app.activity.newest.Bean.NewBean;
import com.eltania.hxyg.app.activity.newest.adapter.NewGridAdapter;
import com.eltania.hxyg.app.constants.AppIntent;
import com.eltania.hxyg.app.dialog.LoadingDialog;
import com.eltania.hxyg.app.net.AsyncHttpClientUtil;
import com.eltania.hxyg.app.net.DefaultAsyncCallbackShare;
import com.eltania.hxyg.app.util.AnimationUtil;
import com.eltania.hxyg.app.util.OurSystem;
import com.eltania.hxyg.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//最新揭晓
public class NewFragment extends BaseFragment {

    /**
     * Set to 1 by pull-to-refresh and 2 by load-more, then passed with the list to onComplete
     * after each response.
     */
    private int state;
    private List<NewBean> mData;
    private NewGridAdapter mAdapter;
    private LoadingDialog mLoadingDlg;

    private View contanierNoInternet, contanierEmpty;

    private XListView xlistview;
    /**
     * Guards onTimeRefresh: it is set before a reload and cleared on both success and failure, so
     * repeated adapter timer callbacks during a pending request are ignored.
     */
    private boolean isrefresh;
    //当前页
    private int pgnm = 1;
    private int number = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContext = getActivity();
        View root = inflater.inflate(R.layout.fragment_new, null);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initNav(false, "最新揭晓");
        RelativeLayout rightBtn = (RelativeLayout) findViewById(R.id.rightBtn);
        rightBtn.setVisibility(View.INVISIBLE);

        // initViews must come first, because firstLoad and initDatas use mData, mAdapter and
        // xlistview, which are created there.
        initViews();
        firstLoad();
        initDatas();

    }

    public void closeView() {
    }

    /**
     * Steps back one page, but not below 1, because pgnm is already advanced past the last page
     * loaded. After page 3 succeeds pgnm is 4, so this requests page 3 again.
     */
    public void LoadData() {
        if (pgnm > 1)
            pgnm--;
        loadData();

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void firstLoad() {
        mData.clear();
        mAdapter.notifyDataSetChanged();
        xlistview.fisrtRefresh();
    }


    @Override
    protected void initViews() {
        mLoadingDlg = new LoadingDialog(mContext);
        mLoadingDlg.show();
        contanierNoInternet = findViewById(R.id.contanierNoInternet);
        contanierEmpty = findViewById(R.id.contanierEmpty);
        mData = new ArrayList<NewBean>();
        xlistview = (XListView) findViewById(R.id.xlistview);
        mAdapter = new NewGridAdapter(mContext, mData);
        xlistview.setAdapter(mAdapter);
        xlistview.setPullLoadEnable(true);

        // Adapter callbacks: a timer refresh reloads from page 1, and an item tap opens its
        // details.
        mAdapter.setOnNewListListener(new NewGridAdapter.OnNewListListener() {
            @Override
            public void onTimeRefresh() {
                if (!isrefresh) {
                    pgnm = 1;
                    isrefresh = true;
                    loadData();
                }
            }

            @Override
            public void onItem(int pos) {
                // Uses pos directly as the mData index, unlike the list item click below.
                Intent intent = AppIntent
                        .getShopDetailsActivity(mContext);
                intent.putExtra("SHOP_ID",
                        mData.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void onPerson(int pos) {
            }
        });

        xlistview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, while load-more keeps the current pgnm, which the
                // last success already advanced.
                state = 1;
                pgnm = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                state = 2;
                loadData();
            }
        });

        //设置Item进入商品详细
        xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = AppIntent
                        .getShopDetailsActivity(mContext);
                // The ListView position is offset by one relative to mData here.
                intent.putExtra("SHOP_ID",
                        mData.get(position - 1).getId());
                startActivity(intent);
            }
        });

        findViewById(R.id.view_NoInternet_txt_goingSeting).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry button on the no-network view clears the items and reloads
                        // from page 1.
                        mData.clear();
                        pgnm = 1;
                        loadData();
                    }
                });

    }


    @Override
    protected void initDatas() {
        // First request, sent with pgnm still at its initial value of 1.
        loadData();
    }

    private void loadData() {
        // Sends the page number as a string plus an empty second argument. The callback also
        // receives the loading dialog created in initViews.
        AsyncHttpClientUtil.getInstance(mContext).LoadNew(String.valueOf(pgnm), "",
                new DefaultAsyncCallbackShare(mContext, mLoadingDlg) {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            // Any reply that reaches here hides the no-network view before
                            // parsing.
                            AnimationUtil.toggleEmptyView(contanierNoInternet,
                                    false);
                            OurSystem.out("最新揭晓的数据：" + result);
                            JSONObject json = new JSONObject(result);
                            // Only code 200 takes the data path. Other codes fall through to the
                            // end-of-data or empty branches.
                            if (json.getInt("code") == 200) {
                                String data = json.getString("data");
                                // The list is cleared before adding, so mData holds only the items
                                // from this response.
                                mData.clear();
                                Type tp = new TypeToken<List<NewBean>>() {
                                }.getType();
                                List<NewBean> NewList = new Gson().fromJson(
                                        data, tp);
                                mData.addAll(NewList);
                                mAdapter.updata(mData);
                                // getString throws JSONException if "count" is absent, which skips
                                // the rest of this branch, including pgnm++. The finally block
                                // still runs.
                                if (json.getString("count") != null && !json.getString(
                                        "count").equals("")) {
                                    String countS = json.getString(
                                            "count");
                                    // With 10 items and a count of "25", load-more stays on and
                                    // the end footer is hidden. With 25 of 25, the footer shows
                                    // and load-more is switched off.
                                    if (mData.size() < Integer.valueOf(countS)) {
                                        xlistview.setPullLoadEnable(true);
                                        xlistview.BottomVisible(false);
                                    } else {
                                        xlistview.BottomVisible(true);
                                        xlistview.setPullLoadEnable(false);

                                    }
                                }

                                AnimationUtil
                                        .toggleEmptyView(contanierEmpty, false);
                                xlistview.setxListViewItemNum(mData.size());
                                // Advanced only after a successful parse, so a failed or non-200
                                // reply repeats the same page next time.
                                pgnm++;
                            } else if (mData.size() > 0) {
                                xlistview.BottomVisible(true);
                                xlistview.setPullLoadEnable(false);
                            } else {
                                ((TextView) findViewById(R.id.view_empty_txt_1))
                                        .setText("暂时没有该类商品");
                                // A non-200 reply with nothing loaded shows the empty view with
                                // its message and disables load-more.
                                AnimationUtil.toggleEmptyView(contanierEmpty,
                                        true);
                                goShopping(getView());
                                xlistview.BottomVisible(false);
                                xlistview.setPullLoadEnable(false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // Runs even when parsing throws, so the guard flag is reset and the
                            // list is told the request ended.
                            isrefresh = false;
                            onComplete(xlistview, state);
                        }
                    }

                    @Override
                    public void onFail(int statusCord, String result) {
                        super.onFail(statusCord, result);
                        onComplete(xlistview, state);
                        isrefresh = false;
                        // The no-network view appears only when there are no items. Items that are
                        // already loaded stay visible on failure.
                        if (mData == null || mData.size() <= 0) {
                            AnimationUtil.toggleEmptyView(contanierEmpty, false);
                            AnimationUtil
                                    .toggleEmptyView(contanierNoInternet, true);
                        }
                    }
                });
    }

    /**
     * Hides cateView and clears the flag only if it is marked as shown, so repeated calls do
     * nothing.
     */
    private void closeAllView(View cateView) {
        if (isShowCate) {
            isShowCate = false;
            AnimationUtil.toggleView(cateView, false);
        }
    }

    /**
     * Writes the given text into the allClassfy text view.
     */
    private void setCartTxt(String maxpice) {
        TextView cartTxt = (TextView) findViewById(R.id.allClassfy);
        cartTxt.setText(maxpice);
    }

    /**
     * Read and cleared by closeAllView; no code in this class sets it to true.
     */
    private boolean isShowCate;

}
