/*
 * Lists the outbound order serial numbers passed in the "serialnos" Intent extra and returns the
 * one the user taps. If the extra is absent the no-data view is shown instead. A tap sends the
 * chosen string back under the "return" key with result code 1 and closes the screen.
 */
package com.zalrobex.junlebao.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.adapter.SelectOrderNumberAdapter;
import com.zalrobex.junlebao.base.BaseNewActivity;

import java.util.ArrayList;

public class SelectOrderNumberActivity extends BaseNewActivity {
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
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_nodata)
    RelativeLayout llNodata;
    @BindView(R.id.lv_select_orderid)
    ListView lvSelectOrderid;
    /**
     * Null when the launching Intent carries no "serialnos" list; then no adapter is set.
     */
    private ArrayList<String> serialNos;

    @Override
    protected void initViews() {
        titleCenterTxt.setText("选择出库单号");
        Intent intent = getIntent();
        serialNos = intent.getStringArrayListExtra("serialnos");
    }

    @Override
    protected void initData() {
        if (serialNos!=null){
            SelectOrderNumberAdapter adapter = new SelectOrderNumberAdapter(this, serialNos);
            lvSelectOrderid.setAdapter(adapter);
        }else {
            llNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListeners() {
        // The listener is set even when serialNos is null, but with no adapter there are no rows
        // to tap.
        lvSelectOrderid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("return",serialNos.get(position));
                // Result code 1 with the "return" extra is what the caller reads; pressing back
                // instead finishes without setting a result.
                setResult(1,intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // This screen reuses the activity_exception_code layout, so the ids bound below must exist
        // in that layout.
        return R.layout.activity_exception_code;
    }


    @OnClick(R.id.title_left_img)
    public void onViewClicked() {
        finish();
    }
}
