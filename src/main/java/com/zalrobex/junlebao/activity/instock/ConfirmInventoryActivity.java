/*
 * Screen that only supplies activity_confirm_inventory to BaseNewActivity. Its view, data and
 * listener hooks are empty, so it shows the layout unchanged.
 */
package com.zalrobex.junlebao.activity.instock;

import com.zalrobex.junlebao.R;
import com.zalrobex.junlebao.base.BaseNewActivity;

public class ConfirmInventoryActivity extends BaseNewActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_inventory;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
