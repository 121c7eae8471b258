package com.meldelia.interfaces;

/**
 * Result of a web call, with the type number the caller passed to tell its calls apart.
 */
public interface IWebResponse {
    void onSuccessResponse(Object body, int type);

    void onFailureResponse(String errorMessage);
}
