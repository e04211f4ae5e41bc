/*
 * Serializable message payload with plant id, id, batch id, message type and a voice flag, all
 * held as strings. Each getter returns an empty string instead of null, so a field never set reads
 * as empty.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;

public class JpushBean implements Serializable{
    /**
     * id : ATTKST000004
     * batchId : 46
     * msgType : 0
     * needVoice : 需要语音
     */

    private String plantId ;//养殖场id
    private String id;
    /**
     * batchId and msgType are strings even where the sample shows numbers, so numeric use needs
     * parsing; Integer.parseInt on the empty string from an unset field throws
     * NumberFormatException.
     */
    private String batchId;
    private String msgType;
    private String needVoice;




    public String getPlantId() {
        return plantId == null ? "" : plantId;
    }

    public void setPlantId(String plantId) {
        this.plantId = plantId;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBatchId() {
        return batchId == null ? "" : batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNeedVoice() {
        return needVoice == null ? "" : needVoice;
    }

    public void setNeedVoice(String needVoice) {
        this.needVoice = needVoice;
    }
}
