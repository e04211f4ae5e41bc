/*
 * Holds a total count plus a list of BookChickenFeedMedicinalListBean items. Per the field
 * comments, each item has a product name, sale price, specification and unit, plus a chick count,
 * a feed and medicine amount and a maximum day age. Text and list getters return empty values in
 * place of null. The total is stored separately from the list, so it need not equal the list size.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookChickenFeedmedicinalBean implements Serializable {

    /**
     * Set only through the constructor or setTotal and never computed from list, so a list of 10
     * items may sit next to a total of 50.
     */
    private int total;
    //产品集合
    private List<BookChickenFeedMedicinalListBean> list;

    public BookChickenFeedmedicinalBean() {
    }

    public BookChickenFeedmedicinalBean(int total, List<BookChickenFeedMedicinalListBean> list) {
        this.total = total;
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BookChickenFeedMedicinalListBean> getList() {
        // When no list was set, this returns a fresh empty ArrayList each time; changes to it are
        // lost unless they are passed back through setList.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BookChickenFeedMedicinalListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so items can be built on their own before being put in the list handed to the
     * outer constructor.
     */
    public static class BookChickenFeedMedicinalListBean implements Serializable {

        private int id;
        //产品名称
        private String productName;
        //售价
        private float salePrice;
        //规格
        private String specification;
        //单位
        private String unit;
        //鸡仔数量
        private int chickenNum;
        //料药量
        private float feedAndMedicinalNum;
        //最大日龄
        private int chickenMax;

        public BookChickenFeedMedicinalListBean() {
        }

        /**
         * Arguments follow field declaration order. salePrice and feedAndMedicinalNum are float
         * while chickenNum and chickenMax are int, so passing a float for either count does not
         * compile without a cast.
         */
        public BookChickenFeedMedicinalListBean(int id, String productName, float salePrice, String specification, String unit, int chickenNum, float feedAndMedicinalNum, int chickenMax) {
            this.id = id;
            this.productName = productName;
            this.salePrice = salePrice;
            this.specification = specification;
            this.unit = unit;
            this.chickenNum = chickenNum;
            this.feedAndMedicinalNum = feedAndMedicinalNum;
            this.chickenMax = chickenMax;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public float getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(float salePrice) {
            this.salePrice = salePrice;
        }

        public String getSpecification() {
            return specification == null ? "" : specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getChickenNum() {
            return chickenNum;
        }

        public void setChickenNum(int chickenNum) {
            this.chickenNum = chickenNum;
        }

        public float getFeedAndMedicinalNum() {
            return feedAndMedicinalNum;
        }

        public void setFeedAndMedicinalNum(float feedAndMedicinalNum) {
            this.feedAndMedicinalNum = feedAndMedicinalNum;
        }

        public int getChickenMax() {
            return chickenMax;
        }

        public void setChickenMax(int chickenMax) {
            this.chickenMax = chickenMax;
        }
    }
}
