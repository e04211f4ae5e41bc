/*
 * Holds one page of the batch list: a hasNextPage flag for paging and ListBean rows. Each row is a
 * batch with its plant, number, status, start date, day age, head counts, alarm counts, an
 * optional breeding summary and its sales orders. String and list getters replace null with "" or
 * a new empty list. breedingRecordCollectDto is returned as is and is null when missing.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of batches. HistoryBatchDetailBean extends this class and declares the batch fields
 * itself, so only paging fields may live at this level (Gson rejects a field name declared twice).
 */
public class BatchBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    /**
     * False when the response leaves the field out, since that is the boolean default.
     */
    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        // A missing list yields a new empty ArrayList on each call that is not stored, so
        // additions to it are lost.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private int id;//批次id
        private int plantId;//养殖场id
        private String plantName;
        private String batchNumber;//批次编号
        private int batchStatus;//批次状态
        private String startFeedingDate;//进鸡日期
        private String createTime;
        private int daily;//日龄
        private int needQuantity;//进鸡数量
        /**
         * Live stock, kept separate from needQuantity, the number placed at the start.
         */
        private int aliveQuantitySum;//存栏
        private String unit;
        private int alarmTimes;
        private int alarmProcessedTimes;
        private BreedingRecordCollectDtoBean breedingRecordCollectDto;//养殖汇总
        private List<LookOrderBean.LookOrderListBean> salesOrderList;//订单列表

        public int getId() {
            return id;
        }

        public int getPlantId() {
            return plantId;
        }

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public String getBatchNumber() {
            return batchNumber == null ? "" : batchNumber;
        }

        public int getBatchStatus() {
            return batchStatus;
        }

        public String getStartFeedingDate() {
            return startFeedingDate == null ? "" : startFeedingDate;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getDaily() {
            return daily;
        }

        public int getNeedQuantity() {
            return needQuantity;
        }

        public int getAliveQuantitySum() {
            return aliveQuantitySum;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public int getAlarmTimes() {
            return alarmTimes;
        }

        public int getAlarmProcessedTimes() {
            return alarmProcessedTimes;
        }

        /**
         * Not null-guarded like the other getters: returns null when the summary is missing.
         */
        public BreedingRecordCollectDtoBean getBreedingRecordCollectDto() {
            return breedingRecordCollectDto;
        }

        public List<LookOrderBean.LookOrderListBean> getSalesOrderList() {
            // The items are LookOrderBean order rows, so a batch carries its orders in the same
            // form as the order list.
            return salesOrderList == null ? new ArrayList<>() : salesOrderList;
        }

        /**
         * Summary of a batch's records: the death count and rate, feed and water amounts with how
         * many times each was logged, and how many medicine entries there were.
         */
        public static class BreedingRecordCollectDtoBean implements Serializable {

            private int death;//死淘
            /**
             * A percentage as delivered; it is not computed here from death and needQuantity.
             */
            private double deathRate;//死淘率 %
            private double feedAmount;//喂料量
            private int feedTimes;
            private double waterIntake;//饮水量
            private int waterIntakeTimes;
            private int drugDescTimes;//用药次数

            public int getDeath() {
                return death;
            }

            public double getDeathRate() {
                return deathRate;
            }

            public double getFeedAmount() {
                return feedAmount;
            }

            public int getFeedTimes() {
                return feedTimes;
            }

            public double getWaterIntake() {
                return waterIntake;
            }

            public int getWaterIntakeTimes() {
                return waterIntakeTimes;
            }

            public int getDrugDescTimes() {
                return drugDescTimes;
            }
        }
    }
}
