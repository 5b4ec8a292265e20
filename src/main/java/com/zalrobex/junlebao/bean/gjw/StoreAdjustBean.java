/*
 * Carries a reply with a state, a message and a DataBean that sorts barcodes into separate string
 * lists, one list per category. The outer and inner classes both implement Serializable, because
 * serializing the outer object also writes its data member and would fail on a non-serializable
 * one. Only getters and setters exist; nothing here fills, checks or merges the lists.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

public class StoreAdjustBean implements Serializable {
    private DataBean data;
    private String state;
    private String msg;

    /**
     * Returns the stored reference itself, so changes made to its lists are seen by every holder
     * of this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    /**
     * Each list field starts as null by Java default and stays null unless its setter is called,
     * so callers must check for null before iterating.
     */
    public static class DataBean implements Serializable {
        private List<String> xsBarcodes;
        private List<String> existsDifodBarcodes;
        private List<String> notExistsDifodBarcodes;
        private List<String> existsSiidBarcodes;
        private List<String> errBarcodes;
        private List<String> storeDhBarcodes;

        public List<String> getXsBarcodes() {
            return xsBarcodes;
        }

        public void setXsBarcodes(List<String> xsBarcodes) {
            this.xsBarcodes = xsBarcodes;
        }

        public List<String> getExistsDifodBarcodes() {
            return existsDifodBarcodes;
        }

        public void setExistsDifodBarcodes(List<String> existsDifodBarcodes) {
            this.existsDifodBarcodes = existsDifodBarcodes;
        }

        public List<String> getNotExistsDifodBarcodes() {
            return notExistsDifodBarcodes;
        }

        public void setNotExistsDifodBarcodes(List<String> notExistsDifodBarcodes) {
            this.notExistsDifodBarcodes = notExistsDifodBarcodes;
        }

        /**
         * Although it is declared among the accessors, this is an ordinary DataBean field with the
         * same getter and setter pattern as the others.
         */
        private List<String> ztBarcodes;

        public List<String> getExistsSiidBarcodes() {
            return existsSiidBarcodes;
        }

        public void setExistsSiidBarcodes(List<String> existsSiidBarcodes) {
            this.existsSiidBarcodes = existsSiidBarcodes;
        }

        public List<String> getErrBarcodes() {
            return errBarcodes;
        }

        public void setErrBarcodes(List<String> errBarcodes) {
            this.errBarcodes = errBarcodes;
        }

        public List<String> getStoreDhBarcodes() {
            return storeDhBarcodes;
        }

        public void setStoreDhBarcodes(List<String> storeDhBarcodes) {
            this.storeDhBarcodes = storeDhBarcodes;
        }

        public List<String> getZtBarcodes() {
            return ztBarcodes;
        }

        public void setZtBarcodes(List<String> ztBarcodes) {
            this.ztBarcodes = ztBarcodes;
        }
    }
}
