package com.meldelia.interfaces;

/**
 * Result of a web call: the parsed body, or the error text to show.
 */
public interface IWebserviceResponse {
    void onSuccessResponse(Object body);

    void onFailureResponse(String errorMessage);
}
