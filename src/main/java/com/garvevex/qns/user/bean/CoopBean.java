/*
 * Holds one coop record as plain fields, each with a getter and setter. The fields cover ids for
 * the coop, farm and customer and for the users who created and last changed it, plus names and a
 * number. They also hold IoT login values, capacity, status, a breeding value, the last start and
 * end dates and an enable flag. Unlike the other beans here it does not implement Serializable, so
 * it cannot go through Java serialization on its own. Only getPlantName replaces null with an
 * empty string; every other String getter returns the stored value as is, which may be null.
 */
package com.garvevex.qns.user.bean;

/**
 * 鸡舍信息
 */

public class CoopBean {

    private int id;
    private int plantId;
    private String plantName;
    private String coopName;
    private String coopNo;
    private String iotUsername;
    private String iotPassword;
    /**
     * Typed as Object, so whatever the parser produced is kept without conversion, and callers
     * must check its runtime type before using it.
     */
    private Object iotBrand;
    private int capacity;
    /**
     * An int code; no constants for its values are defined in this class.
     */
    private int coopStatus;
    private String notes;
    private int customerId;
    private String modifyTime;
    private int modifyUserId;
    private String createTime;
    private int createUserId;
    private int breedingValue;
    private String lastStartDate;
    private String lastEndDate;
    /**
     * Also typed as Object, so a numeric count cannot be read from it without an instanceof check
     * and a cast.
     */
    private Object deviceQuantity;
    private boolean enable;

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the stored IoT password unchanged; this class applies no masking or encoding to it.
     */
    public String getIotPassword() {
        return iotPassword;
    }

    public void setIotPassword(String iotPassword) {
        this.iotPassword = iotPassword;
    }

    public String getCoopNo() {
        return coopNo;
    }

    public void setCoopNo(String coopNo) {
        this.coopNo = coopNo;
    }

    public String getLastEndDate() {
        return lastEndDate;
    }

    public void setLastEndDate(String lastEndDate) {
        this.lastEndDate = lastEndDate;
    }

    public Object getDeviceQuantity() {
        return deviceQuantity;
    }

    public void setDeviceQuantity(Object deviceQuantity) {
        this.deviceQuantity = deviceQuantity;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getCoopName() {
        return coopName;
    }

    public void setCoopName(String coopName) {
        this.coopName = coopName;
    }

    public int getBreedingValue() {
        return breedingValue;
    }

    public void setBreedingValue(int breedingValue) {
        this.breedingValue = breedingValue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIotUsername() {
        return iotUsername;
    }

    public void setIotUsername(String iotUsername) {
        this.iotUsername = iotUsername;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getModifyUserId() {
        return modifyUserId;
    }

    public void setModifyUserId(int modifyUserId) {
        this.modifyUserId = modifyUserId;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public int getCoopStatus() {
        return coopStatus;
    }

    public void setCoopStatus(int coopStatus) {
        this.coopStatus = coopStatus;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getLastStartDate() {
        return lastStartDate;
    }

    public void setLastStartDate(String lastStartDate) {
        this.lastStartDate = lastStartDate;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public Object getIotBrand() {
        return iotBrand;
    }

    public void setIotBrand(Object iotBrand) {
        this.iotBrand = iotBrand;
    }
}
