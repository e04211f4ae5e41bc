/*
 * Wraps a list of batches, and the nested BatchListChildBean holds the fields of one batch: its
 * ids, name, needed quantity, start date and unit. Each child also has a check flag that callers
 * set through setCheck and read through isCheck. Getters replace missing text or a missing list
 * with empty values.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchListBean implements Serializable {

    private List<BatchListChildBean> list;

    public BatchListBean(List<BatchListChildBean> list) {
        this.list = list;
    }

    public List<BatchListChildBean> getList() {
        // When no list was set, this returns a new empty ArrayList on each call, so items added to
        // that result are not kept in the bean; call setList first to store a list.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BatchListChildBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be created on its own without a BatchListBean.
     */
    public static class BatchListChildBean implements Serializable {

        //批次编号
        private int id;
        //养殖场编号
        private int plantId;
        //客户编号
        private int customerId;
        //批次名字
        private String batchNumber;
        //投入数量
        private int needQuantity;
        //投喂日期
        private String startFeedingDate;
        /**
         * Stored in the bean next to the other data fields; its accessors are named isCheck and
         * setCheck, following the bean convention for a boolean.
         */
        private boolean isCheck;
        private String unit;

        public BatchListChildBean() {
        }

        /**
         * Takes all eight fields in declaration order, including the check flag and the unit.
         */
        public BatchListChildBean(int id, int plantId, int customerId, String batchNumber, int needQuantity, String startFeedingDate, boolean isCheck, String unit) {
            this.id = id;
            this.plantId = plantId;
            this.customerId = customerId;
            this.batchNumber = batchNumber;
            this.needQuantity = needQuantity;
            this.startFeedingDate = startFeedingDate;
            this.isCheck = isCheck;
            this.unit = unit;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPlantId() {
            return plantId;
        }

        public void setPlantId(int plantId) {
            this.plantId = plantId;
        }

        public String getBatchNumber() {
            return batchNumber == null ? "" : batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public int getNeedQuantity() {
            return needQuantity;
        }

        public void setNeedQuantity(int needQuantity) {
            this.needQuantity = needQuantity;
        }

        public String getStartFeedingDate() {
            return startFeedingDate == null ? "" : startFeedingDate;
        }

        public void setStartFeedingDate(String startFeedingDate) {
            this.startFeedingDate = startFeedingDate;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

    }
}
