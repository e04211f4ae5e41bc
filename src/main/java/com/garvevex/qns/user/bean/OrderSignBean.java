/*
 * Holds a sign-off for one record id as a list of per-item entries, each tying a batch, coop,
 * plant and sales order item id to a float quantity. Both classes implement Serializable, and the
 * nested item class must too, because serializing the outer bean also writes every element of its
 * list.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSignBean implements Serializable {
    private int id;
    /**
     * May stay null when the no-arg constructor is used and no list is set later; the getter hides
     * that case.
     */
    private List<OrderSignItemBean> salesOrderSigns;

    public OrderSignBean() {
    }

    public OrderSignBean(int id, List<OrderSignItemBean> salesOrderSigns) {
        this.id = id;
        this.salesOrderSigns = salesOrderSigns;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<OrderSignItemBean> getSalesOrderSigns() {
        // When the field is null this returns a new empty list that is not stored, so items added
        // to it are lost; call setSalesOrderSigns first to get a list that persists.
        return salesOrderSigns == null ? new ArrayList<>() : salesOrderSigns;
    }

    public void setSalesOrderSigns(List<OrderSignItemBean> salesOrderSigns) {
        this.salesOrderSigns = salesOrderSigns;
    }

    public static class OrderSignItemBean implements Serializable {

        private int batchId;
        private int coopId;
        private int plantId;
        private int salesOrderItemsId;
        /**
         * Stored as float, so fractional amounts such as 2.5 fit.
         */
        private float signQuantity;

        public OrderSignItemBean() {
        }

        public OrderSignItemBean(int batchId, int coopId, int plantId, int salesOrderItemsId, float signQuantity) {
            this.batchId = batchId;
            this.coopId = coopId;
            this.plantId = plantId;
            this.salesOrderItemsId = salesOrderItemsId;
            this.signQuantity = signQuantity;
        }

        public int getBatchId() {
            return batchId;
        }

        public void setBatchId(int batchId) {
            this.batchId = batchId;
        }

        public int getCoopId() {
            return coopId;
        }

        public void setCoopId(int coopId) {
            this.coopId = coopId;
        }

        public int getPlantId() {
            return plantId;
        }

        public void setPlantId(int plantId) {
            this.plantId = plantId;
        }

        public int getSalesOrderItemsId() {
            return salesOrderItemsId;
        }

        public void setSalesOrderItemsId(int salesOrderItemsId) {
            this.salesOrderItemsId = salesOrderItemsId;
        }

        public float getSignQuantity() {
            return signQuantity;
        }

        public void setSignQuantity(float signQuantity) {
            this.signQuantity = signQuantity;
        }
    }
}
