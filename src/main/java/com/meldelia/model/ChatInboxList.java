/*
 * Holds one inbox conversation in private fields that only getters read; no code in the class
 * assigns them. Every field is a String except chat_type, an int, so the unread counter and the
 * time arrive as text and need parsing before any arithmetic or comparison.
 */
package com.meldelia.model;

/**
 * A conversation of the chat inbox. chat_type 2 is a chat with one user, whose id getUserId()
 * also gives.
 */
public class ChatInboxList {
    private String c_id;
    private int chat_type;
    private String user_id;
    private String grp_id;
    private String grp_name;
    private String icon;
    private String message;
    private String time;
    private String type;
    private String unreadCounter;
    private String hidefromchat;

    public String getC_id() {
        return c_id;
    }

    public int getChat_type() {
        return chat_type;
    }

    public String getUser_id() {
        return user_id;
    }

    /**
     * Reads the same user_id field as getUser_id, so the two getters can never disagree.
     */
    public String getUserId() {
        return user_id;
    }

    public String getGrp_id() {
        return grp_id;
    }

    public String getGrp_name() {
        return grp_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getUnreadCounter() {
        return unreadCounter;
    }

    public String getHidefromchat() {
        return hidefromchat;
    }
}
