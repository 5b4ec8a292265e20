/*
 * Wraps a status, a message and one DataBean describing a single bill. The bill has header text
 * (shipper, status, type, pattern, operator, organ), two count strings, an error flag string and
 * two goods lists. TotallistBean entries carry a name and a count, while ReceivedListBean entries
 * add a goods id. None of these classes implement Serializable, unlike some sibling beans, so
 * passing an instance to ObjectOutputStream throws NotSerializableException. All values are
 * strings or lists set through setters with no checks.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 入库单详情应答（app/dealerReceiving/billDetail）：应入库与已入库商品
 */
public class IntoVoucherDetailsBean {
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
        private String shipper;
        private String status;
        private String associateid;
        private String type;
        private String pattern;
        private String operator;
        private String organ;
        /**
         * totalcount and receivedcount are text, so parse each before comparing. For example, "20"
         * and "15" parse to 20 and 15, a gap of 5, while a null value makes Integer.parseInt throw
         * NumberFormatException.
         */
        private String totalcount;
        private String receivedcount;
        /**
         * haserror is a string, not a boolean, so a check must compare text with equals rather
         * than test it directly. The values it may take are not fixed here.
         */
        private String haserror;
        /**
         * Note the mixed spelling, totallist against receivedList. The accessor names match each
         * field, so renaming one means renaming its getter and setter too.
         */
        private List<TotallistBean> totallist;
        private List<ReceivedListBean> receivedList;

        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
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

        public String getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public String getReceivedcount() {
            return receivedcount;
        }

        public void setReceivedcount(String receivedcount) {
            this.receivedcount = receivedcount;
        }

        public String getHaserror() {
            return haserror;
        }

        public void setHaserror(String haserror) {
            this.haserror = haserror;
        }

        public List<TotallistBean> getTotallist() {
            return totallist;
        }

        public void setTotallist(List<TotallistBean> totallist) {
            this.totallist = totallist;
        }

        public List<ReceivedListBean> getReceivedList() {
            return receivedList;
        }

        public void setReceivedList(List<ReceivedListBean> receivedList) {
            this.receivedList = receivedList;
        }

        public static class TotallistBean {
            private String name;
            private String count;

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

        /**
         * Unlike TotallistBean, each entry here also carries a goodsid, which lets two received
         * entries with the same name be told apart.
         */
        public static class ReceivedListBean {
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
