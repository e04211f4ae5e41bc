/*
 * Holds the environment monitor response: for each coop, the plant and coop ids and names and its
 * sensor readings as EnvironmentMonitorChildListBean entries. Both list getters return a new empty
 * list instead of null, so a coop with no readings iterates as empty.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Latest readings, one entry per coop that has a controller.
 */
public class EnvironmentMonitorBean implements Serializable {

    private List<EnvMChildBean> list;

    public List<EnvMChildBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class EnvMChildBean implements Serializable {

        private int plantId;
        private String plantName;
        private int coopId;
        private String coopName;
        /**
         * Each entry is one sensor's reading for this coop.
         */
        private List<EnvironmentMonitorChildListBean> environmentControllerDtoList;//各传感器读数

        public int getPlantId() {
            return plantId;
        }

        public String getPlantName() {
            return plantName == null ? "" : plantName;
        }

        public int getCoopId() {
            return coopId;
        }

        public String getCoopName() {
            return coopName == null ? "" : coopName;
        }

        public List<EnvironmentMonitorChildListBean> getEnvironmentControllerDtoList() {
            return environmentControllerDtoList == null ? new ArrayList<>() : environmentControllerDtoList;
        }
    }
}
