/*
 * Has the same shape as the store receiving bill list, but with operator in place of shipper: a
 * String state and rows of bill id, date, operator, status and a list of goods strings.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 门店销售单列表 (app/storeSale/billList)
 */
public class StoreOutOrderManagerBean {
    private String state;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Kept as a type distinct from StoreOrderManagerBean.DataBean even though only one field name
     * differs, so code written for one row type does not accept the other.
     */
    public static class DataBean {
        private String billid;
        private String date;
        private String operator;
        private String status;
        /**
         * Null until set and stored by reference. An empty list and a null one both mean there are
         * no goods strings to show, but each needs its own check.
         */
        private List<String> goodslist;

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<String> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<String> goodslist) {
            this.goodslist = goodslist;
        }
    }
}
