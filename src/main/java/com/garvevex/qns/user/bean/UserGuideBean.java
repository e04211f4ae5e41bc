/*
 * Read-only guide entry with a url, time, title, guider, instruction and image resource id, all
 * fixed at construction because there are no setters; every string getter returns "" for null.
 */
package com.garvevex.qns.user.bean;

public class UserGuideBean {

    private String url;
    private String time;
    private String title;
    private String guider;
    private String instruction;

    private int imageResId;

    public int getImageResId() {
        return imageResId;
    }

    /**
     * The last parameter is stored as imageResId; UserGuideBeanBuilder passes all six values in
     * this same order.
     */
    public UserGuideBean(String url, String time, String title, String guider, String instruction, int pic_resId) {
        this.url = url;
        this.time = time;
        this.title = title;
        this.guider = guider;
        this.instruction = instruction;
        this.imageResId = pic_resId;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }


    public String getTime() {
        return time == null ? "" : time;
    }



    public String getTitle() {
        return title == null ? "" : title;
    }


    public String getGuider() {
        return guider == null ? "" : guider;
    }


    public String getInstruction() {
        return instruction == null ? "" : instruction;
    }

}
