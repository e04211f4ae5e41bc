/*
 * Holds one page of batch output records from a server reply, with hasNextPage marking whether
 * more exist. Each entry pairs text fields that read as "" when absent with measured totals and
 * ratios that default to 0. The counts are whole numbers, while weights, feed and rates are
 * doubles.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of batch output (出栏) records.
 */
public class OutOfBarBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private String batchNumber;
        private String customerName;
        private String startFeedingDate;//上苗时间
        private String outputTime;//出栏时间
        /**
         * Feed used per unit of weight gained; for example 3000 kg of feed for 1500 kg of output
         * gives 2.0.
         */
        private double feedRate;//料肉比
        private double consumeFeed;//消耗饲料 kg
        private double outputWeight;//出栏重量 kg
        /**
         * Read as sent, not derived here from outputWeight and qualifiedQuantitySum.
         */
        private double averageWeight;//均重
        /**
         * A fraction, not a percent: 0.95 means 95 of every 100 survived, so multiply by 100
         * before showing it with a percent sign.
         */
        private double survivalRate;//成活率，0~1
        /**
         * Whole counts; with 10000 placed and 9500 output, the survival fraction would be 0.95.
         */
        private int feedingQuantitySum;//上苗数量
        private int qualifiedQuantitySum;//出栏数量
        /**
         * Unit text for the figures, read as "" when absent.
         */
        private String unit;

        public String getBatchNumber() {
            return batchNumber == null ? "" : batchNumber;
        }

        public String getCustomerName() {
            return customerName == null ? "" : customerName;
        }

        public String getStartFeedingDate() {
            return startFeedingDate == null ? "" : startFeedingDate;
        }

        public String getOutputTime() {
            return outputTime == null ? "" : outputTime;
        }

        public double getFeedRate() {
            return feedRate;
        }

        public double getConsumeFeed() {
            return consumeFeed;
        }

        public double getOutputWeight() {
            return outputWeight;
        }

        public double getAverageWeight() {
            return averageWeight;
        }

        public double getSurvivalRate() {
            return survivalRate;
        }

        public int getFeedingQuantitySum() {
            return feedingQuantitySum;
        }

        public int getQualifiedQuantitySum() {
            return qualifiedQuantitySum;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }
    }
}
