/*
 * Serializable home-page summary holding a list of banner strings and three totals: breeding
 * stock, abnormal warnings and feed stock.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页面 统计bean
 */

public class HomeStatistical implements Serializable {

    private List<String> bannerList;
    private int totalBreedingStock;
    private int totalAbnormalWarn;
    /**
     * totalFeedStock is a double while the other two totals are ints, so only feed stock keeps
     * fractional amounts.
     */
    private double totalFeedStock;

    /**
     * When unset, returns a new empty list without storing it, so additions to that list are lost.
     * Otherwise the stored list itself is returned.
     */
    public List<String> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
    }

    public int getTotalBreedingStock() {
        return totalBreedingStock;
    }

    public void setTotalBreedingStock(int totalBreedingStock) {
        this.totalBreedingStock = totalBreedingStock;
    }

    public int getTotalAbnormalWarn() {
        return totalAbnormalWarn;
    }

    public void setTotalAbnormalWarn(int totalAbnormalWarn) {
        this.totalAbnormalWarn = totalAbnormalWarn;
    }

    public double getTotalFeedStock() {
        return totalFeedStock;
    }

    public void setTotalFeedStock(double totalFeedStock) {
        this.totalFeedStock = totalFeedStock;
    }
}
