/*
 * Holds an int state and a list of ledger rows, each with a bill id, date, type, organ and count.
 * Unlike most replies in this package, it has no message field.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 入库 / 出库流水 (app/receiving/statement, app/delivery/statement)
 */
public class StockInBean {
    private int state;
    /**
     * Null until set; the list reference passed in is kept, not copied.
     */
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
     * One row. date and type stay raw strings, so any ordering by date must parse the text first;
     * count is an int that reads 0 until set.
     */
    public static class DataBean {
        private String billid;
        private String date;
        private String type;
        private String organ;
        private int count;

        public String getBillid() {
            return billid;
        }

        public void setBillid(String billid) {
            this.billid = billid;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrgan() {
            return organ;
        }

        public void setOrgan(String organ) {
            this.organ = organ;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
