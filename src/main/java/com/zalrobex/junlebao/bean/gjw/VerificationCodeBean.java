/*
 * Holds a state, a message and a DataBean with a phone number and a token1 value, all strings
 * passed through unchanged.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 找回密码：验证账号应答
 */
public class VerificationCodeBean {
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
        private String phoneNum;
        /**
         * token1 is stored and returned as given; nothing here checks or expires it.
         */
        private String token1;

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getToken1() {
            return token1;
        }

        public void setToken1(String token1) {
            this.token1 = token1;
        }
    }
}
