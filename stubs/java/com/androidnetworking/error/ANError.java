package com.androidnetworking.error;

/**
 * Stand-in for Fast Android Networking's ANError: a failed request, with the HTTP code in its
 * message (0 when no response came) and the response body.
 */
public class ANError extends Exception {

    private final String errorBody;

    public ANError(int errorCode, String errorBody, Throwable cause) {
        super("HTTP " + errorCode + (cause != null ? " " + cause : "") + (errorBody != null ? ": " + errorBody : ""), cause);
        this.errorBody = errorBody;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
