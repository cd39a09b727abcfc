// Stand-in for io.agora.rtm.ErrorInfo (Agora RTM SDK 1.x, not served): the error code and text given to
// ResultCallback.onFailure.
package io.agora.rtm;

public class ErrorInfo {
    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    @Override
    public String toString() {
        return "ErrorInfo {errorCode " + errorCode + ", errorDescription " + errorDescription + "}";
    }
}
