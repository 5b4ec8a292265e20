/*
 * Holds a list of submission records. Each record is a DataBean with a frequency, a counts text, a
 * long date and a list of PanfBean lines, and each line pairs a product name with its count. The
 * classes only store and return values, and each list comes back as the same object that was set.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

public class SubmitRecordBean {
    private String state;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String frequency;
        private String counts;
        /**
         * date is a primitive long, so a record whose date was never set reads as 0, not null,
         * unlike the String fields beside it.
         */
        private long date;
        /**
         * panf stays null until set, so code walking from records to products should check it
         * before iterating.
         */
        private List<PanfBean> panf;

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getCounts() {
            return counts;
        }

        public void setCounts(String counts) {
            this.counts = counts;
        }

        public long getDate() {
            return date;
        }

        public void setDate(long date) {
            this.date = date;
        }

        public List<PanfBean> getPanf() {
            return panf;
        }

        public void setPanf(List<PanfBean> panf) {
            this.panf = panf;
        }

        /**
         * count here is a string as well, so totals need parsing, as in the other beans.
         */
        public static class PanfBean {
            private String productName;
            private String count;

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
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
