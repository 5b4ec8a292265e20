/*
 * Wraps a status, a message and a list of DataBean entries, each holding an int id and four text
 * values: name, linkman, phone and address.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

/**
 * 下级门店列表 (baseInfo/store/list); DataBean travels in intents
 */
public class LowerLevelStoreBean {
    /**
     * Only DataBean implements Serializable. Writing an instance of this outer class to
     * ObjectOutputStream throws NotSerializableException, so pass single entries rather than the
     * whole object.
     */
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

    public static class DataBean implements Serializable {
        /**
         * id is an int, so an unset id reads 0 and cannot be told apart from a real id of 0 by
         * this class alone.
         */
        private int id;
        private String name;
        private String linkman;
        private String phone;
        private String address;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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
    }
}
