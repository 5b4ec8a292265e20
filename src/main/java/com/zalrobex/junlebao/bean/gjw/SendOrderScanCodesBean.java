/*
 * Groups four values with no behaviour beyond getters and setters: a key, an order number, a
 * numeric store id and a store name.
 */
package com.zalrobex.junlebao.bean.gjw;

public class SendOrderScanCodesBean {
    private String key;
    private String orderno;
    /**
     * storeid is an int, so an id that was never set reads 0 and cannot be told apart from a real
     * id of 0.
     */
    private int storeid;
    private String storename;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public int getStoreid() {
        return storeid;
    }

    public void setStoreid(int storeid) {
        this.storeid = storeid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }
}
