/*
 * Groups the data for one batch report: tenant display settings, the feeding day count and dates,
 * the recorded items, the creator and creation time, the start date and the coops. All three
 * nested types are Serializable as well, because serializing a ReportBean walks into the config
 * object and into every element of the two bean lists. String getters turn null into an empty
 * string, while the list and object getters return whatever was set, which may be null.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.List;

public class ReportBean implements Serializable {

    /**
     * Null until set; getTenantConfigDto creates no default, so callers must check it before
     * reading its flags or units.
     */
    private TenantConfigDto tenantConfigDto;

    private int batchId;
    /**
     * Plain int, so it reads 0 both when unset and when the count really is zero; the two cases
     * cannot be told apart here.
     */
    private int feedingDaily;
    /**
     * Dates are kept as strings, as are createTime and startFeedingDate, so this bean does no
     * parsing or format check.
     */
    private List<String> feedingDateList;
    private List<RecordItemListBean> recordItemList;
    private String createUser;
    private String createTime;
    private String startFeedingDate;

    /**
     * Unlike the string fields, none of the three lists gets a non-null fallback in its getter.
     */
    private List<CoopListBean> coopList;

    public TenantConfigDto getTenantConfigDto() {
        return tenantConfigDto;
    }

    public void setTenantConfigDto(TenantConfigDto tenantConfigDto) {
        this.tenantConfigDto = tenantConfigDto;
    }

    public String getStartFeedingDate() {
        return startFeedingDate == null ? "" : startFeedingDate;
    }

    public void setStartFeedingDate(String startFeedingDate) {
        this.startFeedingDate = startFeedingDate;
    }

    public String getCreateUser() {
        // Like the other string getters here, returns "" for null, so callers can concatenate or
        // compare without a null check.
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getFeedingDaily() {
        return feedingDaily;
    }

    public void setFeedingDaily(int feedingDaily) {
        this.feedingDaily = feedingDaily;
    }

    public List<CoopListBean> getCoopList() {
        return coopList;
    }

    public void setCoopList(List<CoopListBean> coopList) {
        this.coopList = coopList;
    }

    public List<RecordItemListBean> getRecordItemList() {
        return recordItemList;
    }

    public void setRecordItemList(List<RecordItemListBean> recordItemList) {
        this.recordItemList = recordItemList;
    }

    public List<String> getFeedingDateList() {
        return feedingDateList;
    }

    public void setFeedingDateList(List<String> feedingDateList) {
        this.feedingDateList = feedingDateList;
    }

    /**
     * Four boolean switches plus five unit labels; the booleans default to false and each unit
     * getter returns "" for null, so a missing label comes back as empty text.
     */
    public static class TenantConfigDto  implements Serializable{

        private boolean threeHighPrice;
        private boolean sproutPurchaseForSell;
        private boolean folderPurchaseForSell;
        private boolean drugPurchaseForSell;

        public boolean isThreeHighPrice() {
            return threeHighPrice;
        }

        public void setThreeHighPrice(boolean threeHighPrice) {
            this.threeHighPrice = threeHighPrice;
        }

        public boolean isSproutPurchaseForSell() {
            return sproutPurchaseForSell;
        }

        public void setSproutPurchaseForSell(boolean sproutPurchaseForSell) {
            this.sproutPurchaseForSell = sproutPurchaseForSell;
        }

        public boolean isFolderPurchaseForSell() {
            return folderPurchaseForSell;
        }

        public void setFolderPurchaseForSell(boolean folderPurchaseForSell) {
            this.folderPurchaseForSell = folderPurchaseForSell;
        }

        public boolean isDrugPurchaseForSell() {
            return drugPurchaseForSell;
        }

        public void setDrugPurchaseForSell(boolean drugPurchaseForSell) {
            this.drugPurchaseForSell = drugPurchaseForSell;
        }

        /**
         * These unit fields sit after the boolean accessors but belong to the same object; their
         * position has no effect.
         */
        private String feedWaterUnit;
        private String feedFolderUnit;
        private String feedDeathUnit;
        private String fodderOrderUnit;
        private String sproutOrderUnit;

        public String getSproutOrderUnit() {
            return sproutOrderUnit == null ? "" : sproutOrderUnit;
        }

        public void setSproutOrderUnit(String sproutOrderUnit) {
            this.sproutOrderUnit = sproutOrderUnit;
        }

        public String getFodderOrderUnit() {
            return fodderOrderUnit == null ? "" : fodderOrderUnit;
        }

        public void setFodderOrderUnit(String fodderOrderUnit) {
            this.fodderOrderUnit = fodderOrderUnit;
        }

        public String getFeedDeathUnit() {
            return feedDeathUnit == null ? "" : feedDeathUnit;
        }

        public void setFeedDeathUnit(String feedDeathUnit) {
            this.feedDeathUnit = feedDeathUnit;
        }

        public String getFeedFolderUnit() {
            return feedFolderUnit == null ? "" : feedFolderUnit;
        }

        public void setFeedFolderUnit(String feedFolderUnit) {
            this.feedFolderUnit = feedFolderUnit;
        }

        public String getFeedWaterUnit() {
            return feedWaterUnit == null ? "" : feedWaterUnit;
        }

        public void setFeedWaterUnit(String feedWaterUnit) {
            this.feedWaterUnit = feedWaterUnit;
        }
    }

    /**
     * One recorded entry: a type code, a float quantity with its unit, and a description.
     */
    public static class RecordItemListBean implements Serializable {

        private int id;
        private int recordType;
        /**
         * Stored as float, whereas SubmitBreedingBean carries the same quantity as a String.
         */
        private float recordQuantity;
        private String unit;
        private String feedingDesc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRecordType() {
            return recordType;
        }

        public void setRecordType(int recordType) {
            this.recordType = recordType;
        }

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

        public String getFeedingDesc() {
            // Returns the raw value, which can be null, unlike getUnit.
            return feedingDesc;
        }

        public void setFeedingDesc(String feedingDesc) {
            this.feedingDesc = feedingDesc;
        }
    }

    /**
     * Pairs a batch item id with a coop name.
     */
    public static class CoopListBean implements Serializable{
        private int batchItemId;
        private String coopName;

        public int getBatchItemId() {
            return batchItemId;
        }

        public void setBatchItemId(int batchItemId) {
            this.batchItemId = batchItemId;
        }

        public String getCoopName() {
            return coopName;
        }

        public void setCoopName(String coopName) {
            this.coopName = coopName;
        }


        @Override
        public String toString() {
            // Returns coopName as is, so a widget that renders items through toString shows the
            // coop name, or null if none was set.
            return  coopName;
        }
    }
}
