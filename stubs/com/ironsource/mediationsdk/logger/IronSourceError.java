/*
 * Stand-in for an IronSource error: a code and a message.
 */
package com.ironsource.mediationsdk.logger;

/**
 * Lacks IronSource's getErrorCode and getErrorMessage; only toString shows the code and message.
 */
public class IronSourceError {
    public static final int ERROR_CODE_NO_CONFIGURATION = 501;
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
