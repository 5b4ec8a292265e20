/*
 * Holds a state and a message with getters only; no setter exists.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 登录应答
 */
public class LoginBean {
    private String state;
    private String msg;

    public String getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
