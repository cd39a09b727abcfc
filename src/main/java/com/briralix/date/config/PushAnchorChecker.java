package com.briralix.date.config;

/**
 * Name of the anchor of the last push, shown in place of the address on the appointment detail when set.
 */
public class PushAnchorChecker {

    /**
     * Empty counts as unset; it is a plain static field with no synchronization.
     */
    public static String anchorName = "";
}
