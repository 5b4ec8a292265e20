/*
 * Models the details of one store receiving bill: a String state and message, then a data object
 * naming operator, shipper, status, associated id, type, pattern and organ. It then gives an
 * expected total with its item list and a received count with its own item list. The two item
 * types differ only in that received items also carry a goodsid. Item counts are Strings while the
 * totals are ints, and nothing here reconciles them. Values go in and come out unchanged through
 * getters and setters.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 门店入库单详情 (app/storeReceiving/billDetail)
 */
public class SubStoreInOrderDetailsBean {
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
        private String operator;
        private String shipper;
        private String status;
        private String associateid;
        private String type;
        private String pattern;
        private String organ;
        /**
         * totalcount pairs with totallist, and receivedcount with receivedList. Each int is stored
         * independently of its list, so it agrees with the list only as sent.
         */
        private int totalcount;
        private List<TotallistBean> totallist;
        /**
         * Comparing receivedcount with totalcount gives what remains: for example, 10 expected and
         * 7 received leaves 3. The caller must compute this, since no method here does it.
         */
        private int receivedcount;
        private List<ReceivedListBean> receivedList;
        /**
         * haserror is a String, not a boolean, so testing it means comparing text; a null value
         * only means it was never set.
         */
        private String haserror;

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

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

        public String getOrgan() {
            return organ;
        }

        public void setOrgan(String organ) {
            this.organ = organ;
        }

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public List<TotallistBean> getTotallist() {
            return totallist;
        }

        public void setTotallist(List<TotallistBean> totallist) {
            this.totallist = totallist;
        }

        public int getReceivedcount() {
            return receivedcount;
        }

        public void setReceivedcount(int receivedcount) {
            this.receivedcount = receivedcount;
        }

        public List<ReceivedListBean> getReceivedList() {
            return receivedList;
        }

        public void setReceivedList(List<ReceivedListBean> receivedList) {
            this.receivedList = receivedList;
        }

        public String getHaserror() {
            return haserror;
        }

        public void setHaserror(String haserror) {
            this.haserror = haserror;
        }

        /**
         * count is text here, so totals over the list need parsing: for example, "2" and "3" give
         * 5. A blank or null count makes Integer.parseInt throw.
         */
        public static class TotallistBean {
            private String name;
            private String standard;
            private String count;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * Has the same fields as TotallistBean plus goodsid, which lets a received line be matched
         * to a goods id, whereas TotallistBean offers only a name and a standard.
         */
        public static class ReceivedListBean {
            private String goodsid;
            private String name;
            private String standard;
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

            public String getStandard() {
                return standard;
            }

            public void setStandard(String standard) {
                this.standard = standard;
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
