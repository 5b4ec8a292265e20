/*
 * Holds a numeric state, a message and a list of DataBean rows. Each row holds nine text values:
 * task id, name, start and end times, category, dealer, status, result and canaccess. The outer
 * class and DataBean both implement Serializable, so a whole list can pass through Java
 * serialization when the list itself is serializable.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

public class InventoryBean implements Serializable {
    /**
     * state is an int here, not a String as in most sibling beans, so callers compare it with ==
     * and it reads 0 when never set.
     */
    private int state;
    private String msg;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public void setState(int state) {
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
        private String taskid;
        private String taskname;
        /**
         * Times are plain strings with no parsing here, so ordering or comparing them needs a
         * parse step in the caller.
         */
        private String starttime;
        private String endtime;
        private String category;
        private String dealer;
        private String status;
        private String result;
        /**
         * canaccess is text, so any yes-or-no test must compare strings with equals.
         */
        private String canaccess;

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getTaskname() {
            return taskname;
        }

        public void setTaskname(String taskname) {
            this.taskname = taskname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getDealer() {
            return dealer;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCanaccess() {
            return canaccess;
        }

        public void setCanaccess(String canaccess) {
            this.canaccess = canaccess;
        }
    }
}
