/*
 * Wraps a status, a message and one DataBean describing a single bill. The bill holds target,
 * status, associate id, type, pattern, operator, organ, a breaktimes value, an error flag and a
 * list of delivered goods. Its header mirrors IntoVoucherDetailsBean with target in place of
 * shipper, but it keeps one goods list instead of two and adds breaktimes. None of these classes
 * implement Serializable.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 出库单详情
 */
public class OutVoucherDetailsBean {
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
        private String target;
        private String status;
        private String associateid;
        private String type;
        private String pattern;
        private String operator;
        private String organ;
        /**
         * breaktimes is text, so a caller needing the number parses it: "2" gives 2, while null
         * makes Integer.parseInt throw NumberFormatException.
         */
        private String breaktimes;
        /**
         * haserror is a string, so compare it with equals. Nothing here sets it or derives it from
         * deliveredList.
         */
        private String haserror;
        /**
         * deliveredList starts null and is stored by reference. An empty list and a null one are
         * separate cases for the caller.
         */
        private List<DeliveredListBean> deliveredList;

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAssociateid() {
            return associateid;
        }

        public void setAssociateid(String associateid) {
            this.associateid = associateid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public String getOrgan() {
            return organ;
        }

        public void setOrgan(String organ) {
            this.organ = organ;
        }

        public String getBreaktimes() {
            return breaktimes;
        }

        public void setBreaktimes(String breaktimes) {
            this.breaktimes = breaktimes;
        }

        public String getHaserror() {
            return haserror;
        }

        public void setHaserror(String haserror) {
            this.haserror = haserror;
        }

        public List<DeliveredListBean> getDeliveredList() {
            return deliveredList;
        }

        public void setDeliveredList(List<DeliveredListBean> deliveredList) {
            this.deliveredList = deliveredList;
        }

        /**
         * Each delivered entry keeps goodsid, name and count as strings, the same shape as
         * ReceivedListBean in IntoVoucherDetailsBean. count must be parsed before summing; for
         * example, "3" and "4" give 7.
         */
        public static class DeliveredListBean {
            private String goodsid;
            private String name;
            private String count;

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

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }
    }
}
