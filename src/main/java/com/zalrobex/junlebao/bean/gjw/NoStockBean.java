/*
 * Wraps a status, a message and a list of DataBean entries, each holding a single string, plTData.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 状态和提示的应答；盘点失败详情还带失败原因（data）
 */
public class NoStockBean {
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

    public static class DataBean {
        /**
         * plTData is the only field. Its getter and setter keep the same mixed-case spelling, so
         * rename all three together.
         */
        private String plTData;

        public String getPlTData() {
            return plTData;
        }

        public void setPlTData(String plTData) {
            this.plTData = plTData;
        }
    }
}
