/*
 * One day-range temperature setting: a config id, a target value with lower and upper bounds held
 * as strings, and a nested range object giving the start and end day. TemperatureAdapter reads the
 * nested range for its day cell and the three strings for its value cells.
 */
package com.garvevex.qns.user.bean;

public class TemperatureBean {

    private int deviceDailyConfigId;
    /**
     * The three bounds are strings; their getters return "" for null, and TemperatureAdapter shows
     * that as "--".
     */
    private String upValue;
    private String downValue;
    private String targetValue;
    /**
     * Null until set; getConfigDto returns it as is.
     */
    private ConfigDtoBean configDto;

    public int getDeviceDailyConfigId() {
        return deviceDailyConfigId;
    }

    public void setDeviceDailyConfigId(int deviceDailyConfigId) {
        this.deviceDailyConfigId = deviceDailyConfigId;
    }

    public String getTargetValue() {
        return targetValue == null ? "" : targetValue;
    }

    public void setTargetValue(String targetValue) {
        this.targetValue = targetValue;
    }

    public String getUpValue() {
        return upValue == null ? "" : upValue;
    }

    public void setUpValue(String upValue) {
        this.upValue = upValue;
    }

    public String getDownValue() {
        return downValue == null ? "" : downValue;
    }

    public void setDownValue(String downValue) {
        this.downValue = downValue;
    }

    public ConfigDtoBean getConfigDto() {
        return configDto;
    }

    public void setConfigDto(ConfigDtoBean configDto) {
        this.configDto = configDto;
    }

    public static class ConfigDtoBean {

        private int id;
        private int startDaily;
        /**
         * No order is enforced here: endDaily may equal startDaily or fall below it, and
         * TemperatureAdapter shows a different text for each case.
         */
        private int endDaily;
        private int value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public int getStartDaily() {
            return startDaily;
        }

        public void setStartDaily(int startDaily) {
            this.startDaily = startDaily;
        }

        public int getEndDaily() {
            return endDaily;
        }

        public void setEndDaily(int endDaily) {
            this.endDaily = endDaily;
        }
    }
}
