/*
 * Describes one breeding batch: its id, name, farm name and start date, plus the coops it uses as
 * CoopRateList entries. Each coop entry carries the coop id and name, the batch item id and two
 * day counts. Text getters and getCoopRateList replace null with an empty value.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BreedingBatchListBean implements Serializable {

    //批次编号
    private int id;
    //养殖场名字
    private String plantName;
    //批次名字
    private String batchNumber;
    //投喂日期
    private String startFeedingDate;
    //鸡舍集合
    private List<CoopRateList> coopRateList;

    public BreedingBatchListBean() {
    }

    public BreedingBatchListBean(int id, String plantName, String batchNumber, String startFeedingDate, List<CoopRateList> coopRateList) {
        this.id = id;
        this.plantName = plantName;
        this.batchNumber = batchNumber;
        this.startFeedingDate = startFeedingDate;
        this.coopRateList = coopRateList;
    }

    public List<CoopRateList> getCoopRateList() {
        // A missing coop list gives a fresh empty ArrayList on each call. Callers can loop over
        // the result without a null check, but items added to it are not stored in the bean.
        return coopRateList == null ? new ArrayList<>() : coopRateList;
    }

    public void setCoopRateList(List<CoopRateList> coopRateList) {
        this.coopRateList = coopRateList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getBatchNumber() {
        return batchNumber == null ? "" : batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getStartFeedingDate() {
        return startFeedingDate == null ? "" : startFeedingDate;
    }

    public void setStartFeedingDate(String startFeedingDate) {
        this.startFeedingDate = startFeedingDate;
    }

    /**
     * Declared as an inner, non-static class, so every instance is bound to an enclosing
     * BreedingBatchListBean. Code outside this class must create it through an existing outer
     * instance, as in outer.new CoopRateList().
     */
    public class CoopRateList implements Serializable{

        private int batchItemId;
        private int breedingRecordDaily;
        private int coopId;
        private String coopName;
        private int daily;

        public CoopRateList() {
        }

        /**
         * Arguments follow field order: batch item id, breedingRecordDaily, coop id, coop name,
         * then daily. This differs from the constructor of BatchDetailTopCoopBean, which takes
         * daily first.
         */
        public CoopRateList(int batchItemId, int breedingRecordDaily, int coopId, String coopName, int daily) {
            this.batchItemId = batchItemId;
            this.breedingRecordDaily = breedingRecordDaily;
            this.coopId = coopId;
            this.coopName = coopName;
            this.daily = daily;
        }

        public int getBatchItemId() {
            return batchItemId;
        }

        public void setBatchItemId(int batchItemId) {
            this.batchItemId = batchItemId;
        }

        public int getBreedingRecordDaily() {
            return breedingRecordDaily;
        }

        public void setBreedingRecordDaily(int breedingRecordDaily) {
            this.breedingRecordDaily = breedingRecordDaily;
        }

        public int getCoopId() {
            return coopId;
        }

        public void setCoopId(int coopId) {
            this.coopId = coopId;
        }

        public String getCoopName() {
            return coopName == null ? "" : coopName;
        }

        public void setCoopName(String coopName) {
            this.coopName = coopName;
        }

        public int getDaily() {
            return daily;
        }

        public void setDaily(int daily) {
            this.daily = daily;
        }
    }
}
