/*
 * Lists entries that failed a storage-entry step, taken from the launching Intent, and lets the
 * user leave or ask for a resubmit. initViews switches on the "receivingtype" extra. Type 2 reads
 * the "errorCodes" extra as initialization errors and shows them with InitErrorCodeAdapter, while
 * 0, 1, 3, 5, 6 and 7 read the same extra as ordinary entry errors for ErrorCodeAdapter. The
 * resubmit button finishes with result code 201; the back image finishes without setting a result.
 */
package com.zalrobex.junlebao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.InitErrorCodeAdapter;
import com.zalrobex.junlebao.adapter.order.ErrorCodeAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;
import com.zalrobex.junlebao.bean.gjw.InitIntoStorageBean;
import com.zalrobex.junlebao.bean.gjw.IntoStorageGoodsBean;

import java.util.List;

/**
 * @description：入库失败ErrorCodeActivity
 */
public class InErrorCodeActivity extends BaseNewActivity {
    @BindView(R.id.title_left_img)
    ImageView titleLeftImg;
    @BindView(R.id.title_left_txt)
    TextView titleLeftTxt;
    @BindView(R.id.title_center_txt)
    TextView titleCenterTxt;
    @BindView(R.id.btn_resubmit)
    Button btnResubmit;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.title_right_txt)
    TextView titleRightTxt;
    @BindView(R.id.title_right_img)
    ImageView titleRightImg;
    /**
     * Only one of these two lists is filled, depending on which branch of initViews ran; the other
     * stays null.
     */
    private List<IntoStorageGoodsBean.DataBean.ErrorlistBean> intoStorageErrorList;//入库失败列表信息
    private List<InitIntoStorageBean.DataBean.ErrorlistBean> initErrorCodeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_error_code;
    }

    @Override
    protected void initViews() {
        // A missing extra gives -1, which matches no case, as does any other unlisted value such
        // as 4. The title then keeps its layout text and the list gets no adapter.
        switch (getIntent().getIntExtra("receivingtype", -1)) {
            case 0:
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
            case 1:
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
            // The only branch that reads the extra with the initialization bean type and uses the
            // other adapter.
            case 2://初始化入库失败
                titleCenterTxt.setText("初始化入库失败");
                loadInitErrorCodes();
                break;
            case 3://入库失败
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
            case 5://入库失败
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
            case 6://入库失败
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
            case 7://入库失败
                titleCenterTxt.setText("入库失败");
                loadErrorCodes();
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.title_left_img, R.id.btn_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                finish();
                break;
            case R.id.btn_resubmit://重新提交
                // The caller receives 201 as the result code. The back image leaves the result
                // unset, which reaches the caller as RESULT_CANCELED.
                setResult(201);
                finish();
                break;
        }
    }


    private void loadInitErrorCodes() {
        // The cast is unchecked because generics are erased, so the element type of the
        // Serializable extra is not verified here.
        initErrorCodeList = (List<InitIntoStorageBean.DataBean.ErrorlistBean>) getIntent().getSerializableExtra("errorCodes");
        showInitErrorList();
    }

    private void showInitErrorList() {
        // A new adapter is built on each call. notifyDataSetChanged right after setAdapter asks
        // the ListView to redraw from the list.
        InitErrorCodeAdapter adapter = new InitErrorCodeAdapter(InErrorCodeActivity.this, initErrorCodeList);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadErrorCodes() {
        // Reads the same "errorCodes" key as the init path but treats its elements as
        // IntoStorageGoodsBean error entries.
        intoStorageErrorList = (List<IntoStorageGoodsBean.DataBean.ErrorlistBean>) getIntent().getSerializableExtra("errorCodes");
        showErrorList();
    }

    private void showErrorList() {
        ErrorCodeAdapter adapter = new ErrorCodeAdapter(InErrorCodeActivity.this, intoStorageErrorList);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
