/*
 * Reply listing the product codes of a bill, each entry pairing a code string with a type string,
 * beside the usual state and msg.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 单据商品数码应答（app/billDetail/queryCodes）
 */
public class CheckCodeBean {
    private String state;
    private String msg;
    /**
     * Null if the reply lacks data.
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
     * One code entry. type is free text here, so any mapping of its values belongs to the caller.
     */
    public static class DataBean {
        private String code;
        private String type;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
