/*
 * Wraps a String state and message together with one nested object that carries a single token
 * string.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 找回密码：校验短信验证码应答
 */
public class SMSVerificationCodeBean {
    private String state;
    private String msg;
    /**
     * data stays null when the reply has no payload, so calling getData().getToken2() without a
     * check can throw a NullPointerException.
     */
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
        private String token2;

        public String getToken2() {
            return token2;
        }

        public void setToken2(String token2) {
            this.token2 = token2;
        }
    }
}
