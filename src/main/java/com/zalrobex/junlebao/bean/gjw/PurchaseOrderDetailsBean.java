/*
 * Holds the reply to an order-details request as plain data: a numeric state, a message and a list
 * of orders. Each order carries its line items plus its stock-in and stock-out records. No method
 * computes anything: each getter returns its field and each setter overwrites it, so whatever
 * fills the bean decides every value. The nested types are static, so an order or record can be
 * built or read without an outer instance. Until set, int and long fields read 0 and every String
 * and List reads null.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 订单详情应答（m/orders/get）：订单、商品、入库单（ins）与出库单（outs）
 */
public class PurchaseOrderDetailsBean {
    /**
     * state is an int here, while several other replies in this package hold state as a String, so
     * for this bean callers compare it as a number.
     */
    private int state;
    private String msg;
    /**
     * setData keeps the list reference it is given without copying it, and reading data before it
     * is set yields null, so a caller must check for null before iterating.
     */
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
     * One order; its three lists nest the goods, the inbound entries and the outbound entries for
     * that order.
     */
    public static class DataBean {
        private String no;
        private String statusStr;
        /**
         * createDate is a raw long and createDateYmdHMS is ready-made text; the bean never derives
         * one from the other, so they agree only if the source sends matching values.
         */
        private long createDate;
        private String createDateYmdHMS;
        private String createUserName;
        private String buyerOrgName;
        private String buyerUserName;
        private String mobile;
        private String sellerOrgId;
        private String sellerOrgName;
        private String outWayStr;
        /**
         * The three counts are stored as given; nothing here checks that noInNum or noOutNum stay
         * within totalProCodeNum.
         */
        private int totalProCodeNum;
        private int noInNum;
        private int noOutNum;
        /**
         * Like data above, these lists are stored and returned by reference, so adding to a list
         * obtained from a getter changes the bean itself.
         */
        private List<ItemsBean> items;
        private List<InsBean> ins;
        private List<OutsBean> outs;

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public String getCreateDateYmdHMS() {
            return createDateYmdHMS;
        }

        public void setCreateDateYmdHMS(String createDateYmdHMS) {
            this.createDateYmdHMS = createDateYmdHMS;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getOutWayStr() {
            return outWayStr;
        }

        public void setOutWayStr(String outWayStr) {
            this.outWayStr = outWayStr;
        }

        public int getTotalProCodeNum() {
            return totalProCodeNum;
        }

        public void setTotalProCodeNum(int totalProCodeNum) {
            this.totalProCodeNum = totalProCodeNum;
        }

        public int getNoInNum() {
            return noInNum;
        }

        public void setNoInNum(int noInNum) {
            this.noInNum = noInNum;
        }

        public int getNoOutNum() {
            return noOutNum;
        }

        public void setNoOutNum(int noOutNum) {
            this.noOutNum = noOutNum;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<InsBean> getIns() {
            return ins;
        }

        public void setIns(List<InsBean> ins) {
            this.ins = ins;
        }

        public List<OutsBean> getOuts() {
            return outs;
        }

        public void setOuts(List<OutsBean> outs) {
            this.outs = outs;
        }

        /**
         * One goods line of the order, made of a name and a quantity.
         */
        public static class ItemsBean {
            private String name;
            private int count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * InsBean and OutsBean have the same three fields but are separate types, so a
         * List<InsBean> cannot be passed to setOuts, and the same holds the other way round.
         */
        public static class InsBean {
            private String serialNo;
            private long createDate;
            private int count;

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Outbound counterpart of InsBean, with the same fields and the same defaults: null
         * serialNo and 0 for createDate and count until set.
         */
        public static class OutsBean {
            private String serialNo;
            private long createDate;
            private int count;

            public String getSerialNo() {
                return serialNo;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
