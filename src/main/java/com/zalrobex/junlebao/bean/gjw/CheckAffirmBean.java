/*
 * Reply holding a status, a message and a data block with two inventory totals, online and
 * offline, plus a per-product schedule list giving the same two numbers for each product. Fields
 * are filled by setters and read back unchanged. Nothing here sums the products or checks them
 * against the totals.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

public class CheckAffirmBean {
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
        /**
         * This is a primitive int, so a reply that omits the key leaves 0, which cannot be told
         * apart from a real zero.
         */
        private int inventoryOnline;
        private int inventoryOffline;
        /**
         * Null when the key is absent, while an empty array gives an empty list instead.
         */
        private List<ScheduleVoListBean> scheduleVoList;

        public int getInventoryOnline() {
            return inventoryOnline;
        }

        public void setInventoryOnline(int inventoryOnline) {
            this.inventoryOnline = inventoryOnline;
        }

        public int getInventoryOffline() {
            return inventoryOffline;
        }

        public void setInventoryOffline(int inventoryOffline) {
            this.inventoryOffline = inventoryOffline;
        }

        public List<ScheduleVoListBean> getScheduleVoList() {
            return scheduleVoList;
        }

        public void setScheduleVoList(List<ScheduleVoListBean> scheduleVoList) {
            this.scheduleVoList = scheduleVoList;
        }

        public static class ScheduleVoListBean {
            private String productName;
            /**
             * Per-product counts are ints too, so adding them (online 3 plus 4 giving 7) needs no
             * parsing, unlike the string counts in other replies.
             */
            private int productNumOnline;
            private int productNumOffline;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public int getProductNumOnline() {
                return productNumOnline;
            }

            public void setProductNumOnline(int productNumOnline) {
                this.productNumOnline = productNumOnline;
            }

            public int getProductNumOffline() {
                return productNumOffline;
            }

            public void setProductNumOffline(int productNumOffline) {
                this.productNumOffline = productNumOffline;
            }
        }
    }
}
