/*
 * Wraps a status, a message and one DataBean of three strings. getData returns null until setData
 * runs, so check it before reading any value.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 我的钱包：未结算积分、累计积分，以及是否需要结算（"1"）
 */
public class MyWalletBean {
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
        /**
         * unsettled and cumintegral are text, so parse them before arithmetic; for example, "40"
         * parses to 40.
         */
        private String unsettled;
        private String cumintegral;
        /**
         * needsettlement is a string, so test it with "1".equals(value), which returns false
         * rather than throwing NullPointerException when the value is null.
         */
        private String needsettlement;

        public String getUnsettled() {
            return unsettled;
        }

        public void setUnsettled(String unsettled) {
            this.unsettled = unsettled;
        }

        public String getCumintegral() {
            return cumintegral;
        }

        public void setCumintegral(String cumintegral) {
            this.cumintegral = cumintegral;
        }

        public String getNeedsettlement() {
            return needsettlement;
        }

        public void setNeedsettlement(String needsettlement) {
            this.needsettlement = needsettlement;
        }
    }
}
