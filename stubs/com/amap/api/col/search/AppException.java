// Stand-in for AMap's internal SDK exception (no registry serves it): carries the message, error type, code and the server's ids.
package com.amap.api.col.search;

public class AppException extends Exception {
    private String errorMessage;
    private String errorType = "";
    private String errorCode = "";
    private String gsid = "";
    private String csid = "";

    public AppException(String message) {
        super(message);
        this.errorMessage = message;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public String getErrorType() {
        return this.errorType;
    }

    public String getErrorCode() {
        return this.errorCode;
    }

    public String getGsid() {
        return this.gsid;
    }

    public String getCsid() {
        return this.csid;
    }
}
