/*
 * Holds a state, a message and a DataBean with an int totalcount and a list of GoodslistBean
 * lines, each a name and an int count. Unlike most beans in this package, the counts are primitive
 * ints, so they read 0 when never set rather than null.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 出库单验证应答（app/receiving/checkDeliveryOrder）：出库单的商品与总数
 */
public class VerifyOutStorageOrderIdBean {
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
         * totalcount is stored on its own, and nothing keeps it equal to the sum of the goodslist
         * counts. A caller comparing them must add the counts itself: lines of 4 and 6 match a
         * totalcount of 10.
         */
        private int totalcount;
        private List<GoodslistBean> goodslist;

        public int getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(int totalcount) {
            this.totalcount = totalcount;
        }

        public List<GoodslistBean> getGoodslist() {
            return goodslist;
        }

        public void setGoodslist(List<GoodslistBean> goodslist) {
            this.goodslist = goodslist;
        }

        public static class GoodslistBean {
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
