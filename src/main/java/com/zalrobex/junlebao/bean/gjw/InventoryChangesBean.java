/*
 * Carries only an int state and a text message; state reads 0 and msg reads null until set.
 */
package com.zalrobex.junlebao.bean.gjw;

public class InventoryChangesBean {
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
