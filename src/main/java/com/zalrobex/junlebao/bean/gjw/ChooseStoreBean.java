/*
 * Reply listing selectable stores, each with an integer id, a name and an address. Both the reply
 * and each store are Serializable, so either can be written by Java serialization, for example
 * into a Bundle.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

public class ChooseStoreBean implements Serializable {
    private String state;
    private String msg;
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
     * Must stay Serializable and hold only serializable fields; otherwise writing a store throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * storeId is an int, so a missing key reads as 0.
         */
        private int storeId;
        private String storeName;
        private String address;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
