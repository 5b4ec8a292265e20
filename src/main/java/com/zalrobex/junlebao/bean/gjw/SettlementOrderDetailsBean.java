/*
 * Holds a String state, a message and a data object that contains only a list of entries. Each
 * entry has an order id, an order type, a date and an integral amount, all as Strings. Getters and
 * setters store and return values unchanged.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 结算单明细：结算单所含积分流水（分页）
 */
public class SettlementOrderDetailsBean {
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

    /**
     * data may be null, and its list may be null or empty, so an empty list and a missing one need
     * separate handling before anything is shown.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String orderid;
            private String ordertype;
            private String date;
            /**
             * integral is text, so summing entries requires parsing each one: for example, "10"
             * and "5" parse to 10 and 5 for a total of 15.
             */
            private String integral;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getIntegral() {
                return integral;
            }

            public void setIntegral(String integral) {
                this.integral = integral;
            }
        }
    }
}
