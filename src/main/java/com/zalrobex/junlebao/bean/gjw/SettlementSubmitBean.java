/*
 * Keeps just a String state and a message from a submit reply; both stay null until set, and the
 * reply carries no payload.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 提交结算的结果
 */
public class SettlementSubmitBean {
    private String state;
    private String msg;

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
}
