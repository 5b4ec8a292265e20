/*
 * Holds one store sale bill as plain mutable data: a state text, a message, and a DataBean. The
 * DataBean has the bill's header fields and a list of SalesListBean lines. Nothing here computes,
 * checks or converts values. Each getter returns exactly what its setter last stored, or null if
 * it was never set. The nested classes are static, so each can be built without an enclosing
 * instance. A caller reads a bill by going from getData() to getSalesList() and then to each line.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 门店销售单详情 (app/storeSale/billDetail)
 */
public class SubStoreOutOrderDetailsBean {
    /**
     * state is text, so callers compare it as a string (for example with equals), not as a number.
     */
    private String state;
    private String msg;
    private DataBean data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String date;
        private String purchaser;
        private String mobile;
        private String status;
        private String operator;
        private String activity;
        private String storename;
        /**
         * getSalesList returns the same list object that was set, not a copy, so adding or
         * removing through it changes this bean; it is null until set.
         */
        private List<SalesListBean> salesList;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public void setPurchaser(String purchaser) {
            this.purchaser = purchaser;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public List<SalesListBean> getSalesList() {
            return salesList;
        }

        public void setSalesList(List<SalesListBean> salesList) {
            this.salesList = salesList;
        }

        /**
         * One line of the bill: a name, a standard and a count, all as strings.
         */
        public static class SalesListBean {
            private String name;
            private String standard;
            /**
             * count is text, so summing lines needs parsing first: "3" + "2" as strings gives
             * "32", not 5.
             */
            private String count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
