/*
 * Shows the outcome of a store transfer: it reads a result bean from the launching Intent, turns
 * each non-empty barcode category into a header plus a detail list, and gives both lists to a
 * ListView adapter. initViews fills headers and detailLists, and initData builds the adapter from
 * them, so the adapter sees the rows only if initViews has already run. The back image in the
 * title bar closes the screen.
 */
package com.zalrobex.junlebao.activity.outstock;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.outstock.StoreAdjustContentAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.StoreAdjustBean;

import java.util.ArrayList;
import java.util.List;

public class StoreAdjustContentActivity extends BaseNewActivity {

    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    @BindView(R.id.lv_store_adjust)
    ListView lvStoreAdjust;

    /**
     * headers and detailLists run in parallel: the header at index i labels the list at index i,
     * and each category adds to both lists or to neither.
     */
    private List<String> headers = new ArrayList<>();
    private List<List<String>> detailLists = new ArrayList<>();
    /**
     * Holds one count string for the already-in-store category, which shows only how many barcodes
     * there are (three barcodes give "3个") rather than listing them.
     */
    private List<String> counts=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_store_adjust_content;
    }

    @Override
    protected void initViews() {
        titleCenterTxt.setText("门店调货结果");
        Intent intent = getIntent();
        // The result bean is read from the "StoreAdjust" extra and cast to
        // StoreAdjustBean.DataBean.
        StoreAdjustBean.DataBean data = (StoreAdjustBean.DataBean) intent.getSerializableExtra("StoreAdjust");
        // Each category below is added only when its list is non-null and non-empty, so the order
        // of these checks sets the order of rows on screen.
        if (data.getStoreDhBarcodes() != null && data.getStoreDhBarcodes().size() > 0) {

            headers.add("成功调货：");
            detailLists.add(data.getStoreDhBarcodes());
        }
        if (data.getExistsSiidBarcodes() != null && data.getExistsSiidBarcodes().size() > 0) {
            headers.add("已存在门店库房：");
            // The count is taken from the list size and added to counts, and counts becomes this
            // category's detail list in place of the barcodes.
            counts.add(data.getExistsSiidBarcodes().size()+"个");
            detailLists.add(counts);
        }
        if (data.getNotExistsDifodBarcodes() != null && data.getNotExistsDifodBarcodes().size() > 0) {
            headers.add("经销商未出库：");
            detailLists.add(data.getNotExistsDifodBarcodes());
        }
        if (data.getZtBarcodes() != null && data.getZtBarcodes().size() > 0) {
            headers.add("货物在途中：");
            detailLists.add(data.getZtBarcodes());
        }
        if (data.getXsBarcodes() != null && data.getXsBarcodes().size() > 0) {
            headers.add("货物已销售：");
            detailLists.add(data.getXsBarcodes());
        }
        if (data.getErrBarcodes() != null && data.getErrBarcodes().size() > 0) {
            headers.add("错误码：");
            detailLists.add(data.getErrBarcodes());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        StoreAdjustContentAdapter storeAdjustContentAdapter = new StoreAdjustContentAdapter(this, headers, detailLists);
        lvStoreAdjust.setAdapter(storeAdjustContentAdapter);
    }


    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
