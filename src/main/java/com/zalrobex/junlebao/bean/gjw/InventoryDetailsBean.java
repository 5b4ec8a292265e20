/*
 * Holds a status string, a message and one DataBean describing a single task in depth. The
 * DataBean has identity, times, three status strings, pattern, two inventory values, creator and
 * target fields, a list of category strings and three nested types. OperatorsBean pairs a name
 * with a role, and DifferencelistBean holds a goods name, a description and a count. ShowVoBean
 * holds online and offline totals with a per-product breakdown in ScheduleVoListBean. None of
 * these classes implement Serializable, and every reference field starts null until its setter
 * runs.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.util.List;

public class InventoryDetailsBean {
    /**
     * state is a String here, unlike the int state of InventoryBean, so compare it with equals.
     * Changing its type would break callers that compare it as text.
     */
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
        private String taskid;
        private String taskname;
        private String starttime;
        private String endtime;
        /**
         * status, resultStatus and pkstatus are three independent strings. Nothing here ties one
         * to another, so a caller must read each one it needs.
         */
        private String status;
        private String resultStatus;
        private String pkstatus;
        private String pattern;
        /**
         * ainventory and tinventory are text, so any arithmetic between them needs parsing first.
         * For example, "8" and "10" parse to 8 and 10, a gap of 2.
         */
        private String ainventory;
        private String tinventory;
        private String creatorname;
        private String creatortype;
        private String targetname;
        private String targetrole;
        private String targetorg;
        /**
         * categories holds strings directly, while operators and differencelist hold nested beans.
         * All three are kept by reference and may be null or empty.
         */
        private List<String> categories;
        private List<OperatorsBean> operators;
        private List<DifferencelistBean> differencelist;
        /**
         * showVo is a single nested object, not a list, so getShowVo returns null when it was
         * never set and must be checked before reading its counts.
         */
        private ShowVoBean showVo;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getPkstatus() {
            return pkstatus;
        }

        public void setPkstatus(String pkstatus) {
            this.pkstatus = pkstatus;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getAinventory() {
            return ainventory;
        }

        public void setAinventory(String ainventory) {
            this.ainventory = ainventory;
        }

        public String getTinventory() {
            return tinventory;
        }

        public void setTinventory(String tinventory) {
            this.tinventory = tinventory;
        }

        public String getCreatorname() {
            return creatorname;
        }

        public void setCreatorname(String creatorname) {
            this.creatorname = creatorname;
        }

        public String getCreatortype() {
            return creatortype;
        }

        public void setCreatortype(String creatortype) {
            this.creatortype = creatortype;
        }

        public String getTargetname() {
            return targetname;
        }

        public void setTargetname(String targetname) {
            this.targetname = targetname;
        }

        public String getTargetrole() {
            return targetrole;
        }

        public void setTargetrole(String targetrole) {
            this.targetrole = targetrole;
        }

        public String getTargetorg() {
            return targetorg;
        }

        public void setTargetorg(String targetorg) {
            this.targetorg = targetorg;
        }

        public List<String> getCategories() {
            return categories;
        }

        public void setCategories(List<String> categories) {
            this.categories = categories;
        }

        public List<OperatorsBean> getOperators() {
            return operators;
        }

        public void setOperators(List<OperatorsBean> operators) {
            this.operators = operators;
        }

        public List<DifferencelistBean> getDifferencelist() {
            return differencelist;
        }

        public void setDifferencelist(List<DifferencelistBean> differencelist) {
            this.differencelist = differencelist;
        }

        public ShowVoBean getShowVo() {
            return showVo;
        }

        public void setShowVo(ShowVoBean showVo) {
            this.showVo = showVo;
        }

        /**
         * An operator entry holds a name and a role as text, and the operators list may hold
         * several such entries.
         */
        public static class OperatorsBean {
            private String name;
            private String role;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }
        }

        /**
         * Each difference row keeps its count as text, so a caller parses it. desc is stored as
         * given, with no format rule here.
         */
        public static class DifferencelistBean {
            private String goodsname;
            private String desc;
            private String count;

            public String getGoodsname() {
                return goodsname;
            }

            public void setGoodsname(String goodsname) {
                this.goodsname = goodsname;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        public static class ShowVoBean {
            /**
             * These two totals are ints, unlike the string counts elsewhere in DataBean, so they
             * read 0 when unset and need no parsing. An unset total cannot be told apart from a
             * real 0.
             */
            private int inventoryOnline;
            private int inventoryOffline;
            /**
             * Each schedule entry repeats the online and offline split per product. Nothing here
             * ties the per-product numbers to the totals: for entries of 3 and 4 online,
             * inventoryOnline holds whatever was set, not a computed 7.
             */
            private List<ScheduleVoListBean> scheduleVoList;

            public int getInventoryOnline() {
                return inventoryOnline;
            }

            public void setInventoryOnline(int inventoryOnline) {
                this.inventoryOnline = inventoryOnline;
            }

            public int getInventoryOffline() {
                return inventoryOffline;
            }

            public void setInventoryOffline(int inventoryOffline) {
                this.inventoryOffline = inventoryOffline;
            }

            public List<ScheduleVoListBean> getScheduleVoList() {
                return scheduleVoList;
            }

            public void setScheduleVoList(List<ScheduleVoListBean> scheduleVoList) {
                this.scheduleVoList = scheduleVoList;
            }

            public static class ScheduleVoListBean {
                private String productName;
                /**
                 * Per-product counts are ints, so an unset count reads 0 and arithmetic needs no
                 * parsing; for example, 5 online plus 2 offline gives 7.
                 */
                private int productNumOnline;
                private int productNumOffline;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public int getProductNumOnline() {
                    return productNumOnline;
                }

                public void setProductNumOnline(int productNumOnline) {
                    this.productNumOnline = productNumOnline;
                }

                public int getProductNumOffline() {
                    return productNumOffline;
                }

                public void setProductNumOffline(int productNumOffline) {
                    this.productNumOffline = productNumOffline;
                }
            }
        }
    }
}
