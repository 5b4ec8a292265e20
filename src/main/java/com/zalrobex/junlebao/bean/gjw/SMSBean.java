/*
 * Holds only a String state and a message, both null until set, for a reply that returns no
 * payload.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 发送短信验证码应答
 */
public class SMSBean {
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
