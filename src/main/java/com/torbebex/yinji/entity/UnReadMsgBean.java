package com.torbebex.yinji.entity;

/**
 * EventBus event with the number of unread messages.
 */
public class UnReadMsgBean {
    private int unreadCount;

    public UnReadMsgBean(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
