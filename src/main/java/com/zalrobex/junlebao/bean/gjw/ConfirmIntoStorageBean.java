/*
 * Parses and holds the reply to a receipt confirmation: an int state, a message, and one data
 * block with serial numbers, item rows of name and count, and a receiving-type string.
 * parseConfirmed turns raw reply text into a bean and returns it only when it reports success with
 * data. Callers then test a single null instead of checking state and data themselves.
 */
package com.zalrobex.junlebao.bean.gjw;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

/**
 * 确认收货应答（m/orders/confirmIn）：可选的出库单号、待收商品与入库类型
 */
public class ConfirmIntoStorageBean {
    /**
     * Unlike most sibling replies, state is an int. An absent key leaves 0, which parseConfirmed
     * treats as not confirmed.
     */
    private int state;
    private String msg;
    private DataBean data;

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

    /**
     * The reply when it has state 1 and its data, else null: also for an empty body or a page that
     * is not JSON.
     */
    public static ConfirmIntoStorageBean parseConfirmed(String reply) {
        ConfirmIntoStorageBean bean;
        try {
            bean = JSON.parseObject(reply, ConfirmIntoStorageBean.class);
        } catch (RuntimeException e) {
            Log.e("TAG", "ConfirmIntoStorageBean parse error " + e.getMessage());
            return null;
        }
        // For example, state 1 with data returns the bean, while state 0, or state 1 with no data
        // key, returns null.
        return bean != null && bean.getState() == 1 && bean.getData() != null ? bean : null;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<String> serialnos;
        private List<ItemsBean> items;
        private String receivingtype;

        public List<String> getSerialnos() {
            return serialnos;
        }

        public void setSerialnos(List<String> serialnos) {
            this.serialnos = serialnos;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public String getReceivingtype() {
            return receivingtype;
        }

        public void setReceivingtype(String receivingtype) {
            this.receivingtype = receivingtype;
        }

        public static class ItemsBean implements Serializable {
            private String name;
            private int count;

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
}
