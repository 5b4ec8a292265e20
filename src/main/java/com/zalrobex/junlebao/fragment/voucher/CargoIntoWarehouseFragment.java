/*
 * Shows a paged list of receiving bills for the current dealer, requested with receivingtype 1,
 * and opens InOrderDetailsActivity for a tapped row. onResume and pull-down both reset to page 1
 * before calling requestData, while pull-up raises pageIndex first. requestData posts the dealer
 * id, cookie and page number, and its callback passes the body to showList. showList either builds
 * a new adapter over a fresh list or appends to voucherList. loadingMore is the shared flag that
 * tells showList and both callbacks which of these two modes the latest call was in.
 */
package com.zalrobex.junlebao.fragment.voucher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.activity.instock.InOrderDetailsActivity;
import com.zalrobex.junlebao.adapter.OrderManagerAdapter;
import com.zalrobex.junlebao.base.BaseFragment;
import com.zalrobex.junlebao.bean.gjw.IntoVoucherCheckBean;
import com.zalrobex.junlebao.util.PreferenceStore;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * @file: CargoIntoWarehouseFragment.java
 * @Desc: 货运单入库
 */
public class CargoIntoWarehouseFragment extends BaseFragment {
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_outindent)
    ListView lvOutindent;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;


    /**
     * Set just before each requestData call and read only when a callback runs, so a response is
     * handled in the mode of the most recent call.
     */
    private boolean loadingMore = false;
    /**
     * Page number sent as pageindex: 1 after a refresh or resume, raised by one per load-more, and
     * lowered again if that load-more fails.
     */
    private int pageIndex = 1;

    private OrderManagerAdapter adapter;
    private Intent detailIntent;

    /**
     * Rows behind the list and the source for click positions; replaced on a first-page load,
     * grown on load-more.
     */
    private List<IntoVoucherCheckBean.DataBean> voucherList;

    @Override
    protected void initViews() {
        // All paging after the first load starts from this listener.
        refresh.setMaterialRefreshListener(new RefreshListener());
    }

    /**
     * 网络请求得到的Json字符串
     */
    private void requestData() {
        // Both callbacks hide this indicator again.
        showLoading();
        // Posts dealerid from the stored dealer, receivingtype fixed at 1 and the current
        // pageindex, with the stored cookie sent as a header.
        OkHttpUtils.post()
                .url("https://server.example/precision/app/dealerReceiving/billList")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .addHeader("cookie", PreferenceStore.getCookie())
                .addParams("dealerid", PreferenceStore.getDealer().getOrgid())
                .addParams("receivingtype", 1 + "")
                .addParams("pageindex", pageIndex + "")
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // The indicator is hidden before parsing, then whichever animation, refresh or
                // load-more, started this request is ended.
                hideLoading();
                showList(response);
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    refresh.finishRefreshLoadMore();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "PurchaseIntoWarehouseFragment onError()" + e.getMessage());
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                hideLoading();
                if (!loadingMore) {
                    refresh.finishRefresh();
                } else {
                    // Undoes the increment from onRefreshLoadMore so the next pull-up asks for the
                    // same page: page 2 fails, pageIndex returns to 1, and the next load-more asks
                    // for 2 again.
                    pageIndex--;
                    refresh.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * 回显列表数据怎样显示
     */
    private void showList(String response) {

        // A null body is shown as no data.
        if (response == null) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            //获取服务器返回的消息,然后将消息封装到Json数据模型集合类
            IntoVoucherCheckBean intoVoucherCheckBean = JSON.parseObject(response, IntoVoucherCheckBean.class);
            // First-page path: used on refresh or resume, and also on load-more while no adapter
            // exists because no earlier page had rows.
            if (!loadingMore || adapter == null) {
                //显示的是否有数据
                if (!"1".equals(intoVoucherCheckBean.getState()) || intoVoucherCheckBean.getData().size() <= 0) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {//如果服务器返回信息中有数据的话,把数据放到集合中集合显示
                    llNodata.setVisibility(View.GONE);
                    // The parsed list itself becomes voucherList, so later pages are added to this
                    // same list object.
                    voucherList = intoVoucherCheckBean.getData();
                    adapter = new OrderManagerAdapter(context, voucherList);
                    lvOutindent.setAdapter(adapter);
                }
            } else {
                // Load-more path: state is not checked here; a null data list adds nothing, but
                // the adapter is still notified.
                List<IntoVoucherCheckBean.DataBean> data = intoVoucherCheckBean.getData();
                if (data != null) {
                    voucherList.addAll(data);
                }
                adapter.notifyDataSetChanged();
            }
        }



    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListeners() {
        /**
         *listView绑定监听事件
         */
        lvOutindent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                detailIntent = new Intent(context, InOrderDetailsActivity.class);
                // The tapped position indexes voucherList directly to fetch the billid and date
                // passed to the detail screen.
                detailIntent.putExtra("billid", voucherList.get(position).getBillid());
                detailIntent.putExtra("date", voucherList.get(position).getDate());
                startActivity(detailIntent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // All three voucher list fragments here use this same layout.
        return R.layout.fragment_purchase_into_warehouse;
    }


    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume and reloads the first page, replacing the list.
        loadingMore = false;
        pageIndex = 1;
        requestData();
    }

    /**
     * 上下拉刷新事件
     */
    private class RefreshListener extends MaterialRefreshListener {
        @Override
        public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
            // Pull-down returns to page 1 with loadingMore cleared, so showList replaces the list
            // instead of appending.
            loadingMore = false;
            pageIndex = 1;
            requestData();
        }

        @Override
        public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            super.onRefreshLoadMore(materialRefreshLayout);
            // The flag is set before pageIndex is raised, so the callback appends on success and
            // lowers the page again on failure.
            loadingMore = true;
            pageIndex++;
            requestData();
        }
    }
}
