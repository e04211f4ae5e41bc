/*
 * Data holder for the detail of one historical batch. It extends BatchBean with a plant name, a
 * unit, a list of order rows and its own batch fields. It nests three value types: a
 * breeding-record summary (deaths, water, feed, drugs, alarms), an output summary (quantity,
 * survival, weight, feed) and a per-order-type sales summary. The outer bean holds one of each of
 * the first two and a list of the third. Values arrive through the long all-fields constructor or
 * through the empty constructor and setters, and nothing here computes one value from another.
 * Only getPlantName, getUnit and getSalesOrderList substitute an empty value for null; every other
 * getter in this file returns what was stored, null included.
 */
package com.garvevex.qns.user.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryBatchDetailBean extends BatchBean {

    private String plantName;//养殖场名称
    private String unit;//单位


    private List<LookOrderBean.LookOrderListBean> salesOrderList;//订单列表

    public String getPlantName() {
        return plantName == null ? "" : plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public HistoryBatchDetailBean() {
    }

    /**
     * Takes 23 arguments and assigns each to the field of the same name, after an implicit call to
     * BatchBean's no-argument constructor. Neighbouring parameters often share a type, so a
     * swapped argument still compiles. Examples are the ints needQuantity and feedingQuantitySum,
     * the run daily, batchStatus, alarmTimes and alarmProcessedTimes, and the run of strings from
     * createUserName to technicianPhone. Lists and nested beans are stored by reference, not
     * copied.
     */
    public HistoryBatchDetailBean(int id, int plantId, String plantName, String batchNumber,
                                  String customerName, int needQuantity, int feedingQuantitySum,
                                  String startFeedingDate, int daily, int batchStatus,
                                  int alarmTimes, int alarmProcessedTimes,
                                  BreedingRecordCollectDtoBean breedingRecordCollectDto,
                                  BatchOutputDtoBean batchOutputDto, String createUserName, String createTime,
                                  String technician, String createUserPhone, String technicianPhone,
                                  int aliveQuantitySum, String unit,
                                  List<SalesOrderCollectDtoListBean> salesOrderCollectDtoList,
                                  List<LookOrderBean.LookOrderListBean> salesOrderList) {
        this.id = id;
        this.plantId = plantId;
        this.plantName = plantName;
        this.batchNumber = batchNumber;
        this.customerName = customerName;
        this.needQuantity = needQuantity;
        this.feedingQuantitySum = feedingQuantitySum;
        this.startFeedingDate = startFeedingDate;
        this.daily = daily;
        this.batchStatus = batchStatus;
        this.alarmTimes = alarmTimes;
        this.alarmProcessedTimes = alarmProcessedTimes;
        this.breedingRecordCollectDto = breedingRecordCollectDto;
        this.batchOutputDto = batchOutputDto;
        this.createUserName = createUserName;
        this.createTime = createTime;
        this.technician = technician;
        this.createUserPhone = createUserPhone;
        this.technicianPhone = technicianPhone;
        this.aliveQuantitySum = aliveQuantitySum;
        this.unit = unit;
        this.salesOrderCollectDtoList = salesOrderCollectDtoList;
        this.salesOrderList = salesOrderList;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * When the field is null, returns a new empty ArrayList without storing it, so items added to
     * that returned list are lost. When the field is set, the stored list itself is returned, and
     * changes to it show up in this bean.
     */
    public List<LookOrderBean.LookOrderListBean> getSalesOrderList() {
        return salesOrderList == null ? new ArrayList<>() : salesOrderList;
    }

    public void setSalesOrderList(List<LookOrderBean.LookOrderListBean> salesOrderList) {
        this.salesOrderList = salesOrderList;
    }

    public int getAliveQuantitySum() {
        return aliveQuantitySum;
    }

    public void setAliveQuantitySum(int aliveQuantitySum) {
        this.aliveQuantitySum = aliveQuantitySum;
    }

    /**
     * These fields belong to this class, and the constructor and accessors below read and write
     * only them.
     */
    private int id;
    private int plantId;
    /**
     * batchNumber and the other strings from here down come back as null when unset, not as empty
     * strings. Display code must handle null.
     */
    private String batchNumber;
    private String customerName;
    private int needQuantity;
    private int feedingQuantitySum;
    /**
     * startFeedingDate and createTime are plain strings; no date parsing or format check happens
     * here.
     */
    private String startFeedingDate;
    private int daily;
    /**
     * batchStatus is a bare int with no range check, so any value set is kept as is.
     */
    private int batchStatus;
    /**
     * alarmTimes and alarmProcessedTimes also exist on BreedingRecordCollectDtoBean. The two pairs
     * are separate fields set independently, and nothing here keeps them equal.
     */
    private int alarmTimes;
    private int alarmProcessedTimes;

    /**
     * Null until set, and its getter returns it unchanged, so check for null before reading its
     * counts.
     */
    private BreedingRecordCollectDtoBean breedingRecordCollectDto;
    private BatchOutputDtoBean batchOutputDto;
    private String createUserName;
    private String createTime;
    private String technician;
    private String createUserPhone;
    private String technicianPhone;
    private int aliveQuantitySum;

    /**
     * Null until set, and getSalesOrderCollectDtoList returns null too, unlike getSalesOrderList.
     */
    private List<SalesOrderCollectDtoListBean> salesOrderCollectDtoList;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getNeedQuantity() {
        return needQuantity;
    }

    public void setNeedQuantity(int needQuantity) {
        this.needQuantity = needQuantity;
    }

    public int getFeedingQuantitySum() {
        return feedingQuantitySum;
    }

    public void setFeedingQuantitySum(int feedingQuantitySum) {
        this.feedingQuantitySum = feedingQuantitySum;
    }

    public String getStartFeedingDate() {
        return startFeedingDate;
    }

    public void setStartFeedingDate(String startFeedingDate) {
        this.startFeedingDate = startFeedingDate;
    }

    public int getDaily() {
        return daily;
    }

    public void setDaily(int daily) {
        this.daily = daily;
    }

    public int getBatchStatus() {
        return batchStatus;
    }

    public void setBatchStatus(int batchStatus) {
        this.batchStatus = batchStatus;
    }

    public int getAlarmTimes() {
        return alarmTimes;
    }

    public void setAlarmTimes(int alarmTimes) {
        this.alarmTimes = alarmTimes;
    }

    public int getAlarmProcessedTimes() {
        return alarmProcessedTimes;
    }

    public void setAlarmProcessedTimes(int alarmProcessedTimes) {
        this.alarmProcessedTimes = alarmProcessedTimes;
    }

    /**
     * Returns the stored nested bean itself, so setters called on the result change this batch's
     * summary.
     */
    public BreedingRecordCollectDtoBean getBreedingRecordCollectDto() {
        return breedingRecordCollectDto;
    }

    public void setBreedingRecordCollectDto(BreedingRecordCollectDtoBean breedingRecordCollectDto) {
        this.breedingRecordCollectDto = breedingRecordCollectDto;
    }

    public BatchOutputDtoBean getBatchOutputDto() {
        return batchOutputDto;
    }

    public void setBatchOutputDto(BatchOutputDtoBean batchOutputDto) {
        this.batchOutputDto = batchOutputDto;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTechnician() {
        return technician;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getTechnicianPhone() {
        return technicianPhone;
    }

    public void setTechnicianPhone(String technicianPhone) {
        this.technicianPhone = technicianPhone;
    }

    /**
     * Returns the stored list itself or null, and edits made through it change this bean.
     */
    public List<SalesOrderCollectDtoListBean> getSalesOrderCollectDtoList() {
        return salesOrderCollectDtoList;
    }

    public void setSalesOrderCollectDtoList(List<SalesOrderCollectDtoListBean> salesOrderCollectDtoList) {
        this.salesOrderCollectDtoList = salesOrderCollectDtoList;
    }


    /**
     * Breeding-record summary for a batch, holding deaths, water and feed totals with their
     * counts, drug text with its count, and alarm counts. It is static, so it can be created on
     * its own without an outer batch instance. All numbers default to 0 and drugDesc to null.
     * deathRate is stored as given, never derived from death here.
     */
    public static class BreedingRecordCollectDtoBean {
        /**
         * death : 0
         * deathRate : 0.0
         * alarmTimes : 0
         * alarmProcessedTimes : 0
         */

        public BreedingRecordCollectDtoBean(int death, double deathRate, double waterIntake,
                                            int waterIntakeTimes,
                                            double feedAmount, int feedTimes, String drugDesc,
                                            int drugDescTimes, int alarmTimes,
                                            int alarmProcessedTimes) {
            // Arguments follow declaration order. An int passed into a double slot such as
            // deathRate widens silently (5 becomes 5.0), so a shifted argument list can still
            // compile.
            this.death = death;
            this.deathRate = deathRate;
            this.waterIntake = waterIntake;
            this.waterIntakeTimes = waterIntakeTimes;
            this.feedAmount = feedAmount;
            this.feedTimes = feedTimes;
            this.drugDesc = drugDesc;
            this.drugDescTimes = drugDescTimes;
            this.alarmTimes = alarmTimes;
            this.alarmProcessedTimes = alarmProcessedTimes;
        }

        public BreedingRecordCollectDtoBean() {

        }

        private int death;
        /**
         * deathRate is a double with no fixed scale; this class does not decide whether it holds a
         * fraction or a percentage.
         */
        private double deathRate;
        // waterIntake=总饮水量, waterIntakeTimes=饮水次数, feedAmount=总喂料量, feedTimes=喂料次数, drugDesc=药品,
        // drugDescTimes=用药次数
        private double waterIntake;
        private int waterIntakeTimes;
        private double feedAmount;
        private int feedTimes;
        /**
         * drugDesc is free text, null until set, and getDrugDesc returns it unchanged.
         */
        private String drugDesc;
        private int drugDescTimes;
        private int alarmTimes;
        private int alarmProcessedTimes;

        public int getDeath() {
            return death;
        }

        public void setDeath(int death) {
            this.death = death;
        }

        public double getDeathRate() {
            return deathRate;
        }

        public void setDeathRate(double deathRate) {
            this.deathRate = deathRate;
        }

        public int getAlarmTimes() {
            return alarmTimes;
        }

        public void setAlarmTimes(int alarmTimes) {
            this.alarmTimes = alarmTimes;
        }

        public int getAlarmProcessedTimes() {
            return alarmProcessedTimes;
        }

        public void setAlarmProcessedTimes(int alarmProcessedTimes) {
            this.alarmProcessedTimes = alarmProcessedTimes;
        }

        public double getWaterIntake() {
            return waterIntake;
        }

        public void setWaterIntake(double waterIntake) {
            this.waterIntake = waterIntake;
        }

        public int getWaterIntakeTimes() {
            return waterIntakeTimes;
        }

        public void setWaterIntakeTimes(int waterIntakeTimes) {
            this.waterIntakeTimes = waterIntakeTimes;
        }

        public double getFeedAmount() {
            return feedAmount;
        }

        public void setFeedAmount(double feedAmount) {
            this.feedAmount = feedAmount;
        }

        public int getFeedTimes() {
            return feedTimes;
        }

        public void setFeedTimes(int feedTimes) {
            this.feedTimes = feedTimes;
        }

        public String getDrugDesc() {
            return drugDesc;
        }

        public void setDrugDesc(String drugDesc) {
            this.drugDesc = drugDesc;
        }

        public int getDrugDescTimes() {
            return drugDescTimes;
        }

        public void setDrugDescTimes(int drugDescTimes) {
            this.drugDescTimes = drugDescTimes;
        }
    }

    /**
     * outputQuantity : 50
     * survivalRate : 90.0
     * outputWeight : 155.0
     * averageWeight : 3.1
     * feedQuantity : 640.0
     * feedRate : 12.8
     */

    public static class BatchOutputDtoBean {
        /**
         * All six output values are plain stored fields with no calculation between them.
         * outputQuantity is an int, while the two weights are untyped.
         */
        private int outputQuantity;
        private double survivalRate;
        /**
         * outputWeight and averageWeight are typed Object, so they may hold a Double, a String or
         * null, depending on what was stored. Check the type before doing arithmetic, for example
         * with instanceof Number followed by doubleValue().
         */
        private Object outputWeight;
        private Object averageWeight;
        /**
         * feedQuantity and feedRate are doubles that default to 0.0, and feedRate is stored as
         * given rather than computed from feedQuantity.
         */
        private double feedQuantity;
        private double feedRate;

        public int getOutputQuantity() {
            return outputQuantity;
        }

        public void setOutputQuantity(int outputQuantity) {
            this.outputQuantity = outputQuantity;
        }

        public double getSurvivalRate() {
            return survivalRate;
        }

        public void setSurvivalRate(double survivalRate) {
            this.survivalRate = survivalRate;
        }

        /**
         * Returns the stored object itself, possibly null, without conversion.
         */
        public Object getOutputWeight() {
            return outputWeight;
        }

        public void setOutputWeight(Object outputWeight) {
            this.outputWeight = outputWeight;
        }

        public Object getAverageWeight() {
            return averageWeight;
        }

        public void setAverageWeight(Object averageWeight) {
            this.averageWeight = averageWeight;
        }

        public double getFeedQuantity() {
            return feedQuantity;
        }

        public void setFeedQuantity(double feedQuantity) {
            this.feedQuantity = feedQuantity;
        }

        public double getFeedRate() {
            return feedRate;
        }

        public void setFeedRate(double feedRate) {
            this.feedRate = feedRate;
        }
    }

    /**
     * orderType : 0
     * salesMoney : 0.0
     * quantitySum : 0
     * salesQuantity : 0.0
     */

    public static class SalesOrderCollectDtoListBean {
        /**
         * orderType is a String even though the sample above shows a bare 0, so callers get text
         * such as "0" and must compare it with equals, not ==.
         */
        private String orderType;
        /**
         * quantitySum is an int while salesQuantity is a double, so a whole count and a possibly
         * fractional amount sit side by side with nothing linking them.
         */
        private int quantitySum;
        private double salesMoney;
        private double salesQuantity;

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public double getSalesMoney() {
            return salesMoney;
        }

        public void setSalesMoney(double salesMoney) {
            this.salesMoney = salesMoney;
        }

        public int getQuantitySum() {
            return quantitySum;
        }

        public void setQuantitySum(int quantitySum) {
            this.quantitySum = quantitySum;
        }

        public double getSalesQuantity() {
            return salesQuantity;
        }

        public void setSalesQuantity(double salesQuantity) {
            this.salesQuantity = salesQuantity;
        }
    }
}
