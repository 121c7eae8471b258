/*
 * Holds a string success flag and message; ChangePasswordPresenter treats success "1" as success.
 */
package com.meldelia.model;

public class CommonResponse {
    private String success;
    private String message;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
