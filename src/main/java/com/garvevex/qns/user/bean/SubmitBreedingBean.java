/*
 * Input for one breeding record: id, type code, quantity, unit and description, with each string
 * getter returning "" in place of null.
 */
package com.garvevex.qns.user.bean;

public class SubmitBreedingBean {

    private int id;
    private int recordType;
    /**
     * Held as text rather than a number, so the value is kept exactly as given with no parsing or
     * range check; ReportBean.RecordItemListBean keeps the same field as a float.
     */
    private String recordQuantity;
    private String feedingDesc;
    private String unit;

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }



    public String getFeedingDesc() {
        return feedingDesc == null ? "" : feedingDesc;
    }

    public void setFeedingDesc(String feedingDesc) {
        this.feedingDesc = feedingDesc;
    }

    public String getRecordQuantity() {
        return recordQuantity == null ? "" : recordQuantity;
    }

    public void setRecordQuantity(String recordQuantity) {
        this.recordQuantity = recordQuantity;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
