package com.meldelia.interfaces;

/**
 * An IWebResponse that also learns the call's type and HTTP status when it fails.
 */
public interface IWebResponseCode extends IWebResponse {
    void onFailureResponse(String errorMessage, int type, int httpCode);
}
