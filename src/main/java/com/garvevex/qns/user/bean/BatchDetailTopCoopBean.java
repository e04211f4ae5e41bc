/*
 * Describes one coop within a batch: the coop's id and name, the batch item it belongs to, and two
 * day counts, daily and breedingRecordDaily. Its fields match those of
 * BreedingBatchListBean.CoopRateList one for one. Unlike that class, it stands alone and can be
 * built without an enclosing object.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class BatchDetailTopCoopBean implements Serializable {

    private int daily;
    private int breedingRecordDaily;
    private int batchItemId;
    private String coopName;
    private int coopId;

    public BatchDetailTopCoopBean() {
    }

    /**
     * Arguments are stored in the order given; daily and breedingRecordDaily are both int, so
     * swapping them still compiles and would silently exchange the two counts.
     */
    public BatchDetailTopCoopBean(int daily, int breedingRecordDaily, int batchItemId, String coopName, int coopId) {
        this.daily = daily;
        this.breedingRecordDaily = breedingRecordDaily;
        this.batchItemId = batchItemId;
        this.coopName = coopName;
        this.coopId = coopId;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public int getBreedingRecordDaily() {
        return breedingRecordDaily;
    }

    public void setBreedingRecordDaily(int breedingRecordDaily) {
        this.breedingRecordDaily = breedingRecordDaily;
    }

    public int getBatchItemId() {
        return batchItemId;
    }

    public void setBatchItemId(int batchItemId) {
        this.batchItemId = batchItemId;
    }

    public String getCoopName() {
        return coopName == null ? "" : coopName;
    }

    public void setCoopName(String coopName) {
        this.coopName = coopName;
    }

    public int getCoopId() {
        return coopId;
    }

    public void setCoopId(int coopId) {
        this.coopId = coopId;
    }
}
