/*
 * Holds one page of batch settlements from a server reply, with hasNextPage marking whether
 * another page exists. Each entry pairs text fields, read as "" when absent, with money amounts
 * held as doubles that default to 0 when the reply omits them.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of batch settlements; every amount is money.
 */
public class OrderAccountBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        // A missing list reads as a fresh empty list, so adding to it does not change this page.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private String batchNumber;
        private String customerName;
        private String startFeedingDate;//上苗时间
        private String outputTime;//出栏时间
        /**
         * Doubles do not hold most decimal amounts exactly; adding 0.1 and 0.2 gives
         * 0.30000000000000004, so round before showing a sum built from these.
         */
        private double billedSproutSum;//鸡苗金额
        private double billedFeedSum;//饲料金额
        private double billedDrugSum;//药品金额
        private double billedTotal;//成品鸡金额
        private double moneyAmount;//其他
        /**
         * Read as sent; nothing here adds the other amounts to get it.
         */
        private double billedQuantitySum;//合计金额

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

        public double getBilledSproutSum() {
            return billedSproutSum;
        }

        public double getBilledFeedSum() {
            return billedFeedSum;
        }

        public double getBilledDrugSum() {
            return billedDrugSum;
        }

        public double getBilledTotal() {
            return billedTotal;
        }

        public double getMoneyAmount() {
            return moneyAmount;
        }

        public double getBilledQuantitySum() {
            return billedQuantitySum;
        }
    }
}
