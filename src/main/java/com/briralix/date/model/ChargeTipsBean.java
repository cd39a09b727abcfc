package com.briralix.date.model;

/**
 * data of /charge/warning/{userid}: flag tells whether to warn before charging, msg is the text shown.
 */
public class ChargeTipsBean {

    /**
     * Defaults to false, so a response without flag reads as no warning.
     */
    private boolean flag;
    private String msg;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
