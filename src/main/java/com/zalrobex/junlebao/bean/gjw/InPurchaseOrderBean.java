/*
 * Holds an order list reply: an int state, a message, and rows giving each order's number, product
 * prefix, creation time, seller and buyer organisations, buyer user, outbound way, status, in and
 * out flags and total product code count. Rows are plain field holders. Display strings such as
 * statusStr and outWayStr arrive already worded and are kept as given.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表应答（m/orders/queryMySendedOrdersList 与 queryMyRecievedOrdersList）；
 * DataBean 随 Intent 传到收货、出库页面
 */
public class InPurchaseOrderBean {
    /**
     * state is an int here, unlike the string state of many sibling replies, so compare it
     * numerically.
     */
    private int state;
    private String msg;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * As a Serializable row, every field must be serializable. All are String or int now; a field
     * of a non-serializable type would make writing the row throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String no;
        private String productPre;
        /**
         * The creation time is held as preformatted text, not a date type, so sorting by it is
         * only correct if the text sorts the same way.
         */
        private String createDateYmdHMS;
        private String sellerOrgId;
        private String sellerOrgName;
        private String buyerOrgId;
        private String buyerOrgName;
        private String buyerUserName;
        private String outWayStr;
        private String statusStr;
        /**
         * inAble and outAble are strings, not booleans, so a check must compare against the exact
         * text received.
         */
        private String inAble;
        private String outAble;
        /**
         * An int count, so a reply without the key leaves 0.
         */
        private int totalProCodeNum;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getProductPre() {
            return productPre;
        }

        public void setProductPre(String productPre) {
            this.productPre = productPre;
        }

        public String getCreateDateYmdHMS() {
            return createDateYmdHMS;
        }

        public void setCreateDateYmdHMS(String createDateYmdHMS) {
            this.createDateYmdHMS = createDateYmdHMS;
        }

        public String getSellerOrgId() {
            return sellerOrgId;
        }

        public void setSellerOrgId(String sellerOrgId) {
            this.sellerOrgId = sellerOrgId;
        }

        public String getSellerOrgName() {
            return sellerOrgName;
        }

        public void setSellerOrgName(String sellerOrgName) {
            this.sellerOrgName = sellerOrgName;
        }

        public String getBuyerOrgId() {
            return buyerOrgId;
        }

        public void setBuyerOrgId(String buyerOrgId) {
            this.buyerOrgId = buyerOrgId;
        }

        public String getBuyerOrgName() {
            return buyerOrgName;
        }

        public void setBuyerOrgName(String buyerOrgName) {
            this.buyerOrgName = buyerOrgName;
        }

        public String getBuyerUserName() {
            return buyerUserName;
        }

        public void setBuyerUserName(String buyerUserName) {
            this.buyerUserName = buyerUserName;
        }

        public String getOutWayStr() {
            return outWayStr;
        }

        public void setOutWayStr(String outWayStr) {
            this.outWayStr = outWayStr;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getInAble() {
            return inAble;
        }

        public void setInAble(String inAble) {
            this.inAble = inAble;
        }

        public String getOutAble() {
            return outAble;
        }

        public void setOutAble(String outAble) {
            this.outAble = outAble;
        }

        public int getTotalProCodeNum() {
            return totalProCodeNum;
        }

        public void setTotalProCodeNum(int totalProCodeNum) {
            this.totalProCodeNum = totalProCodeNum;
        }
    }
}
