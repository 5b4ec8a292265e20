/*
 * Reply to a cancellation request: status, message and one data object whose only content is a
 * list of shortage rows, each naming an item with its total and actual counts.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

/**
 * 取消派单
 */
public class CancelIndentBean {
    private String state;
    private String msg;
    /**
     * data is a single object here, not a list as in some sibling replies.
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
        /**
         * Stays null when the reply has no shortagelist key, so iterate only after a null check.
         */
        private List<ShortagelistBean> shortagelist;

        public List<ShortagelistBean> getShortagelist() {
            return shortagelist;
        }

        public void setShortagelist(List<ShortagelistBean> shortagelist) {
            this.shortagelist = shortagelist;
        }

        public static class ShortagelistBean {
            private String name;
            /**
             * Both counts are kept as strings, so comparing totalcount with actualcount needs a
             * numeric parse first; as text, "10" sorts before "9".
             */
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
