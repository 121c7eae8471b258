package com.meldelia.interfaces;

/**
 * Result of a web call whose body the caller reads as JSON.
 */
public interface IWebServiceJSONResponse {
    void onServerSuccessResponse(Object body);

    void onServerFailureResponse(String errorMessage);
}
