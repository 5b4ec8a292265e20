/*
 * Reply carrying one check result: a result string, a date, two inventory figures named ainventory
 * and tinventory, and a list of difference rows naming goods with a count. Every value, the counts
 * included, is held as a string, so arithmetic or comparisons need parsing by the reader.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

public class CheckResultBean {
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

    /**
     * A single object, not a list. getData is null when the reply has no data key.
     */
    public static class DataBean {
        private String result;
        private String date;
        /**
         * ainventory and tinventory stay text, so "12" and "012" are different strings though
         * equal as numbers.
         */
        private String ainventory;
        private String tinventory;
        /**
         * Null when absent. An empty list is a reply that names no differing goods.
         */
        private List<DifferenceBean> difference;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAinventory() {
            return ainventory;
        }

        public void setAinventory(String ainventory) {
            this.ainventory = ainventory;
        }

        public String getTinventory() {
            return tinventory;
        }

        public void setTinventory(String tinventory) {
            this.tinventory = tinventory;
        }

        public List<DifferenceBean> getDifference() {
            return difference;
        }

        public void setDifference(List<DifferenceBean> difference) {
            this.difference = difference;
        }

        public static class DifferenceBean {
            private String goodsname;
            /**
             * count is text, so summing the rows "2" and "3" needs parsing to get 5; string
             * concatenation would give 23.
             */
            private String count;

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
