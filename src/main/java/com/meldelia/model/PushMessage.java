package com.meldelia.model;

/**
 * The chat push payload sent in the "message" data field.
 */
public class PushMessage {
    private String username;
    private String message;

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }
}
