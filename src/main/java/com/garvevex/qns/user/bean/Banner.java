package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Advert group; advertType 2 is the guide pages, 3 the home carousel.
 */
public class Banner implements Serializable {

    private int advertType;
    private List<ImagesListBean> imagesList;

    public int getAdvertType() {
        return advertType;
    }

    public List<ImagesListBean> getImagesList() {
        return imagesList == null ? new ArrayList<>() : imagesList;
    }

    public static class ImagesListBean implements Serializable {

        private String absoluteImageUrl;
        private String startDate;//生效日期 yyyy-MM-dd...
        private String endDate;//失效日期

        public String getAbsoluteImageUrl() {
            return absoluteImageUrl == null ? "" : absoluteImageUrl;
        }

        /**
         * Never null: DataBox parses it and catches only ParseException.
         */
        public String getStartDate() {
            return startDate == null ? "" : startDate;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }
    }
}
