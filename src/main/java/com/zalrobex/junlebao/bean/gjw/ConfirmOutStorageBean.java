/*
 * Reply listing the goods of an order awaiting shipment, each row with a goods id, a name and an
 * int count, under an int state and a message.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 确认出库：订单待出库的商品
 */
public class ConfirmOutStorageBean {
    /**
     * state is an int here, so a missing key reads as 0.
     */
    private int state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String goodsid;
        private String name;
        /**
         * count is an int, so a row total needs no parsing. A missing count reads as 0.
         */
        private int count;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
