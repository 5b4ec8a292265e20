/*
 * Reply listing a bill's abnormal codes, each entry giving the code, a reason and a date as
 * strings, under the usual state and msg.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 单据异常数码应答（app/billDetail/queryErrorCodes）
 */
public class ExceptionCodeBean {
    private String state;
    private String msg;
    /**
     * Null when the reply has no data key. An empty list is a reply with no abnormal codes.
     */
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
     * One abnormal code. The date is kept as text, so ordering entries by time needs parsing
     * first.
     */
    public static class DataBean {
        private String code;
        private String reason;
        private String date;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
