/*
 * Reply holding a status, a message and a list of abnormal-cause entries, each a code paired with
 * a display name.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 异常入库原因应答（orderException/getexceptionlist）
 */
public class AbnormalCauseBean {
    private String state;
    private String msg;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The msg field is read through getMessage, while its setter keeps the name setMsg.
     */
    public String getMessage() {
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
     * One cause. exCode and exName are stored as given, with no check that either is present.
     */
    public static class DataBean {
        private String exCode;
        private String exName;

        public String getExCode() {
            return exCode;
        }

        public void setExCode(String exCode) {
            this.exCode = exCode;
        }

        public String getExName() {
            return exName;
        }

        public void setExName(String exName) {
            this.exName = exName;
        }
    }
}
