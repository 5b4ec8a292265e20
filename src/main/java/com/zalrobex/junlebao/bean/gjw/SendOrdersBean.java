package com.zalrobex.junlebao.bean.gjw;

/**
 * 派单、门店调货提交应答：与出库提交应答的字段相同
 */
public class SendOrdersBean extends SubmitSellOutWarehouseBean {
}
