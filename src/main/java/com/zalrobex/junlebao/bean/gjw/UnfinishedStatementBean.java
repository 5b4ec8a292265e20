/*
 * Holds rows of statements: a state, a message and a list of DataBean entries. Each entry has an
 * id, a date, an integral, a count and a status, all strings. Callers get back exactly the list
 * that was set, or null.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 未结账单列表（分页）
 */
public class UnfinishedStatementBean {
    private String state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each row object needs no enclosing UnfinishedStatementBean.
     */
    public static class DataBean {
        private String id;
        private String date;
        /**
         * integral and count are strings, so totalling rows means parsing each one; a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        private String integral;
        private String count;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
