package com.briralix.date.base;

/**
 * EventBus event carrying a code and a payload (e.g. code 200029 with the path of a finished recording).
 */
public class DefaultRequest {

    /**
     * Both values are fixed at construction; data is untyped, so its meaning depends on code.
     */
    private final int code;
    private final Object data;

    public DefaultRequest(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
