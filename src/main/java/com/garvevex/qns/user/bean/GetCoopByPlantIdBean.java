/*
 * Serializable row pairing a coop (id and name) with one sales order item: product name, unit,
 * packaging, ordered quantity and a count, plus a selection flag. Build it with the full
 * constructor, or with the empty one followed by setters. String getters return an empty string in
 * place of null. Numeric and boolean getters return the raw field, which is 0 or false if never
 * set.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class GetCoopByPlantIdBean implements Serializable{
    public GetCoopByPlantIdBean() {
    }

    /**
     * Parameter order differs from field declaration order, with isCheck third. Arguments that
     * share a type, such as the floats salesQuantity and countNum or the four strings, compile
     * silently if swapped.
     */
    public GetCoopByPlantIdBean(int id, String coopName, boolean isCheck,int salesOrderItemsId,String productUnit,String specification,float salesQuantity,String productName,float countNum) {
        this.id = id;
        this.coopName = coopName;
        this.isCheck = isCheck;
        this.salesOrderItemsId = salesOrderItemsId;
        this.productUnit = productUnit;
        this.specification = specification;
        this.salesQuantity = salesQuantity;
        this.productName = productName;
        this.countNum = countNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCoopName() {
        return coopName == null ? "" : coopName;
    }

    public void setCoopName(String coopName) {
        this.coopName = coopName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter drops the "is" prefix, pairing with isCheck() in bean style. The flag starts
     * false on both the empty constructor path and until set.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    private int id ;
    private String coopName;

    public int getSalesOrderItemsId() {
        return salesOrderItemsId;
    }

    public void setSalesOrderItemsId(int salesOrderItemsId) {
        this.salesOrderItemsId = salesOrderItemsId;
    }

    public String getProductUnit() {
        return productUnit == null ? "": productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getSpecification() {
        return specification == null? "": specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public float getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(float salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    public String getProductName() {
        return productName == null ? "": productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getCountNum() {
        return countNum;
    }

    public void setCountNum(float countNum) {
        this.countNum = countNum;
    }

    private boolean isCheck ;//是否被选中
    private int  salesOrderItemsId;//订单id
    private String productUnit;//单位
    private String specification;//包装
    private float salesQuantity;//订单数量
    private String productName;//产品名称
    /**
     * countNum and salesQuantity are floats, so fractional values are stored and returned
     * unchanged.
     */
    private float countNum;//次数




}
