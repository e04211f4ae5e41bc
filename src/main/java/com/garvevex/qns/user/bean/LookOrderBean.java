/*
 * Holds one page of sales orders: hasNextPage plus LookOrderListBean rows. Each row has the
 * customer, order number, required arrival time, status text, product type, plant and batch ids,
 * and its order lines. Strings read as "" and lists as new empty ArrayLists when missing.
 * SalesOrderItems carries an isCheck flag that is used only by the UI.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of sales orders.
 */
public class LookOrderBean implements Serializable {

    private boolean hasNextPage;
    private List<LookOrderListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<LookOrderListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class LookOrderListBean implements Serializable {

        private int id;//订单id
        private String customerName;
        private String salesNumber;//订单编号
        private String needTime;//要求到货时间
        /**
         * The status arrives as text rather than a numeric code.
         */
        private String strStatus;//已下单/待审核/部分出库/已出库/待收款/已关闭
        private String productType;//种苗/饲料/药品
        private int plantId;
        /**
         * Links the order to a batch; BatchBean.ListBean in turn embeds these rows in
         * salesOrderList.
         */
        private int batchId;
        private List<SalesOrderItems> salesOrderItems;

        public int getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getSalesNumber() {
            return salesNumber == null ? "" : salesNumber;
        }

        public String getNeedTime() {
            return needTime == null ? "" : needTime;
        }

        public String getStrStatus() {
            return strStatus == null ? "" : strStatus;
        }

        public String getProductType() {
            return productType == null ? "" : productType;
        }

        public int getPlantId() {
            return plantId;
        }

        public int getBatchId() {
            return batchId;
        }

        /**
         * Never null, and an ArrayList (Serializable), because screens put the whole list in an
         * intent.
         */
        public List<SalesOrderItems> getSalesOrderItems() {
            // When the list was delivered, the same instance is returned each time, so isCheck set
            // through it stays on the order.
            return salesOrderItems == null ? new ArrayList<>() : salesOrderItems;
        }

        /**
         * Order line. Selection lists compare items by identity, so equals is not overridden.
         */
        public static class SalesOrderItems implements Serializable {

            private int id;//订单明细id
            private String productName;
            private String productUnit;
            private String specification;
            /**
             * Quantity and price are floats as delivered, so fractional quantities are allowed.
             */
            private float salesQuantity;
            private float salesPrice;
            /**
             * Not marked transient, so the checked state travels with the item when it is
             * serialized.
             */
            private boolean isCheck;//是否选中，仅界面使用

            public int getId() {
                return id;
            }

            public String getProductName() {
                return productName == null ? "" : productName;
            }

            public String getProductUnit() {
                return productUnit == null ? "" : productUnit;
            }

            public String getSpecification() {
                return specification == null ? "" : specification;
            }

            public float getSalesQuantity() {
                return salesQuantity;
            }

            public float getSalesPrice() {
                return salesPrice;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Changes only this object. A list holding another instance of the same line keeps its
             * own flag.
             */
            public void setCheck(boolean check) {
                isCheck = check;
            }
        }
    }
}
