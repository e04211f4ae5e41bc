/*
 * One line of a sales order: product id, unit, price and quantity, with a unit getter that turns
 * null into "". Unlike most beans in this package it does not implement Serializable.
 */
package com.garvevex.qns.user.bean;

public class SalesOrderItemsBean {

    private int productId;
    private String productUnit;
    private float salesPrice;
    private float salesQuantity;

    public SalesOrderItemsBean() {
    }

    public SalesOrderItemsBean(int productId, String productUnit, float salesPrice, float salesQuantity) {
        this.productId = productId;
        this.productUnit = productUnit;
        this.salesPrice = salesPrice;
        this.salesQuantity = salesQuantity;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductUnit() {
        return productUnit == null ? "" : productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public float getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(float salesPrice) {
        this.salesPrice = salesPrice;
    }

    public float getSalesQuantity() {
        return salesQuantity;
    }

    /**
     * Takes an int, which widens into the float field, so a fractional quantity can only be set
     * through the constructor.
     */
    public void setSalesQuantity(int salesQuantity) {
        this.salesQuantity = salesQuantity;
    }
}
