/*
 * Models a four-level tree. Each DataBean names a product and lists VoListBeanXX entries keyed by
 * boxcode. Each of those lists VoListBeanX entries keyed by barcode, and each of those lists
 * VoListBean records. A record holds a serial number, type, in/out text, date text, owner, source
 * and target names, and an operator. A caller walks down with getVoList() at each level; the
 * suffixes XX, X and none mark how deep a class sits. All values are stored and returned
 * unchanged.
 */
package com.zalrobex.junlebao.bean.gjw;

import java.io.Serializable;
import java.util.List;

/**
 * 产品追溯结果 (app/inspector/check): product, box, can and each movement; every level travels in an intent
 */
public class TraceDetailsBean implements Serializable {
    /**
     * state is an int here, unlike the String state of the other beans in this package, so it
     * reads 0 when never set and is compared numerically.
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

    /**
     * Java serialization follows every field down the tree, so each level implements Serializable.
     * One non-serializable level would make writing the whole object fail.
     */
    public static class DataBean implements Serializable {
        private String productName;
        /**
         * Each voList, at all three levels, is the exact list that was set and null until then, so
         * a full walk needs a null check at every level.
         */
        private List<VoListBeanXX> voList;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public List<VoListBeanXX> getVoList() {
            return voList;
        }

        public void setVoList(List<VoListBeanXX> voList) {
            this.voList = voList;
        }

        /**
         * Box level: boxcode paired with the barcode entries beneath it.
         */
        public static class VoListBeanXX implements Serializable {
            private String boxcode;
            private List<VoListBeanX> voList;

            public String getBoxcode() {
                return boxcode;
            }

            public void setBoxcode(String boxcode) {
                this.boxcode = boxcode;
            }

            public List<VoListBeanX> getVoList() {
                return voList;
            }

            public void setVoList(List<VoListBeanX> voList) {
                this.voList = voList;
            }

            /**
             * Pairs a barcode with the records listed under it in its own voList.
             */
            public static class VoListBeanX implements Serializable {
                private String barcode;
                private List<VoListBean> voList;

                public String getBarcode() {
                    return barcode;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public List<VoListBean> getVoList() {
                    return voList;
                }

                public void setVoList(List<VoListBean> voList) {
                    this.voList = voList;
                }

                /**
                 * Leaf level of the tree; every field is text, and nothing here parses or orders
                 * the records.
                 */
                public static class VoListBean implements Serializable {
                    private String serialNo;
                    private String type;
                    /**
                     * inOrOut is free text; nothing here limits it to a fixed set of values.
                     */
                    private String inOrOut;
                    /**
                     * createDateStr is a string, so sorting records by it follows character order,
                     * which matches time order only if the text has a fixed-width format.
                     */
                    private String createDateStr;
                    private String ownerName;
                    private String sourceName;
                    private String sourceTargetName;
                    private String targetName;
                    private String operator;

                    public String getSerialNo() {
                        return serialNo;
                    }

                    public void setSerialNo(String serialNo) {
                        this.serialNo = serialNo;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getInOrOut() {
                        return inOrOut;
                    }

                    public void setInOrOut(String inOrOut) {
                        this.inOrOut = inOrOut;
                    }

                    public String getCreateDateStr() {
                        return createDateStr;
                    }

                    public void setCreateDateStr(String createDateStr) {
                        this.createDateStr = createDateStr;
                    }

                    public String getOwnerName() {
                        return ownerName;
                    }

                    public void setOwnerName(String ownerName) {
                        this.ownerName = ownerName;
                    }

                    public String getSourceName() {
                        return sourceName;
                    }

                    public void setSourceName(String sourceName) {
                        this.sourceName = sourceName;
                    }

                    public String getSourceTargetName() {
                        return sourceTargetName;
                    }

                    public void setSourceTargetName(String sourceTargetName) {
                        this.sourceTargetName = sourceTargetName;
                    }

                    public String getTargetName() {
                        return targetName;
                    }

                    public void setTargetName(String targetName) {
                        this.targetName = targetName;
                    }

                    public String getOperator() {
                        return operator;
                    }

                    public void setOperator(String operator) {
                        this.operator = operator;
                    }
                }
            }
        }
    }
}
