/*
 * Reply holding one inbound record: its order id, date, goods count, operator, status, and a list
 * of error groups, each pairing a message with a list of strings. All three levels implement
 * Serializable, so the whole reply or any part of it can go through Java serialization.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

public class InitIntoStorageBean implements Serializable {
    private String state;
    private String msg;
    /**
     * A single object. It is null when the reply has no data key.
     */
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

    public static class DataBean implements Serializable {
        private String orderid;
        private String date;
        /**
         * goodscount is text, so arithmetic on it needs parsing first.
         */
        private String goodscount;
        private String operator;
        private String status;
        /**
         * Null when absent. Each group carries its own list, so two groups of three entries give
         * six strings in all.
         */
        private List<ErrorlistBean> errorlist;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getGoodscount() {
            return goodscount;
        }

        public void setGoodscount(String goodscount) {
            this.goodscount = goodscount;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public List<ErrorlistBean> getErrorlist() {
            return errorlist;
        }

        public void setErrorlist(List<ErrorlistBean> errorlist) {
            this.errorlist = errorlist;
        }

        /**
         * Every level must stay Serializable with serializable fields, or writing the outer reply
         * throws NotSerializableException.
         */
        public static class ErrorlistBean implements Serializable {
            /**
             * This msg belongs to one error group and is separate from the reply's top-level msg.
             */
            private String msg;
            private List<String> list;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public List<String> getList() {
                return list;
            }

            public void setList(List<String> list) {
                this.list = list;
            }
        }
    }
}
