/*
 * Shows a list of failed outbound items handed over by the caller and lets the user go back or ask
 * for a resubmit. initViews reads the int extra "deliverytype" to pick the title and one of two
 * adapters. Both list builders read the same serializable extra, "errorCodes". The resubmit button
 * returns result code 201 before finishing, while the back image finishes without setting a
 * result.
 */
package com.zalrobex.junlebao.activity.outstock.purchase;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.OutErrorCodeAdapter;
import com.zalrobex.junlebao.adapter.SendOrderAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;

import java.util.List;

/**
 * @描述 出库错误码
 */
public class OutErrorCodeActivity extends BaseNewActivity {

    /**
     * These fields are filled by OutErrorCodeActivity_ViewBinding, which throws if any of these
     * ids is missing from the layout.
     */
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
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_resubmit)
    Button btnResubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_error_code;
    }

    @Override
    protected void initViews() {

        // When the extra is absent, the -1 default falls into the default branch: the title is set
        // but no adapter is attached, so the list stays empty.
        int deliveryType = getIntent().getIntExtra("deliverytype", -1);

        Log.e("TAG", "OutErrorCodeActivity onCreate(000000)" + deliveryType);
        // Types 0, 1, 2, 6 and 7 all show OutErrorCodeAdapter under the same title. Only 3 uses
        // SendOrderAdapter with its own title. Any other value, such as 4 or 5, gets only the
        // title.
        switch (deliveryType) {
            case 0:
                //出库失败列表
                titleCenterTxt.setText("出库失败");
                showOutErrorList();

                break;
            case 1:
                //出库失败列表
                titleCenterTxt.setText("出库失败");
                showOutErrorList();
                break;
            case 2:
                titleCenterTxt.setText("出库失败");
                //出库失败列表
                showOutErrorList();
                break;
            case 3:
                titleCenterTxt.setText("派单出库失败");
                showSendOrderErrorList();
                break;
            case 6:
                titleCenterTxt.setText("出库失败");
                showOutErrorList();
                break;
            case 7:
                titleCenterTxt.setText("出库失败");
                showOutErrorList();
                break;
            default:
                titleCenterTxt.setText("出库失败");
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }


    private void showSendOrderErrorList() {

        // The cast is unchecked. If the extra is missing, errorCodes is null and is passed to the
        // adapter as is.
        List errorCodes = (List) getIntent().getSerializableExtra("errorCodes");
        SendOrderAdapter adapter = new SendOrderAdapter(this, errorCodes);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void showOutErrorList() {
        //得到失败列表
        List errorCodes = (List) getIntent().getSerializableExtra("errorCodes");

        OutErrorCodeAdapter adapter = new OutErrorCodeAdapter(this, errorCodes);
        listview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The binding class routes both ids here, so the switch tells them apart by view id.
     */
    @OnClick({R.id.title_left_img, R.id.btn_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_img:
                // No setResult here, so the caller receives RESULT_CANCELED. That is how it tells
                // a plain back apart from the 201 of a resubmit.
                finish();
                break;
            case R.id.btn_resubmit:
                setResult(201);
                finish();
                break;
        }
    }
}
