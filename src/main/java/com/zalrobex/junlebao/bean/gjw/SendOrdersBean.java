package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

public class SendOrdersBean implements Serializable {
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

    public static class DataBean implements Serializable {
        private String orderid;
        private String date;
        private String goodscount;
        private String target;
        private String deliverymode;
        private String status;
        private List<ErrorlistBean> errorlist;
        private List<ShortagelistBean> shortagelist;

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

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getDeliverymode() {
            return deliverymode;
        }

        public void setDeliverymode(String deliverymode) {
            this.deliverymode = deliverymode;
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

        public List<ShortagelistBean> getShortagelist() {
            return shortagelist;
        }

        public void setShortagelist(List<ShortagelistBean> shortagelist) {
            this.shortagelist = shortagelist;
        }

        public static class ErrorlistBean implements Serializable {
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

        public static class ShortagelistBean implements Serializable {
            private String name;
            private String totalcount;
            private String actualcount;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTotalcount() {
                return totalcount;
            }

            public void setTotalcount(String totalcount) {
                this.totalcount = totalcount;
            }

            public String getActualcount() {
                return actualcount;
            }

            public void setActualcount(String actualcount) {
                this.actualcount = actualcount;
            }
        }
    }
}
