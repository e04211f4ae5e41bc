/*
 * Holds one page of messages read from a server reply: hasNextPage says whether a further page can
 * be asked for, and list carries the entries. Every getter turns a missing string into "" and a
 * missing list into an empty list, so callers can read any field without null checks.
 */
package com.garvevex.qns.user.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's messages.
 */
public class MessageBean implements Serializable {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        // A new empty list is built on each null read, so anything added to it is not kept in this
        // page.
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean implements Serializable {

        private int id;
        private String header;//标题
        private String body;//内容
        private String createTime;
        private int msgStatus;//0 未读 1 已读
        private int msgType;//1 批次 2 订单 3 告警 4 养殖记录
        private String paramJson;//JpushBean 的 JSON 文本

        public int getId() {
            return id;
        }

        public String getHeader() {
            return header == null ? "" : header;
        }

        public String getBody() {
            return body == null ? "" : body;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public int getMsgStatus() {
            return msgStatus;
        }

        /**
         * The only setter in these beans; it changes the local copy, for example from 0 to 1, and
         * sends nothing to the server.
         */
        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getParamJson() {
            return paramJson == null ? "" : paramJson;
        }
    }
}
