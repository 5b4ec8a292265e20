/*
 * Describes one store as a reply: a String state and message, then a data object with contact
 * details, member counts, a set of integral figures, a stock total and a goods list. Each goods
 * entry has a name, a standard and a count. Counts use int while every integral figure is a
 * String, so arithmetic on the integrals needs parsing but the counts can be used directly. All
 * members are stored as set, with no derived or validated values; ints read 0 and references null
 * until filled.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 门店详情 (baseInfo/store/details)
 */
public class SubStoreDetailsBean {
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
     * Flat holder for store details; getters return exactly what the setters stored, including the
     * goods list reference itself.
     */
    public static class DataBean {
        private String name;
        private String linkman;
        private String phone;
        private String address;
        /**
         * cummember, lmonthng and tmonthng are ints, so a missing value and a true zero both read
         * 0.
         */
        private int cummember;
        private int lmonthng;
        private int tmonthng;
        /**
         * The integral figures are separate strings, and the bean does not add the tmonth parts
         * into tmonthintegral. Any check that tmonthretailintegral, tmonthngintegral and
         * tmonthactivityintegral sum to it must parse each one: for example, "4", "3" and "1"
         * parse to a total of 8.
         */
        private String cumintegral;
        private String nglifelongintegral;
        private String lmonthintegral;
        private String tmonthintegral;
        private String tmonthretailintegral;
        private String tmonthngintegral;
        private String tmonthactivityintegral;
        /**
         * stocktotal is stored on its own and is not recomputed from the goods counts, so it
         * matches their sum only if the source sends it that way: for example, goods counts of 2
         * and 5 match a stocktotal of 7.
         */
        private int stocktotal;
        /**
         * Null until set, so callers must check for null before iterating goods.
         */
        private List<GoodsBean> goods;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLinkman() {
            return linkman;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCummember() {
            return cummember;
        }

        public void setCummember(int cummember) {
            this.cummember = cummember;
        }

        public int getLmonthng() {
            return lmonthng;
        }

        public void setLmonthng(int lmonthng) {
            this.lmonthng = lmonthng;
        }

        public int getTmonthng() {
            return tmonthng;
        }

        public void setTmonthng(int tmonthng) {
            this.tmonthng = tmonthng;
        }

        public String getCumintegral() {
            return cumintegral;
        }

        public void setCumintegral(String cumintegral) {
            this.cumintegral = cumintegral;
        }

        public String getNglifelongintegral() {
            return nglifelongintegral;
        }

        public void setNglifelongintegral(String nglifelongintegral) {
            this.nglifelongintegral = nglifelongintegral;
        }

        public String getLmonthintegral() {
            return lmonthintegral;
        }

        public void setLmonthintegral(String lmonthintegral) {
            this.lmonthintegral = lmonthintegral;
        }

        public String getTmonthintegral() {
            return tmonthintegral;
        }

        public void setTmonthintegral(String tmonthintegral) {
            this.tmonthintegral = tmonthintegral;
        }

        public String getTmonthretailintegral() {
            return tmonthretailintegral;
        }

        public void setTmonthretailintegral(String tmonthretailintegral) {
            this.tmonthretailintegral = tmonthretailintegral;
        }

        public String getTmonthngintegral() {
            return tmonthngintegral;
        }

        public void setTmonthngintegral(String tmonthngintegral) {
            this.tmonthngintegral = tmonthngintegral;
        }

        public String getTmonthactivityintegral() {
            return tmonthactivityintegral;
        }

        public void setTmonthactivityintegral(String tmonthactivityintegral) {
            this.tmonthactivityintegral = tmonthactivityintegral;
        }

        public int getStocktotal() {
            return stocktotal;
        }

        public void setStocktotal(int stocktotal) {
            this.stocktotal = stocktotal;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One stocked item; count is an int here, unlike the String counts in the item types of
         * SubStoreInOrderDetailsBean.
         */
        public static class GoodsBean {
            private String name;
            private String standard;
            private int count;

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
