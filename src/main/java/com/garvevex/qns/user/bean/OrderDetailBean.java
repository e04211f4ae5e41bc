/*
 * Holds one sales order with its header fields and three line lists: lines as ordered, lines as
 * signed for and lines as billed. Each getter maps a null string to "" and a null list to a fresh
 * empty list, so a screen can show all three sections even when the reply leaves some out. The
 * three nested line types share name and specification but carry different numbers.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales order detail: ordered lines, signed lines and billed lines.
 */
public class OrderDetailBean implements Serializable {

    private String salesNumber;//订单编号
    private String strStatus;//已下单/配送中/待审核/待收款...
    private String createTime;
    private String orderSignTime;//签收时间
    private String needTime;//要求到货时间
    private String createUserName;
    private String createUserPhone;
    private String createUserAddress;
    private String batchNumber;
    private String notes;
    private String modifyUserName;//签收人
    private String modifyUserPhone;
    /**
     * Ordered lines, one per product and specification.
     */
    private List<OrderDetailBuyBean> salesOrderItems;
    /**
     * Signed lines; the quantity here can differ from the ordered quantity for the same product.
     */
    private List<OrderDetailSignBean> salesOrderSigns;
    /**
     * Billed lines, each with its own quantity, unit price and total.
     */
    private List<OrderDetailAccountBean> batchBillOrderDtos;

    public String getSalesNumber() {
        return salesNumber == null ? "" : salesNumber;
    }

    public String getStrStatus() {
        return strStatus == null ? "" : strStatus;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getOrderSignTime() {
        return orderSignTime == null ? "" : orderSignTime;
    }

    public String getNeedTime() {
        return needTime == null ? "" : needTime;
    }

    public String getCreateUserName() {
        return createUserName == null ? "" : createUserName;
    }

    public String getCreateUserPhone() {
        return createUserPhone == null ? "" : createUserPhone;
    }

    public String getCreateUserAddress() {
        return createUserAddress == null ? "" : createUserAddress;
    }

    public String getBatchNumber() {
        return batchNumber == null ? "" : batchNumber;
    }

    public String getNotes() {
        return notes == null ? "" : notes;
    }

    public String getModifyUserName() {
        return modifyUserName == null ? "" : modifyUserName;
    }

    public String getModifyUserPhone() {
        return modifyUserPhone == null ? "" : modifyUserPhone;
    }

    /**
     * A new empty list per null read, so additions are lost.
     */
    public List<OrderDetailBuyBean> getSalesOrderItems() {
        return salesOrderItems == null ? new ArrayList<>() : salesOrderItems;
    }

    public List<OrderDetailSignBean> getSalesOrderSigns() {
        return salesOrderSigns == null ? new ArrayList<>() : salesOrderSigns;
    }

    public List<OrderDetailAccountBean> getBatchBillOrderDtos() {
        return batchBillOrderDtos == null ? new ArrayList<>() : batchBillOrderDtos;
    }

    /**
     * One ordered line: product, specification, ordered quantity and unit price.
     */
    public static class OrderDetailBuyBean implements Serializable {

        private String productName;
        private String specification;
        /**
         * Float keeps about seven significant digits, so a quantity like 12345.678 may read back
         * as 12345.678 or a neighbouring float.
         */
        private float salesQuantity;
        private float salesPrice;

        public String getProductName() {
            return productName == null ? "" : productName;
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
    }

    /**
     * One signed line; it carries the ordered unit price next to the signed quantity.
     */
    public static class OrderDetailSignBean implements Serializable {

        private String productName;
        private String specification;
        private float signQuantity;//签收数量
        private float salesPrice;

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public float getSignQuantity() {
            return signQuantity;
        }

        public float getSalesPrice() {
            return salesPrice;
        }
    }

    /**
     * One billed line with quantity, unit price and total as the server sent them.
     */
    public static class OrderDetailAccountBean implements Serializable {

        private String productName;
        private String specification;
        private float billedQuantity;//结算数量
        private float billedPrice;//结算单价
        /**
         * Held as a double while quantity and price are floats; it is read as sent, not computed
         * here from those two.
         */
        private double billedTotal;//结算金额

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public float getBilledQuantity() {
            return billedQuantity;
        }

        public float getBilledPrice() {
            return billedPrice;
        }

        public double getBilledTotal() {
            return billedTotal;
        }
    }
}
