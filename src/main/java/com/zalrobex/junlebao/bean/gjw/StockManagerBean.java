/*
 * Models a stock-list reply: an int state and a list of per-goods rows giving an id, a name, a
 * store name and four counts. Only the row type implements Serializable, so rows can be written by
 * Java object serialization while the outer wrapper cannot. All fields are plain, with no checks
 * or derived values.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

/**
 * 库存列表 (app/inventoryList); DataBean travels in intents
 */
public class StockManagerBean {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable works here because every field is a String or an int, and both are
     * serializable. Adding a field of a non-serializable type would make serializing a row throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String goodsid;
        private String goodsname;
        private String storename;
        /**
         * The four counts are independent: nothing here keeps restcount consistent with totalcount
         * or with the other two, and each reads 0 until set.
         */
        private int restcount;
        private int totalcount;
        private int cmrcount;
        private int cmdcount;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getStorename() {
            return storename;
        }

        public void setStorename(String storename) {
            this.storename = storename;
        }

        public int getRestcount() {
            return restcount;
        }

        public void setRestcount(int restcount) {
            this.restcount = restcount;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public int getCmrcount() {
            return cmrcount;
        }

        public void setCmrcount(int cmrcount) {
            this.cmrcount = cmrcount;
        }

        public int getCmdcount() {
            return cmdcount;
        }

        public void setCmdcount(int cmdcount) {
            this.cmdcount = cmdcount;
        }
    }
}
