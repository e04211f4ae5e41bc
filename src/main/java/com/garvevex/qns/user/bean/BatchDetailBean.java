/*
 * Carries one feeding record of a batch: the batch item and record type it belongs to, a feeding
 * description, the feeding day and date, and a quantity with its unit. The text getters turn a
 * missing value into an empty string, so views can show them directly.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.List;

public class BatchDetailBean implements Serializable {
    private int batchItemId;
    private int recordType;
    /**
     * 手机投喂描述
     */
    private String feedingDesc;


    /**
     * 投喂天数
     */
    private int feedingDaily;

    /**
     * 当前记录的投喂日期
     */
    private String feedingDate;

    /**
     * 数量单位
     */
    private String unit;

    /**
     * 记录数量
     */
    private float recordQuantity;

    public String getFeedingDesc() {
        return feedingDesc == null ? "" : feedingDesc;
    }

    public void setFeedingDesc(String feedingDesc) {
        this.feedingDesc = feedingDesc;
    }

    public int getBatchItemId() {
        return batchItemId;
    }

    public void setBatchItemId(int batchItemId) {
        this.batchItemId = batchItemId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public BatchDetailBean() {
    }

    /**
     * Sets feedingDaily, feedingDate, unit and recordQuantity; batchItemId, recordType and
     * feedingDesc stay at 0, 0 and null until their setters are called.
     */
    public BatchDetailBean(int feedingDaily, String feedingDate, String unit, List<String> feedingMedcinals, float chickenNum, float weight, float feedingRation, float recordQuantity) {
        this.feedingDaily = feedingDaily;
        this.feedingDate = feedingDate;
        this.unit = unit;
        this.recordQuantity = recordQuantity;
    }

    /**
     * Kept as a float, so a fractional amount such as 2.5 in the given unit is stored with its
     * fraction.
     */
    public float getRecordQuantity() {
        return recordQuantity;
    }

    public void setRecordQuantity(float recordQuantity) {
        this.recordQuantity = recordQuantity;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFeedingDaily() {
        return feedingDaily;
    }

    public void setFeedingDaily(int feedingDaily) {
        this.feedingDaily = feedingDaily;
    }

    public String getFeedingDate() {
        return feedingDate == null ? "" : feedingDate;
    }

    public void setFeedingDate(String feedingDate) {
        this.feedingDate = feedingDate;
    }
}
