/*
 * Reply holding the detail of one points flow entry: an order id and type, a date, the points
 * amount, an associated order type with its id, a reason, a description and a seemore value. Every
 * field is a string filled by a setter and returned unchanged, so any formatting or number parsing
 * is left to the reader.
 */
package com.zalrobex.junlebao.bean.gjw;

/**
 * 积分流水单明细
 */
public class FlowOrderDetailsBean {
    private String state;
    private String msg;
    /**
     * A single object, not a list. It is null when the reply has no data key.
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

    public static class DataBean {
        private String orderid;
        private String ordertype;
        private String date;
        /**
         * integral is text, so a sum of entries needs parsing first. An empty string would make
         * Integer.parseInt throw NumberFormatException.
         */
        private String integral;
        /**
         * assordertype and assordertypeid are stored as separate strings, and nothing keeps them
         * consistent with each other.
         */
        private String assordertype;
        private String assordertypeid;
        private String reason;
        private String description;
        /**
         * seemore is kept as received, and nothing here interprets it.
         */
        private String seemore;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getAssordertype() {
            return assordertype;
        }

        public void setAssordertype(String assordertype) {
            this.assordertype = assordertype;
        }

        public String getAssordertypeid() {
            return assordertypeid;
        }

        public void setAssordertypeid(String assordertypeid) {
            this.assordertypeid = assordertypeid;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSeemore() {
            return seemore;
        }

        public void setSeemore(String seemore) {
            this.seemore = seemore;
        }
    }
}
