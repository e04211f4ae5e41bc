/*
 * Holds the personal centre response: customer and tenant names, an optional contact and
 * technician, and plants with their coops. Strings read as "" and lists as new empty lists when
 * missing. customerContacts and technician are returned as they are and may be null, so callers
 * must check them before reading a phone number or name.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Personal centre of the farmer: customer, contact, technician and plants with their coops.
 */
public class MeDetailBean implements Serializable {

    private String customerName;
    private String tenantName;
    private CustomerContactsBean customerContacts;//可能为空
    private TechnicianBean technician;//可能为空
    private List<PlantForAppVoList> plantForAppVoList;

    public String getCustomerName() {
        return customerName == null ? "" : customerName;
    }

    public String getTenantName() {
        return tenantName == null ? "" : tenantName;
    }

    /**
     * Returns null when absent; check it before calling getPhone or the other inner getters.
     */
    public CustomerContactsBean getCustomerContacts() {
        return customerContacts;
    }

    /**
     * Returns null when no technician is present, as customerContacts does.
     */
    public TechnicianBean getTechnician() {
        return technician;
    }

    public List<PlantForAppVoList> getPlantForAppVoList() {
        return plantForAppVoList == null ? new ArrayList<>() : plantForAppVoList;
    }

    public static class CustomerContactsBean implements Serializable {

        /**
         * The contact's name; it, phone and address each read as "" when missing.
         */
        private String contact;
        private String phone;
        private String address;

        public String getContact() {
            return contact == null ? "" : contact;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }
    }

    public static class TechnicianBean implements Serializable {

        private String name;
        private String phone;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }
    }

    public static class PlantForAppVoList implements Serializable {

        private String plantName;
        /**
         * Coops of this plant; empty when the plant has none or the field is missing.
         */
        private List<ReturnCoopDtos> returnCoopDtos;

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public List<ReturnCoopDtos> getReturnCoopDtos() {
            return returnCoopDtos == null ? new ArrayList<>() : returnCoopDtos;
        }

        public static class ReturnCoopDtos implements Serializable {

            private String coopName;
            /**
             * Capacity as a whole count, measured in unit.
             */
            private int capacity;//容量
            private String unit;

            public String getCoopName() {
                return coopName == null ? "" : coopName;
            }

            public int getCapacity() {
                return capacity;
            }

            public String getUnit() {
                return unit == null ? "" : unit;
            }
        }
    }
}
