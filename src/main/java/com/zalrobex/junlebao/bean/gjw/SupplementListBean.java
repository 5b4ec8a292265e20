/*
 * Holds a list of task entries, each a DataBean with a task id, a task name, a dealer, a num, a no
 * and a status, all strings. The bean only stores values. The data list comes back as the same
 * object that was set, and it is null if never set.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

public class SupplementListBean {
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

    /**
     * Static, so the list's entries can be created on their own, without an outer
     * SupplementListBean.
     */
    public static class DataBean {
        private String taskid;
        private String taskname;
        private String dealer;
        /**
         * num and no are kept as text, so a value such as "007" keeps its leading zeros, which
         * parsing to a number would drop.
         */
        private String num;
        private String no;
        private String status;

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

        public String getDealer() {
            return dealer;
        }

        public void setDealer(String dealer) {
            this.dealer = dealer;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
