/*
 * Fluent builder for UserGuideBean: each setter stores one field and returns this so calls chain,
 * and createUserGuideBean hands the current values to the constructor.
 */
package com.garvevex.qns.user.bean;

public class UserGuideBeanBuilder{
    private String url;
    private String time;
    private String title;
    private String guider;
    private String instruction;
    /**
     * Stays 0 if setImageResId is never called; unset strings stay null and read back as "" from
     * the built bean.
     */
    private int imageResId;

    public UserGuideBeanBuilder setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public UserGuideBeanBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public UserGuideBeanBuilder setTime(String time) {
        this.time = time;
        return this;
    }

    public UserGuideBeanBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public UserGuideBeanBuilder setGuider(String guider) {
        this.guider = guider;
        return this;
    }

    public UserGuideBeanBuilder setInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    /**
     * Builds a new bean on each call, so the builder can be reused; later setter calls leave beans
     * already built unchanged.
     */
    public UserGuideBean createUserGuideBean() {
        return new UserGuideBean(url, time, title, guider, instruction, imageResId);
    }
}
